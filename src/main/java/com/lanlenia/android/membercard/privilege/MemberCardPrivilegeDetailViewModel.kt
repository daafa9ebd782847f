/*
 * Supplies localized text and usage flags for one member card benefit, chosen by its list index.
 * The benefits come from the pizza config through loadBenefits, and the expire date comes through
 * setExpireDate. Both must be called before the getters, since the getters read that shared state.
 * Each localized getter compares the user token provider's value with the English locale value and
 * uses the Th field for any other value.
 */
package com.lanlenia.android.membercard.privilege

import app.base.BaseViewModel
import app.cart.usecase.CartItemCountUseCase
import app.config.PizzaConfigUseCase
import app.textutil.formatBuddhistDate
import app.textutil.formatDateLocalized
import app.textutil.parseDate
import com.lanlenia.android.common.entity.MemberCardBenefit
import inbox.UserTokenProvider
import io.LocaleStyle
import javax.inject.Inject

class MemberCardPrivilegeDetailViewModel @Inject constructor(
  private val getCartItemSizeUseCase: CartItemCountUseCase,
  private val getPizzaConfigUseCase: PizzaConfigUseCase,
  private val getAppLanguageUseCase: UserTokenProvider,
) : BaseViewModel() {
  private var benefits: List<MemberCardBenefit> = emptyList()
  private var expireDate: String = ""

  fun loadBenefits() {
    // A null config leaves the current list unchanged, so the list stays empty on the first load.
    getPizzaConfigUseCase.getPizzaConfig()?.let { benefits = it.memberCardBenefit }
  }

  /**
   * Expects the stored date as yyyy-MM-dd and renders it as dd MMM yyyy; if parsing fails the
   * result is null.
   */
  private fun formatExpireDate() = if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
    expireDate.parseDate("yyyy-MM-dd")?.formatDateLocalized("dd MMM yyyy")
  } else {
    expireDate.parseDate("yyyy-MM-dd")?.formatBuddhistDate("dd MMM yyyy")
  }

  fun getBannerUrl(position: Int) = if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
    benefits[position].bannerUrlEn
  } else {
    benefits[position].bannerUrlTh
  }

  fun getBenefit(position: Int) = if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
    benefits[position].benefitEn
  } else {
    benefits[position].benefitTh
  }

  fun getTagline(position: Int): String? {
    // Only "bogo" benefits return their own tagline; every other type returns the shared card
    // expire date.
    return if (benefits[position].type == "bogo") {
      if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
        benefits[position].taglineEn
      } else {
        benefits[position].taglineTh
      }
    } else {
      formatExpireDate()
    }
  }

  fun getTitle(position: Int) = if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
    benefits[position].titleEn
  } else {
    benefits[position].titleTh
  }

  fun getBenefitType(position: Int) = benefits.getOrNull(position)?.type

  fun getCartItemCount() = getCartItemSizeUseCase.getCartItemCount()

  /**
   * Unlike the indexed getters, these use getOrNull, so an out-of-range position or a null useType
   * gives false.
   */
  fun isStoreUsable(position: Int) = benefits.getOrNull(position)?.useType?.contains("Store") == true

  fun isOnlineUsable(position: Int) = benefits.getOrNull(position)?.useType?.contains("Online") == true

  fun setExpireDate(expireDate: String) {
    this.expireDate = expireDate
  }
}
