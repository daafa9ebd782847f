/*
 * Abstracts reading the cart as a current item count and an observable, mutable item list.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item

interface CartItemSource {
    fun getCartItemCount(): Int
    fun getCartItemList(): MutableLiveData<ArrayList<Item>>
}
