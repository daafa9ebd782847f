/*
 * Parcelable placeholder Item whose Int fields are all -1 and nullable fields all null; Item's
 * companion holds one instance as NONE.
 */
package com.lanlenia.android.common.entity

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmptyItem(
    override val itemId: Int = -1,
    override var name: String? = null,
    override var price: Int = -1,
    override val priceForAnalyticsTracking: Int = -1,
    override var categoryId: Int? = null,
    override val savings: Int = -1,
    override var quantity: Int = -1,
    override var categoryNameEn: String? = null,
    override var nameEn: String? = null
) : Item()
