/*
 * Error handler for popup flows whose invoke does nothing, so the throwable is neither emitted nor
 * rethrown.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.Popup
import kotlinx.coroutines.flow.FlowCollector

class PopupCollector : suspend (FlowCollector<Popup?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Popup?>, e: Throwable) {
        // no-op
    }
}
