package model

import com.lanlenia.android.common.entity.Product

/**
 * The products of a category (m1/products/{categoryId}).
 */
typealias ProductList = List<Product>
