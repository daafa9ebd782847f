package menu.category.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.checkout.CheckoutFragment
import app.mirivo.list.PizzaFragment
import app.promotions.PromotionFragment
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.menucategory.LocationFragmentFactory
import datetime.DefaultFragment
import constants.CategoryKeys
import torvetia.TorveTiaFragment
import sn.ListFragment

/**
 * Only the visible page's fragment is resumed; the other pages stay at most started.
 */
class CategoryFragmentAdapter(
    private val viewModel: CategoryViewModel,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        // A null category list yields DefaultFragment, but a position outside the list throws.
        return viewModel.categories.value?.get(position)?.let {
            when (it.type) {
                // The second argument is false for regular pizza pages and true for special pizza
                // pages.
                CategoryKeys.pizzaType() -> TorveTiaFragment.newInstance(it, false)
                CategoryKeys.pizzaSpecialType() -> TorveTiaFragment.newInstance(
                    it,
                    true
                )
                CategoryKeys.promotionType() -> PromotionFragment.newInstance(it)
                CategoryKeys.sideType() -> ListFragment.newInstance(it)
                CategoryKeys.locationType(), CategoryKeys.locationAltType() -> LocationFragmentFactory.newInstance(
                    it
                )
                // Both cart types and the checkout type open CheckoutFragment.
                CategoryKeys.cartType(), CategoryKeys.cartAltType() -> CheckoutFragment.newInstance(
                    it
                )
                CategoryKeys.checkoutType() -> CheckoutFragment.newInstance(it)
                CategoryKeys.pizzaListType() -> PizzaFragment.newInstance(
                    it
                )
                else -> DefaultFragment.newInstance()
            }
        } ?: DefaultFragment.newInstance()
    }

    /**
     * Zero pages until categories are loaded.
     */
    override fun getCount(): Int = viewModel.categories.value?.size ?: 0

    /**
     * Empty title while the category list is null.
     */
    override fun getPageTitle(position: Int): CharSequence =
        viewModel.categories.value?.get(position)?.name ?: ""
}
