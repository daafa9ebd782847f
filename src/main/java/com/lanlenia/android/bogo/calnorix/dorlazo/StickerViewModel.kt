/*
 * Holds sticker categories in LiveData and records the selection by setting isSelected on the
 * category and sticker objects themselves. stickersData and selectedNameData are derived from
 * categoriesData, so they recompute only when a new list is set on it; the selection methods
 * change the current list in place and do not emit.
 */
package com.lanlenia.android.bogo.calnorix.dorlazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.pizza.Sticker
import com.lanlenia.android.common.entity.pizza.StickerCategory

class StickerViewModel : BaseViewModel() {

    val categoriesData: MutableLiveData<ArrayList<StickerCategory>> = MutableLiveData()

    /**
     * Example: with categories [A, B] and only B selected, this gives B's stickers; with none
     * selected, or when B's stickers are null, it gives A's; an empty or null list gives null.
     */
    val stickersData: LiveData<List<Sticker>?> = categoriesData.map { stickerCategoryList ->
        val selectedCategoryStickers = stickerCategoryList?.firstOrNull { it.isSelected }?.stickers
        if (selectedCategoryStickers == null) {
            stickerCategoryList?.firstOrNull()?.stickers
        } else {
            selectedCategoryStickers
        }
    }

    val selectedNameData: LiveData<String?> =
            categoriesData.map { categories ->
                return@map categories?.find { it.isSelected }?.name
            }

    /**
     * Written only by selectSticker, and holds the category that contains the last chosen sticker.
     */
    val selectedCategoryData: MutableLiveData<StickerCategory?> = MutableLiveData()

    /**
     * Sets flags on the given list in place and returns that same list, without clearing earlier
     * flags. With a selection, it marks the category matching its categoryId and the sticker
     * matching its stickerId. With null, it marks the first category only when no category has
     * isDefault equal to true.
     */
    fun applyCategorySelection(
            stickerCategoryList: ArrayList<StickerCategory>,
            selectedCategory: StickerCategory?
    ): ArrayList<StickerCategory> {
        // Apply selected sticker category and sticker
        if (selectedCategory != null) {
            // Select category
            stickerCategoryList
                    .find { it.id == selectedCategory.categoryId }
                    ?.let { stickerCategory ->
                        // Select current category
                        stickerCategory.isSelected = true
                        // Select sticker in current category
                        stickerCategory.stickers?.let { stickers ->
                            stickers.find { it.id == selectedCategory.stickerId }
                                    ?.isSelected = true
                        }
                    }
        } else {
            // Select the first category if none is marked as default
            if (stickerCategoryList.find { it.isDefault == true } == null) {
                stickerCategoryList.let { stickerCategories ->
                    stickerCategories.firstOrNull()?.isSelected = true
                }
            }
        }
        return stickerCategoryList
    }

    fun clearStickerSelection() {
        // Only the stickers in the category recorded in selectedCategoryData are reset.
        categoriesData.value?.let { stickerCategoryList ->
            stickerCategoryList
                    .find { stickerCategory -> stickerCategory.id == selectedCategoryData.value?.id }
                    ?.let { selectedCategory ->
                        selectedCategory.stickers?.forEach { sticker ->
                            sticker.isSelected = false
                        }
                    }
        }
    }

    /**
     * A position outside the list leaves every category unselected and returns null.
     */
    fun selectCategoryAt(position: Int): StickerCategory? {
        return categoriesData.value?.let { stickerCategoryList ->
            // Mark only the category at the given position as selected
            stickerCategoryList.forEachIndexed { index, sticker ->
                sticker.isSelected = index == position
            }
            return categoriesData.value?.find { it.isSelected }
        }
    }

    fun selectSticker(sticker: Sticker, position: Int) {
        // Runs before selectedCategoryData is replaced below, so the previous category's stickers
        // are the ones cleared.
        clearStickerSelection()
        // Check whether selected sticker belongs to any list
        categoriesData.value?.let { stickerCategoryList ->
            stickerCategoryList.find { stickerCategory ->
                stickerCategory.stickers?.contains(sticker) == true
            }?.let { selectedCategory ->
                selectedCategory.stickers?.forEachIndexed { index, category ->
                    category.isSelected = index == position
                }
                selectedCategoryData.value = selectedCategory
            }
        }
    }
}
