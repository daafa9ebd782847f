/*
 * Loads the products that can be swapped into a promotion item and exposes them, with a
 * description image URL, as LiveData. A single repository call fills both values, and a null
 * response sets both to null. The index getters read whatever list is current, so before loading
 * the count is 0.
 */
package com.lanlenia.android.promotionproduct

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.Product

class PromotionProductViewModel(
    private val repository: SwapProductRepository,
) : BaseViewModel() {

    private val descriptionImageUrl = MutableLiveData<String>()
    private val productList = MutableLiveData<List<Product>>()

    fun loadSwapProducts(promotionId: Int, itemId: Int) {
        // Only the success handler turns loading off again.
        loading.value = true
        repository.swapProduct(
            promotionId,
            itemId,
            successHandler = {
                descriptionImageUrl.value = it?.descriptionImageUrl
                productList.value = it?.productList
                loading.value = false
            },
            failureHandler = this::handleError,
        )
    }

    fun getProduct(index: Int): Product? {
        // Returns null when no list is loaded or index is at or past its size.
        return productList.value?.takeIf { it.size > index }?.get(index)
    }

    fun getDescriptionImageUrl(): MutableLiveData<String> {
        return descriptionImageUrl
    }

    fun getProductImageUrl(index: Int): String {
        // Has no bounds check, unlike getProduct, and the same holds for the name and price
        // getters; index must be below getProductCount().
        return productList.value?.get(index)?.imageUrl ?: ""
    }

    fun getProductList(): MutableLiveData<List<Product>> {
        return productList
    }

    fun getProductName(index: Int): CharSequence {
        return productList.value?.get(index)?.name ?: ""
    }

    fun getProductPrice(index: Int): Int {
        return productList.value?.get(index)?.price ?: 0
    }

    fun getProductCount(): Int {
        return productList.value?.size ?: 0
    }

}
