/*
 * Flow error handler for loyalty lookups: unless the action is DismissAll it only hands that
 * action to viewEventChannel.p; otherwise it calls loyaltyResult.p with null and routes API errors
 * by status.
 */
package com.lanlenia.android.menu

import app.action.Action
import app.action.DismissAll
import api.error.ApiErrorException
import com.lanlenia.android.menu.entity.LoyaltyResult
import kotlinx.coroutines.flow.FlowCollector
import app.livedata.emit

internal class LoyaltyCheckErrorHandler(
    private val action: Action,
    private val model: MenuViewModel,
    private val refreshOnNotFound: Boolean,
) : suspend (FlowCollector<LoyaltyResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LoyaltyResult?>, e: Throwable) {
        if (action !is DismissAll) {
            model.viewEventChannel.p(action)
        } else {
            model.loyaltyResult.p(null)
            // Throwables that are not ApiErrorException, or have no response, end here.
            val response = (e as? ApiErrorException)?.response
            if (response != null) {
                // Null or non-404 status, e.g. 500, goes to handleError; 404 emits a refresh only
                // when refreshOnNotFound is true.
                if ((response.statusCode == null) || (response.statusCode != 404)) {
                    model.handleError(response)
                } else if (refreshOnNotFound) {
                    model.refreshTrigger.emit()
                }
            }
        }
    }
}
