/*
 * Wraps CardRepository calls for loading terms and adding a card, with liveChatHelper supplying a
 * chat UI. Each request first sets the inherited loading flag to true, and only success resets it
 * and posts the result to a SingleLiveEvent. Failures go to handleError.
 */
package com.lanlenia.android.addmembercard

import android.content.Context
import app.base.BaseViewModel
import chat.ChatUI
import com.lanlenia.android.addmembercard.entity.TermCondition
import com.lanlenia.android.common.entity.LiveChatHelper
import app.livedata.SingleLiveEvent
import repository.CardRepository

class AddMemberCardViewModel(
    private val liveChatHelper: LiveChatHelper,
    private val repository: CardRepository
) : BaseViewModel() {

    val termConditions = SingleLiveEvent<TermCondition>()
    /**
     * Its type is Any, so observers have to cast the repository's result themselves.
     */
    val cardResult = SingleLiveEvent<Any>()

    var pendingCardNumber: String? = null

    fun loadTermConditions() {
        loading.value = true
        repository.getTermConditions({
            loading.value = false
            termConditions.value = it
        }, ::handleError)
    }

    fun addMemberCard(cardNumber: String) {
        loading.value = true
        repository.addCard(cardNumber, {
            loading.value = false
            cardResult.value = it
        }, ::handleError)
    }

    fun getLiveChatUI(context: Context): ChatUI = liveChatHelper.getChatUI(context)
}
