/*
 * Turns a server config response into one PizzaConfig. When "status" is 1, each object in the
 * "data" array is a row whose PARM_ID picks a PizzaConfig field and whose PARM_VALUE string is
 * converted for that field. Values become text, integers or flags, and for several keys, objects
 * or lists parsed from JSON text held inside the string. Rows are applied in array order. All work
 * runs inside runCatching, so any exception from a missing member, a wrong JSON shape or bad
 * nested JSON makes the result null rather than a partly filled config.
 */
package app.adapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Benefits
import com.lanlenia.android.common.entity.CampaignPickup
import com.lanlenia.android.common.entity.DynamicBanner
import com.lanlenia.android.common.entity.DynamicHomeSection
import com.lanlenia.android.common.entity.MemberCardBenefit
import com.lanlenia.android.common.entity.PickupAlertMessage
import com.lanlenia.android.common.entity.PizzaClubButton
import com.lanlenia.android.common.entity.PizzaClubCardDetail
import com.lanlenia.android.common.entity.PizzaClubCardLimit
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.PizzaHighlight
import com.google.gson.reflect.TypeToken
import config.ConfigKeys
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Holds no mutable state. Each call builds its own PizzaConfig and its own Gson instances, so
 * separate calls share no parse results.
 */
@Instrumented
class PizzaConfigAdapter : JsonDeserializer<PizzaConfig> {

    /**
     * Member names inside each row of the data array. PARM_ID selects the branch below. PARM_VALUE
     * is read with asString in every branch, so a numeric JSON value such as 1 is seen as the text
     * "1".
     */
    private val paramIdKey = "PARM_ID"
    private val paramValueKey = "PARM_VALUE"
    private val paramDescKey = "PARM_DESC" //not used currently

