/*
 * Drives an inbox screen by exposing the selected message's details and an opt-in state as
 * LiveData. Fetched notification items go into a private LiveData, and a MediatorLiveData turns
 * each new list into a state through toInbox, using the token from UserTokenProvider.
 * refreshMessageState picks a state from sign-in and offers opt-in, and fetches messages only when
 * both hold and the permission flow emits true. openMessage searches the last fetched list, so it
 * has no effect before a fetch has delivered items. updateUserOptInOffer sends a profile update
 * and a consent submission, then calls refreshMessageState.
 */
package com.lanlenia.android.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.inbox.toInbox
import app.inbox.toMessageDetailsParcel
import app.notification2.NotificationItemData
import app.notification2.OptInState
import app.adapter.FlowProvider
import app.user.UserSession
import ai.pams.android.kotlin.models.notification.NotificationItem
import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.inbox.messagedetails.MessageDetailsParcel
import api.error.ApiErrorException
import app.pam.consent.CheckIsPamPermissionAllowed as CheckIsPamPermissionAllowedUseCase
import app.pam.consent.SubmitPamConsentsUseCase
import auth.CheckIsSignedInUseCase
import user.UpdateProfileUseCase
import repository.InboxRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import inbox.GetMessageListUseCase
import inbox.NotificationActionHandler
import inbox.UserTokenProvider

class InboxViewModel(
    private val readMessageUseCase: NotificationActionHandler,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getMessageListUseCase: GetMessageListUseCase,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val submitPamConsentsUseCase: SubmitPamConsentsUseCase,
    private val inboxRepository: InboxRepository,
    private val checkIsPamPermissionAllowed: CheckIsPamPermissionAllowedUseCase,
    private val userManager: UserSession,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    /**
     * Last fetched items: written only in refreshMessageState's onEach, and read by openMessage
     * for lookups.
     */
    private val messageList = MutableLiveData<List<NotificationItem>>()

    private val mutableSelectedMessage = MutableLiveData<MessageDetailsParcel>()
    val selectedMessage: LiveData<MessageDetailsParcel> = mutableSelectedMessage

    private val mutableMessageState = MediatorLiveData<OptInState>()
    val messageState: LiveData<OptInState> = mutableMessageState

    init {
        // Starts as Empty so observers see a state before any fetch, and is replaced each time
        // messageList emits.
        mutableMessageState.value = OptInState.Empty
        mutableMessageState.addSource(messageList) { items ->
            mutableMessageState.value =
                items.toInbox(getAppLanguageUseCase.getToken())
        }
    }

    fun refreshMessageState() {
        when {
            // user not signed in
            !checkIsSignedInUseCase.execute() -> {
                // Both early branches clear loading because they start no fetch.
                loading.value = false
                mutableMessageState.value = OptInState.Loading
            }
            // user has not opted in to offers
            !isAcceptOffersOptedIn() -> {
                loading.value = false
                mutableMessageState.value = OptInState.Failed
            } else -> {
                // Each call launches a new collection in viewModelScope. When the permission flow
                // emits false, the state is set to Failed, nothing is emitted, and messageList
                // keeps its earlier value. Errors above catch go to handleError with the response
                // of an ApiErrorException, or null for any other exception.
                checkIsPamPermissionAllowed()
                    .flowOn(dispatchersProvider.flow)
                    // show loading while fetching
                    .onStart { loading.value = true }
                    // hide loading once the permission flow completes, with or without an error
                    .onCompletion { loading.value = false }
                    .flatMapLatest { isAllowed ->
                        if (!isAllowed) {
                            mutableMessageState.value = OptInState.Failed
                            emptyFlow()
                        } else {
                            getMessageListUseCase.getMessageList()
                        }
                    }
                    .catch { handleError((it as? ApiErrorException)?.response) }
                    .onEach { notificationItems ->
                        messageList.value = notificationItems
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    fun openMessage(item: NotificationItemData) {
        // Matches on deliverId and takes the first match. With no list yet or no match, the item
        // is neither handled nor selected.
        messageList.value?.firstOrNull { it.deliverId == item.deliverId }?.let { notificationItem ->
            readMessageUseCase.handleNotification(notificationItem)
            mutableSelectedMessage.value =
                notificationItem.toMessageDetailsParcel(getAppLanguageUseCase.getToken())
        }
    }

    fun updateUserOptInOffer() {
        // Does nothing when there is no current user. The request copies the user's current fields
        // and changes only offersOptIn.
        userManager.user?.let { currentUser ->

            val request = UpdateUserRequest(
                name = currentUser.firstName,
                lastName = currentUser.lastName,
                phoneNumber = currentUser.phoneNumber,
                emailAddress = currentUser.email,
                dob = currentUser.dateOfBirth,
                offersOptIn = true
            )

            // combine emits only after both flows have emitted at least once, so
            // refreshMessageState runs only then. An error from either flow sets the state to
            // Empty, and onCompletion still clears loading.
            val updateProfile = updateProfileUseCase.updateProfile(request)
            val submitPamConsents = submitPamConsentsUseCase(true)

            // reload the message state once both the profile update and the consent submission succeed
            combine(updateProfile,submitPamConsents) { _,_ ->
            }
                .flowOn(dispatchersProvider.flow)
                .onEach { refreshMessageState() }
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { mutableMessageState.value = OptInState.Empty }
                .launchIn(viewModelScope)
        }
    }

    /**
     * A missing user counts as not opted in.
     */
    private fun isAcceptOffersOptedIn() =
        userManager.user?.isAcceptOffersOptIn ?: false

    fun getUnreadCount() = inboxRepository.getUnreadCount()

    fun isSignedIn() = checkIsSignedInUseCase.execute()

    /**
     * The screen name is fixed, and only the class name comes from the caller.
     */
    fun trackScreenView(screenClass: String) {
        firebaseEventTracker.trackScreenView(
            screenName = "Inbox List Screen",
            screenClass = screenClass
        )
    }
}
