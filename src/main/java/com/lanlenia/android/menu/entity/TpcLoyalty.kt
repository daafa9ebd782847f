package com.lanlenia.android.menu.entity

import ze.c_2

/**
 * Every field is nullable, so absent values stay null. Dates stay raw strings with no parsing, and
 * a null count differs from zero.
 */
data class TpcLoyalty(
    @c_2("accountType") val accountType : String?,
    @c_2("birthDate") val birthDate : String?,
    @c_2("email") val email : String?,
    @c_2("firstName") val firstName : String?,
    @c_2("gender") val gender : String?,
    @c_2("lastName") val lastName : String?,
    @c_2("phoneNumber") val phoneNumber : String?,
    @c_2("accountLevelNextSpending") val accountLevelNextSpending : Int?,
    @c_2("accountLevelRemainTier") val accountLevelRemainTier : Int?,
    @c_2("accountTypeNext") val accountTypeNext : String?,
    @c_2("dateExpire") val dateExpire : String?
)
