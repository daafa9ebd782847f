package com.lanlenia.android.benefits

/**
 * What the member-card benefit screen asks of its view model.
 */
interface BenefitActions {
    fun loadCardDetail(forceFromServer: Boolean)

    fun hasSignedIn(): Boolean

    fun loadMemberCards()
}
