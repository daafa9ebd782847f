/*
 * Shows one header view per category, using a plain view in place of a fragment. Each
 * instantiateItem inflates a new layout and loads that category's cover image into it. destroyItem
 * then removes the same view, which also acts as the page key.
 */
package menu.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.menucategory.CategoryViewModel

class CategoryHeaderAdapter(private val viewModel: CategoryViewModel, fm: FragmentManager) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        // attachToRoot is false because the view is added by hand on the next line and must come
        // back as this page's key.
        val layout = inflater.inflate(R.layout.layout_category_header, collection, false) as View
        collection.addView(layout)

        val categoryHeaderImageView = layout.findViewById<AppCompatImageView>(R.id.categoryHeaderImageView)
        // getOrNull and the safe calls leave the image unloaded when the list is null, the
        // position is out of range or the URL is null.
        viewModel.getCategories().value?.getOrNull(position)?.coverImageUrl?.apply {
            categoryHeaderImageView.loadImage(this)
        }

        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }



    override fun getCount(): Int = viewModel.getCategories().value?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // An identity check is enough because instantiateItem returns the inflated view itself as
        // the key.
        return view === obj
    }
}
