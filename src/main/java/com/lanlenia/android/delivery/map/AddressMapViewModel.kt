/*
 * Turns coordinates into a Location through the repository, publishes it on locationLiveData, and
 * hands out the chat UI from the live-chat helper.
 */
package com.lanlenia.android.delivery.map

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import chat.ChatUI
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.delivery.AddressRepository
import com.lanlenia.android.delivery.entity.Location

class AddressMapViewModel(
  private val repository: AddressRepository,
  private val liveChatHelper: LiveChatHelper
) : BaseViewModel() {
  val locationLiveData = MutableLiveData<Location>()
  var address: String = ""

  /**
   * On success, the returned location gets this view model's address and the requested lat/lng
   * written over it. A null result or a failure both publish null, and failures are also passed to
   * onError2.
   */
  fun fetchLocation(lat: Double, lng: Double) {
    repository.fetchLocationByCoordinates(lat, lng, {
      val location = it?.apply {
        this.address = this@AddressMapViewModel.address
        this.lat = lat
        this.lng = lng
      }
      locationLiveData.setValue(location)
    }, {
      locationLiveData.setValue(null)
      onError2(it)
    })
  }

  fun getChatUi(context: Context): ChatUI {
    return liveChatHelper.getChatUI(context)
  }
}
