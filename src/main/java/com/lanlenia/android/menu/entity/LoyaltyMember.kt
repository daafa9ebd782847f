package com.lanlenia.android.menu.entity

import json.JsonFieldName

/**
 * url is the only field and is declared non-null.
 */
data class LoyaltyMember(@JsonFieldName("url") val url: String)
