/*
 * Pairs a store with whether its near-me badge should display.
 */
package app.store.model

import com.lanlenia.android.common.entity.Store

 data class StoreUiModel(
    val store: Store,
    val showNearMeBadge: Boolean
)
