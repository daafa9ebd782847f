/*
 * Backs the member card screen: it reads app configuration for benefits, button flags and card
 * detail, fetches the user's cards, and reports outcomes through one single-event LiveData of
 * Alert values. Each load method copies one part of the config into a private field, which the
 * getters and position-based benefit lookups then read. Those loads must run before the reads, or
 * the reads see null, false or an empty list. Fetching cards shows loading while it runs, routes
 * API errors to onError2 and checks card counts against configured limits.
 */
package com.lanlenia.android.membercard

import app.action.Alert
import app.action.HideKeyboard
import app.action.LogoutAction
import app.action.NoOp
import app.action.PullToRefresh
import app.action.ShowLoading
import app.adapter.FlowProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import app.clubcard.MemberCard
import com.lanlenia.android.common.entity.MemberCardBenefit
import com.lanlenia.android.common.entity.PizzaClubButton
import com.lanlenia.android.common.entity.PizzaClubCardDetail
import app.config.PizzaConfigUseCase
import inbox.UserTokenProvider
import io.LocaleStyle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.livedata.SingleLiveEvent
import app.membercard3.GetMemberCardListUseCase

public class MemberCardViewModel(
  private val getMemberCardListUseCase: GetMemberCardListUseCase,
  private val getPizzaConfigUseCase: PizzaConfigUseCase,
  private val getAppLanguageUseCase: UserTokenProvider,
  private val dispatchersProvider: FlowProvider
) : BaseViewModel() {
  private var pizzaClubCardDetail: PizzaClubCardDetail? = null

  private var pizzaClubButton: PizzaClubButton? = null

  private var memberCardBenefits: List<MemberCardBenefit> = emptyList()

  /**
   * Only this class writes to the holder; observers get the read-only state below.
   */
  private val mutableState: SingleLiveEvent<Alert> = SingleLiveEvent()

  public val state: LiveData<Alert> = mutableState

  /**
   * Emits a state when the user already holds the configured maximum
   * of physical or virtual cards.
   */
  private fun checkCardLimits(cards: List<MemberCard?>) {
    // Nothing is checked when the config or its limit section is null. Unset limits fall back to 5
    // physical and 1 virtual; for example, two virtual cards against the default give 2 >= 1 and
    // post LogoutAction. Null entries match neither type.
    getPizzaConfigUseCase.getPizzaConfig()?.pizzaClubCardLimit?.let {
      val physicalCards = cards.filter {
        it?.cardType == "Physical"
      }
      if (physicalCards.size >= (it.physical ?: 5))  {
        mutableState.value  = HideKeyboard
      }
      val virtualCards = cards.filter {
        it?.cardType == "Virtual"
      }
      if (virtualCards.size >= (it.virtual ?: 1))  {
        mutableState.value  = LogoutAction
      }
    }
  }

  public fun loadBenefits() {
    getPizzaConfigUseCase.getPizzaConfig()?.let {
      // Replaces the list wholesale, then posts PullToRefresh so observers can rebind; nothing is
      // posted when the config is null.
      memberCardBenefits = it.memberCardBenefit
      mutableState.value = PullToRefresh
    }
  }

  /**
   * Uses the English field only when the stored token equals the English locale value; any other
   * token, including null, falls to the Thai field. position must index the list from
   * loadBenefits, which is empty until then, so an earlier call throws.
   */
  public fun getBenefitEn2(position: Int): String? {
    return if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
      memberCardBenefits[position].benefitEn
    } else {
      memberCardBenefits[position].benefitTh
    }
  }

  public fun getBenefitTitle(position: Int): String? {
    return if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
      memberCardBenefits[position].benefitTitleEn
    } else {
      memberCardBenefits[position].benefitTitleTh
    }
  }

  public fun getTitle(position: Int): String? {
    return if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
      memberCardBenefits[position].titleEn
    } else {
      memberCardBenefits[position].titleTh
    }
  }

  public fun getMemberCards() {
    // Each call starts a new collection in viewModelScope, cancelled when the ViewModel is
    // cleared. flowOn moves only the use case upstream onto the provider's dispatcher; the steps
    // below run in the collector's context.
    getMemberCardListUseCase.getMemberCards()
        .flowOn(dispatchersProvider.flow)
        .onStart { mutableState.value = ShowLoading() }
        .onCompletion { mutableState.value = NoOp }
        .catch { e -> onError2((e as? ApiErrorException)?.response) }
        .onEach { resp ->
          resp.data?.cards?.let { checkCardLimits(it) }
        }
        .launchIn(viewModelScope)
  }

  public fun loadPizzaClubButton() {
    getPizzaConfigUseCase.getPizzaConfig()?.let {
      pizzaClubButton = it.pizzaClubButton
    }
  }

  public fun loadPizzaClubCardDetail() {
    getPizzaConfigUseCase.getPizzaConfig()?.let {
      pizzaClubCardDetail = it.pizzaClubCardDetail
    }
  }

  /**
   * Null until loadPizzaClubCardDetail finds a config.
   */
  public val newPrice: String?
    get() = pizzaClubCardDetail?.newPrice

  /**
   * Only a flag value of exactly 1 counts as true; a missing button config reads as false, as for
   * the two flags below.
   */
  public val isBuyVirtual: Boolean
    get() = (pizzaClubButton?.buyVirtual == 1)

  public val isLinkPhysical: Boolean
    get() = (pizzaClubButton?.linkPhysical == 1)

  public val isLinkVirtual: Boolean
    get() = (pizzaClubButton?.linkVirtual == 1)
}
