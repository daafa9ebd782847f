package com.lanlenia.android.menucategory

import androidx.fragment.app.Fragment
import com.lanlenia.android.common.entity.Category

/**
 * The menu page of a location category: its products, as on any product page.
 */
object LocationFragmentFactory {
    fun newInstance(category: Category): Fragment = CategoryFragment.create(category)
}
