/*
 * Holds the failed screen's confirm result, which is null unless one is given.
 */
package failed

import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

data class FailedViewData(
    val confirmDorbeTorResult: ConfirmDorbeTorResult? = null
)
