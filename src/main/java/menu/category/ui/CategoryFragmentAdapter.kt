/*
 * Builds the category pager's pages from the view model's category list, choosing a fragment class
 * from each category's type. getItem, getCount and getPageTitle each read the current value of
 * viewModel.getCategories() on every call, so the page count, titles and fragments match only
 * while that list holds the same entries. FragmentPagerAdapter keeps created fragments in the
 * FragmentManager, so getItem is asked only for positions that have no fragment yet.
 */
package menu.category.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.checkout.PromotionsAndProductsFragment
import app.mirivo.list.PizzaFragment
import app.promotions.PromotionListFragment
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.menucategory.LocationFragmentFactory
import com.lanlenia.android.breakfast.BreakfastListFragment
import constants.CategoryKeys
import torvetia.TorveTiaFragment
import com.lanlenia.android.menucategory.CategoryFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the other pages
 * that are kept stop at STARTED.
 */
class CategoryFragmentAdapter(
    private val viewModel: CategoryViewModel,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        // A null category list yields BreakfastListFragment, but a position outside the list throws.
        return viewModel.getCategories().value?.get(position)?.let {
            // Any type not listed here falls to BreakfastListFragment, the same fragment a null
            // list gives.
            when (it.type) {
                // The two pizza keys open the same fragment and differ only in the boolean passed:
                // false here, true for pizzaSpecialType.
                CategoryKeys.pizzaType() -> TorveTiaFragment.newInstance(it, false)
                CategoryKeys.pizzaSpecialType() -> TorveTiaFragment.newInstance(
                    it,
                    true
                )
                CategoryKeys.promotionType() -> PromotionListFragment.create(it)
                CategoryKeys.sideType() -> CategoryFragment.create(it)
                // Both location keys are sent to the same factory.
                CategoryKeys.locationType(), CategoryKeys.locationAltType() -> LocationFragmentFactory.newInstance(
                    it
                )
                // Both cart types and the checkout type open PromotionsAndProductsFragment.
                CategoryKeys.cartType(), CategoryKeys.cartAltType() -> PromotionsAndProductsFragment.newInstance(
                    it
                )
                CategoryKeys.checkoutType() -> PromotionsAndProductsFragment.newInstance(it)
                CategoryKeys.pizzaListType() -> PizzaFragment.newInstance(
                    it
                )
                else -> BreakfastListFragment.newInstance()
            }
        } ?: BreakfastListFragment.newInstance()
    }

    /**
     * A null list gives zero pages, and an empty list gives zero as well.
     */
    override fun getCount(): Int = viewModel.getCategories().value?.size ?: 0

    /**
     * A null list gives an empty title, but a position past the end still throws from get.
     */
    override fun getPageTitle(position: Int): CharSequence =
        viewModel.getCategories().value?.get(position)?.name ?: ""
}
