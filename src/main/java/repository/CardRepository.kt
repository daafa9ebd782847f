package repository

import api.PizzaApi
import app.extensions.ApiCallExecutor
import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.models.ErrorResponse

/**
 * The older member card's own calls: its terms and conditions, and pairing a card with the
 * signed-in account.
 */
class CardRepository(private val api: PizzaApi) {

    fun getTermConditions(successHandler: (TermCondition) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        ApiCallExecutor.execute(api.getTermAnCondition(), successHandler, failureHandler)
    }

    /** The server answers with no body; the paired card's number is handed on, as the screen's result. */
    fun addCard(cardNumber: String, successHandler: (String) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        ApiCallExecutor.execute(api.registerMemberCard(cardNumber), { _: Void? -> successHandler(cardNumber) }, failureHandler)
    }
}
