package usecase

import api.converter.ErrorResponseConverter
import app.dorbetor.DorbeTorApi
import app.livedata.ResultState
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult

/**
 * Places an e-wallet order: the backend answers with the order and the wallet's authorize page. Any other reply is
 * an error with the backend's message.
 */
class CheckoutUseCase(private val api: DorbeTorApi) {

    suspend operator fun invoke(request: CheckoutDorbeTorRequest): ResultState<CheckoutDorbeTorWalletResult> {
        val response = api.checkoutDorbeTor(request)
        val body = response.body()
        return if (response.isSuccessful && body != null) ResultState.Success(body)
        else ResultState.Error(ErrorResponseConverter.convert(response))
    }
}
