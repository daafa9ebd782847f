/*
 * Declares the data source for the order status screen: three callback-based calls that fetch a
 * driver record or a survey form for an order id and send a filled survey, plus read-only locale,
 * language, user name, email and live chat settings.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus

import com.lanlenia.android.common.entity.OrderDriver
import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm
import com.lanlenia.models.ErrorResponse
import io.LocaleStyle
import java.util.Locale

interface OrderStatusRepository {
    fun fetchOrderDriver(
        orderId: Int,
        onSuccess: (OrderDriver?) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun fetchSurveyForm(
        orderId: Int,
        onSuccess: (SurveyForm?) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    fun submitSurveyForm(
        form: SubmitSurveyForm,
        onSuccess: (Void?) -> Unit,
        onError: (ErrorResponse) -> Unit
    )

    val locale: Locale
    val language: LocaleStyle
    val firstName: String
    val lastName: String
    val email: String
    val isLiveChatEnabled: Boolean
}
