package usecase

import api.converter.ErrorResponseConverter
import app.dorbetor.DorbeTorApi
import app.livedata.ResultState
import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

/**
 * Asks the backend how an e-wallet order's payment stands (paid, failed or still pending).
 */
class ConfirmTrueMoneyUseCase(private val api: DorbeTorApi) {

    suspend fun execute(orderId: String): ResultState<ConfirmDorbeTorResult> {
        val response = api.getConfirmDorbeTorStatus(orderId)
        val body = response.body()
        return if (response.isSuccessful && body != null) ResultState.Success(body)
        else ResultState.Error(ErrorResponseConverter.convert(response))
    }
}
