/*
 * Declares two Retrofit calls to a survey service: a form POST fetches the survey form for an
 * order, survey id and language, and a JSON POST submits the answers.
 */
package api

import com.lanlenia.android.rating.entity.SubmitSurveyForm
import com.lanlenia.android.rating.entity.SurveyForm

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SurveyApi {
    @POST("survey")
    fun submitSurvey(@Body submitSurveyForm: SubmitSurveyForm): Call<Void>

    @FormUrlEncoded
    @POST("survey/forms")
    fun getSurveyForm(
        @Field("OrderID") orderId: Int,
        @Field("SurveyID") surveyId: Int,
        @Field("Lang") language: String
    ): Call<SurveyForm>
}