    /**
     * Returns null for a null json, for a status other than 1, or for any exception. Otherwise it
     * returns a PizzaConfig holding whatever rows matched a known key.
     */
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): PizzaConfig? {
        // runCatching is inline, so the return at the end leaves deserialize directly with config.
        // getOrNull only supplies the result when something threw, and then that result is null.
        return runCatching {
            var config: PizzaConfig? = null

            // A null json skips the block and yields null. A json that is not an object makes
            // asJsonObject throw, which also ends as null.
            json?.asJsonObject?.let { jsonObject ->

                jsonObject.get("status").let { statusElement ->

                    val status = statusElement?.let {
                        // Example: status 1 gives SUCCESS, and 0, 2 or a missing status give FAIL.
                        // A status that is not a number, or is JSON null, throws from asInt, and
                        // the whole call yields null.
                        if (it.asInt == 1) "SUCCESS" else "FAIL"
                    } ?: "FAIL"

                    // On FAIL, config stays null, so the caller gets null rather than an empty
                    // PizzaConfig.
                    if (status == "SUCCESS") {
                        // A missing data member makes get return null, so the asJsonArray call
                        // throws. Data that is not an array throws too. Both cases end in a null
                        // result.
                        val configArray = jsonObject.get("data").asJsonArray

                        // config is a local var captured by these lambdas, so the compiler cannot
                        // smart-cast it, and each assignment below uses config?. although nothing
                        // sets it back to null. Fields with no matching row keep the values
                        // PizzaConfig() gives them.
                        config = PizzaConfig()

                        // Rows are applied in order, so if two rows share a PARM_ID, the later
                        // value wins.
                        for (i in 0 until configArray.size()) {
                            // asJsonObject throws for a row that is not an object rather than
                            // returning null. Such a row, like any row lacking PARM_ID or a known
                            // row lacking PARM_VALUE, discards the whole config.
                            configArray.get(i).asJsonObject?.let { configJson ->

                                when (configJson.get(paramIdKey).asString) {
                                    // A PARM_ID that matches none of the keys below is skipped
                                    // without error, and its PARM_VALUE is never read.
                                    ConfigKeys.applyBogoKey -> {
                                        val applyBogo: String = configJson.get(paramValueKey).asString
                                        // Example: "1" gives true, while "0", "2", "true" and ""
                                        // give false, since only text that parses as the integer 1
                                        // counts. The other flags read with toIntOrNull follow the
                                        // same rule.
                                        config?.isApplyBogo = applyBogo.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.maxBogoPreTransactionKey -> {
                                        val maxBogoPreTransaction = configJson.get(paramValueKey).asString
                                        // Example: "3" gives 3, while "3.5" or "" gives null, so
                                        // the field can be null even after its row is read.
                                        config?.maxBogoPreTransaction = maxBogoPreTransaction.toIntOrNull()
                                    }
                                    ConfigKeys.maxExtraIngredientKey -> {
                                        val maxExtraIngredient = configJson.get(paramValueKey).asString
                                        config?.maxExtraIngredient = maxExtraIngredient.toIntOrNull()
                                    }
                                    ConfigKeys.bogoDescriptionTitleKey -> {
                                        // Text fields store PARM_VALUE exactly as given, with no
                                        // trimming or checks.
                                        config?.bogoDescriptionTitle = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.bogoDescriptionHeaderKey -> {
                                        config?.bogoDescriptionHeader = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.bogoDescriptionDateKey -> {
                                        config?.bogoDescriptionDate = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.bogoDescriptionImageUrlKey -> {
                                        config?.bogoDescriptionImageUrl = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.hideRecentOrderKey -> {
                                        val hideRecentOrder = configJson.get(paramValueKey).asString
                                        config?.isHideRecentOrder = hideRecentOrder.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.hidePromotionKey -> {
                                        val hidePromotion = configJson.get(paramValueKey).asString
                                        config?.isHidePromotion = hidePromotion.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.forceUpdateMsgEnKey -> {
                                        config?.forceUpdateMsgEn = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.forceUpdateMsgThKey -> {
                                        config?.forceUpdateMsgTh = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.appStoreUrlKey -> {
                                        config?.appStoreUrl = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.appVersionKey -> {
                                        // Example: "120" gives 120, but a dotted version such as
                                        // "1.2.0" is not an integer and gives null.
                                        config?.appVersion = configJson.get(paramValueKey).asString.toIntOrNull()
                                    }
                                    ConfigKeys.forceUpdateEnabledKey -> {
                                        val forceUpdateEnabled = configJson.get(paramValueKey).asString
                                        config?.isForceUpdateEnabled = forceUpdateEnabled.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.enablePopupKey -> {
                                        val enablePopup = configJson.get(paramValueKey).asString
                                        config?.isEnablePopup = enablePopup.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.applyCampaignKey -> {
                                        val applyCampaign = configJson.get(paramValueKey).asString
                                        config?.isApplyCampaign = applyCampaign.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.storeOpenTimeKey -> {
                                        config?.storeOpenTime = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.storeCloseTimeKey -> {
                                        config?.storeCloseTime = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.futureOrderIntervalKey -> {
                                        config?.futureOrderInterval = configJson.get(paramValueKey).asString.toIntOrNull()
                                    }
                                    ConfigKeys.futureOrderDipperKey -> {
                                        config?.futureOrderDipper = configJson.get(paramValueKey).asString.toIntOrNull()
                                    }
                                    ConfigKeys.enableVideoPopupKey -> {
                                        // Unlike the 1-based flags, this flag and the next three
                                        // compare the text with "true" exactly. So "true" gives
                                        // true, but "1", "TRUE" or "True" gives false.
                                        config?.enableVideoPopup = configJson.get(paramValueKey).asString == "true"
                                    }
                                    ConfigKeys.videoPopupIdKey -> {
                                        config?.videoPopupId = configJson.get(paramValueKey).asString
                                    }
                                    ConfigKeys.enableSpecialThemeKey -> {
                                        config?.enableSpecialTheme = configJson.get(paramValueKey).asString == "true"
                                    }
                                    ConfigKeys.enableTACardBOGOKey -> {
                                        config?.enableTACardBOGO = configJson.get(paramValueKey).asString == "true"
                                    }
                                    ConfigKeys.delayPopupEnableKey -> {
                                        config?.isDelayPopupEnable = configJson.get(paramValueKey).asString == "true"
                                    }
                                    ConfigKeys.flashDealShowKey -> {
                                        config?.flashDealShow = configJson.get(paramValueKey).asString.toIntOrNull()
                                    }
                                    ConfigKeys.enablePickupAlertKey -> {
                                        val enablePickupAlert = configJson.get(paramValueKey).asString
                                        // 1-based like isApplyBogo: only a value parsing as 1
                                        // turns the pickup alert on.
                                        config?.enablePickupAlert = enablePickupAlert.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    // "500" gives 500 (the Long field drops a fraction), and text that is not a number gives null.
                                    ConfigKeys.pickupAlertDistanceKey -> {
                                        val pickupAlertDistance = configJson.get(paramValueKey).asString
                                        config?.pickupAlertDistance = pickupAlertDistance.toDoubleOrNull()?.toLong()
                                    }
                                    ConfigKeys.readyForPickupKey -> {
                                        val readyForPickup = configJson.get(paramValueKey).asString
                                        config?.readyForPickup = readyForPickup.toIntOrNull()
                                    }
                                    ConfigKeys.pickupAlertMessageKey -> {
                                        val pickupAlertMessage = configJson.get(paramValueKey).asString
                                        pickupAlertMessage?.let {
                                            // PARM_VALUE here holds JSON text, which a new default
                                            // Gson parses, so member names must match
                                            // PickupAlertMessage's field names as declared.
                                            // Malformed text throws and the whole config becomes
                                            // null. Empty text leaves the field null.
                                            config?.pickupAlertMessage = GsonInstrumentation.fromJson(Gson(), pickupAlertMessage, PickupAlertMessage::class.java)
                                        }
                                    }
                                    ConfigKeys.campaignPickupKey -> {
                                        val campaignPickup = configJson.get(paramValueKey).asString
                                        campaignPickup?.let {
                                            // Parsed the same way as the pickup alert message, but
                                            // into a CampaignPickup.
                                            config?.campaignPickup = GsonInstrumentation.fromJson(Gson(), campaignPickup, CampaignPickup::class.java)
                                        }
                                    }
                                    ConfigKeys.greenCyveTiaKey -> {
                                        val greenCyveTia = configJson.get(paramValueKey).asString
                                        greenCyveTia?.let {
                                            // The anonymous TypeToken subclass keeps the
                                            // ArrayList<Benefits> element type, which a plain
                                            // class literal would lose. Without it, Gson would
                                            // fill the list with maps instead of Benefits.
                                            val greenCyveTiaType = object : TypeToken<ArrayList<Benefits>>() {}.type
                                            config?.greenCyveTia = GsonInstrumentation.fromJson(Gson(), it, greenCyveTiaType)
                                        }
                                    }
                                    // The silver and gold rows use the same Benefits list type and
                                    // nested-JSON parsing as the green row.
                                    ConfigKeys.silverCyveTiaKey -> {
                                        val silverCyveTia = configJson.get(paramValueKey).asString
                                        silverCyveTia?.let {
                                            val silverCyveTiaType = object : TypeToken<ArrayList<Benefits>>() {}.type
                                            config?.silverCyveTia = GsonInstrumentation.fromJson(Gson(), it, silverCyveTiaType)
                                        }
                                    }
                                    ConfigKeys.goldCyveTiaKey -> {
                                        val goldCyveTia = configJson.get(paramValueKey).asString
                                        goldCyveTia?.let {
                                            val goldCyveTiaType = object : TypeToken<ArrayList<Benefits>>() {}.type
                                            config?.goldCyveTia = GsonInstrumentation.fromJson(Gson(), it, goldCyveTiaType)
                                        }
                                    }
                                    ConfigKeys.gameIdKey -> {
                                        val gameId = configJson.get(paramValueKey).asString
                                        gameId?.let {
                                            // gameId is kept as the raw text, not parsed as JSON
                                            // or as a number.
                                            config?.gameId = it
                                        }
                                    }
                                    ConfigKeys.memberCardBenefitKey -> {
                                        val memberCardBenefit = configJson.get(paramValueKey).asString
                                        memberCardBenefit?.let {
                                            val memberCardBenefitType = object : TypeToken<ArrayList<MemberCardBenefit>>() {}.type
                                            // A JSON array of member card benefits becomes a typed
                                            // list, for the same reason as the Benefits lists.
                                            config?.memberCardBenefit = GsonInstrumentation.fromJson(Gson(), it, memberCardBenefitType)
                                        }
                                    }
                                    ConfigKeys.pizzaClubCardDetailKey -> {
                                        val pizzaClubCardDetail = configJson.get(paramValueKey).asString
                                        pizzaClubCardDetail?.let {
                                            // For a non-generic class, this TypeToken gives the
                                            // same type as PizzaClubCardDetail::class.java, so the
                                            // parse matches the class-literal calls above.
                                            val pizzaClubCardDetailType = object : TypeToken<PizzaClubCardDetail>() {}.type
                                            config?.pizzaClubCardDetail = GsonInstrumentation.fromJson(Gson(), it, pizzaClubCardDetailType)
                                        }
                                    }
                                    ConfigKeys.clubCardRenewBeforeExpiredDayKey -> {
                                        val clubCardRenewBeforeExpiredDay = configJson.get(paramValueKey).asString
                                        // Example: "30" gives 30, and anything that is not an
                                        // integer gives null.
                                        config?.clubCardRenewBeforeExpiredDay = clubCardRenewBeforeExpiredDay.toIntOrNull()
                                    }
                                    ConfigKeys.pizzaClubCardLimitKey -> {
                                        val pizzaClubCardLimit = configJson.get(paramValueKey).asString
                                        pizzaClubCardLimit?.let {
                                            val pizzaClubCardLimitType = object : TypeToken<PizzaClubCardLimit>() {}.type
                                            config?.pizzaClubCardLimit = GsonInstrumentation.fromJson(Gson(), it, pizzaClubCardLimitType)
                                        }
                                    }
                                    ConfigKeys.showPizzaOfTheMonthKey -> {
                                        val showPizzaOfTheMonth = configJson.get(paramValueKey).asString
                                        // Same 1-means-true rule as the other integer-coded flags.
                                        config?.isShowPizzaOfTheMonth = showPizzaOfTheMonth.toIntOrNull()?.let { it == 1 } ?: false
                                    }
                                    ConfigKeys.dynamicBannerKey -> {
                                        val dynamicBanner = configJson.get(paramValueKey).asString
                                        dynamicBanner?.let {
                                            val dynamicBannerType = object : TypeToken<ArrayList<DynamicBanner>>() {}.type
                                            // Banner and home-section rows each hold a JSON array,
                                            // parsed into typed lists through TypeTokens.
                                            config?.dynamicBanner = GsonInstrumentation.fromJson(Gson(), it, dynamicBannerType)
                                        }
                                    }
                                    ConfigKeys.dynamicHomeSectionsKey -> {
                                        val dynamicHomeSections = configJson.get(paramValueKey).asString
                                        dynamicHomeSections?.let {
                                            val dynamicHomeSectionType = object : TypeToken<ArrayList<DynamicHomeSection>>() {}.type
                                            config?.dynamicHomeSections = GsonInstrumentation.fromJson(Gson(), it, dynamicHomeSectionType)
                                        }
                                    }
                                    ConfigKeys.pizzaClubButtonKey -> {
                                        val pizzaClubButton = configJson.get(paramValueKey).asString
                                        pizzaClubButton?.let {
                                            // A single JSON object, so the class literal is enough
                                            // here, with no TypeToken.
                                            config?.pizzaClubButton = GsonInstrumentation.fromJson(Gson(), pizzaClubButton, PizzaClubButton::class.java)
                                        }
                                    }
                                    ConfigKeys.pizzaHighlightKey -> {
                                        val pizzaHighlight = configJson.get(paramValueKey).asString
                                        pizzaHighlight?.let {
                                            // This local type holds the highlight list type and
                                            // shadows the deserialize parameter of the same name
                                            // only inside this block.
                                            val type = object : TypeToken<ArrayList<PizzaHighlight>>() {}.type
                                            config?.pizzaHighlight = GsonInstrumentation.fromJson(Gson(), it, type)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when no exception was thrown. config is null here unless status was 1.
            return config

        }.getOrNull()
    }

}
