/*
 * Recognises app deep links and turns them into navigation. One file-level UriMatcher, filled once
 * on first use, maps each accepted host-and-path shape to an integer code, and each is* predicate
 * re-runs the match against one code. route and dispatch test those predicates in a fixed when
 * order, so only the first true branch runs. A URI that matches nothing does nothing, except that
 * dispatch falls back to a generic URL check. route acts directly on the Activity, while dispatch
 * hands the extracted text to whichever optional callbacks the caller supplies.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.webkit.URLUtil
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.pizza.pizzalist.PizzaListActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.lanlenia.android.selectstore.SelectStoreActivity
import app.textutil.toIntOrUnset
import constants.ArgumentKeys
import constants.Params
import keys.SelectStoreKeys
import ui.navigation.AuthenticationNavigator
import ui.navigation.MenuNavigator
import ui.navigation.OrderStatusNavigator

/**
 * Codes are only labels that tie each pattern to its predicate below. The same code is registered
 * under every accepted authority, so all forms of a link reach the same branch. UriMatcher
 * compares authority and path only, not the scheme. # accepts one segment of digits and * accepts
 * one segment of any text.
 */
private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
    addURI("shop.example", "pizza/#", 0)
    addURI("shop.example", "torvetia/*", 11)
    addURI("shop.example", "promotion/*/#", 1)
    addURI("shop.example", "categories/*", 2)
    addURI("shop.example", "promocode/*", 3)
    addURI("shop.example", "event/*", 4)
    addURI("shop.example", "findStore", 6)
    addURI("shop.example", "hawaiian_challenge", 8)
    addURI("shop.example", "loyalty", 9)
    addURI("shop.example", "signup", 10)
    addURI("shop.example", "inbox", 12)
    addURI("shop.example", "tracker/#", 13)
    addURI("shop.example", "pickup", 14)
    addURI("shop.example", "home", 15)
    addURI("shop.example", "coupons", 16)
    addURI("shop.example", "exclusives", 5)
    // These literal sub-paths cannot clash with coupons above, because that pattern has one
    // segment and these have two.
    addURI("shop.example", "coupons/flashcoupon", 17)
    addURI("shop.example", "coupons/readytouse", 18)
    addURI("shop.example", "coupons/specialforyou", 19)
    addURI("shop.example", "coupons/usepoints", 20)
    addURI("shop.example", "crossed_brand_game", 21)
    addURI("shop.example", "thepizzaclub", 22)
    // With two trailing segments the code is 23 and with one it is 25, so the segment count alone
    // picks the pizza-club branch.
    addURI("shop.example", "thepizzaclub_link/*/*", 23)
    addURI("shop.example", "thepizzaclub_link/*", 25)
    // for lunar new year

    addURI("shop.example","chinese-newyear",24)
    // staging host
    addURI("preview-links.example", "pizza/#", 0)
    // The same table is repeated for the preview host, so its links reach the same branches as the
    // production host.
    addURI("preview-links.example", "torvetia/*", 11)
    addURI("preview-links.example", "promotion/*/#", 1)
    addURI("preview-links.example", "categories/*", 2)
    addURI("preview-links.example", "promocode/*", 3)
    addURI("preview-links.example", "event/*", 4)
    addURI("preview-links.example", "findStore", 6)
    addURI("preview-links.example", "hawaiian_challenge", 8)
    addURI("preview-links.example", "loyalty", 9)
    addURI("preview-links.example", "signup", 10)
    addURI("preview-links.example", "inbox", 12)
    addURI("preview-links.example", "tracker/#", 13)
    addURI("preview-links.example", "pickup", 14)
    addURI("preview-links.example", "home", 15)
    addURI("preview-links.example", "coupons", 16)
    addURI("preview-links.example", "exclusives", 5)
    addURI("preview-links.example", "coupons/flashcoupon", 17)
    addURI("preview-links.example", "coupons/readytouse", 18)
    addURI("preview-links.example", "coupons/specialforyou", 19)
    addURI("preview-links.example", "coupons/usepoints", 20)
    addURI("preview-links.example", "crossed_brand_game", 21)
    addURI("preview-links.example", "thepizzaclub", 22)
    addURI("preview-links.example", "thepizzaclub_link/*/*", 23)
    addURI("preview-links.example", "thepizzaclub_link/*", 25)

    addURI("preview-links.example","chinese-newyear",24)
    // links whose first part is taken as the authority
    addURI("pizza", "#", 0)
    addURI("torvetia", "*", 11)
    addURI("promotion", "*/#", 1)
    addURI("categories", "*", 2)
    addURI("promocode", "*", 3)
    addURI("event", "*", 4)
    addURI("findStore", null, 6)
    addURI("hawaiian_challenge", null, 8)
    addURI("loyalty", null, 9)
    addURI("signup", null, 10)
    addURI("inbox", null, 12)
    addURI("tracker", "#", 13)
    addURI("pickup", null, 14)
    addURI("home", null, 15)
    addURI("coupons", null, 16)
    addURI("exclusives", null, 5)
    addURI("coupons", "flashcoupon", 17)
    addURI("coupons", "readytouse", 18)
    addURI("coupons", "specialforyou", 19)
    addURI("coupons", "usepoints", 20)
    addURI("crossed_brand_game", null, 21)
    addURI("thepizzaclub", null, 22)
    addURI("thepizzaclub_link", "*/*", 23)
    addURI("thepizzaclub_link", "*", 25)

    addURI("chinese-newyear",null,24)
  
}

/**
 * Navigates from the given activity for a recognised link. Some branches start their screen with
 * an explicit Intent. Others call MainActivity or a navigator interface through a safe cast, and
 * the link is dropped silently when the activity is not of that type.
 */
fun Uri.route(activity: Activity) {
    when {
        // Each predicate compares against a distinct code, so at most one branch can be true and
        // the branch order does not change the outcome.
        isPromoCode() -> {
            val intent = Intent(activity, CartActivity::class.java)
            intent.putExtra(ArgumentKeys.promoCodeKey(), lastPathSegment)
            activity.startActivity(intent)
        }
        isPizza() -> {
            val intent = Intent(activity, CalnoRixActivity::class.java)
            // # guarantees digits, but a number too large for Int makes toIntOrNull return null.
            intent.putExtra("pizza_id", lastPathSegment?.toIntOrNull())
            activity.startActivity(intent)
        }
        isTorveTia() -> {
            val intent = Intent(activity, PizzaListActivity::class.java)
            intent.putExtra(Params.torveTiaKey(), lastPathSegment)
            activity.startActivity(intent)
        }
        isPromotion() -> {
            PromotionSetActivity.launch(
                activity,
                promotionId = pathSegments[pathSegments.size - 1].toIntOrNull().toIntOrUnset(),
                categorySlug = pathSegments[pathSegments.size - 2] ?: ""
            )
        }
        isCategories() -> {
            (activity as? MainActivity)?.openCategory(lastPathSegment ?: "")
        }
        isFindStore() -> {
            val intent = Intent(activity, SelectStoreActivity::class.java)
            intent.putExtra(SelectStoreKeys.key(), false)
            activity.startActivity(intent)
        }
        isLoyalty() -> {
            (activity as? MenuNavigator)?.navigateToRegisterLoyalty(isDeeplink = true)
        }
        isSignup() -> {
            (activity as? AuthenticationNavigator)?.requestAuthentication()
        }
        isInbox() -> {
            (activity as? MainActivity)?.navigateToInbox(true)
        }
        isTracker() -> {
            // A run of digits that overflows Int gives null, and then no screen opens.
            val orderId = lastPathSegment?.toIntOrNull()
            if (orderId != null) {
                (activity as? OrderStatusNavigator)?.openOrderStatus(orderId)
            }
        }
        isPickup() -> {
            (activity as? MainActivity)?.openLocationMap()
        }
        isHome() -> {
            // Unlike most branches this one needs no cast; MainActivity is started from any
            // activity.
            MainActivity.start(activity)
        }
        isCoupons() -> {
            (activity as? MainActivity)?.navigateToMyCoupons()
        }
        isExclusives() -> {
            (activity as? MainActivity)?.navigateToMyCoupons("EXCLUSIVE_FLOW")
        }
        isFlashCoupon() -> {
            (activity as? MainActivity)?.navigateToMyCoupons("flashcoupon")
        }
        isReadyToUse() -> {
            (activity as? MainActivity)?.navigateToMyCoupons("readytouse")
        }
        isSpecialForYou() -> {
            (activity as? MainActivity)?.navigateToMyCoupons("specialforyou")
        }
        isUsePoints() -> {
            (activity as? MainActivity)?.navigateToMyCoupons("usepoints")
        }
        isThePizzaClub() -> {
            (activity as? MainActivity)?.openPizzaClub()
        }
        // Two-segment form: thepizzaclub_link/gold/123 passes gold, then 123. getOrNull with the
        // elvis yields an empty string instead of throwing if a segment is absent.
        isThePizzaClubLink() -> {
            (activity as? MainActivity)?.submitCardDetails(
                pathSegments.getOrNull(pathSegments.size - 2) ?: "",
                pathSegments.getOrNull(pathSegments.size - 1) ?: ""
            )
        }
        // Short form: thepizzaclub_link/gold passes gold as the first argument and an empty second
        // one.
        isThePizzaClubShortLink() -> {
            (activity as? MainActivity)?.submitCardDetails(
                pathSegments.getOrNull(pathSegments.size - 1) ?: "",
                ""
            )
        }
        isChineseNewYear() ->{
            // open in the browser
            (activity as? MainActivity)?.openUrlInBrowser("shop.example/${pathSegments.getOrNull(pathSegments.size - 1)?: ""}")
        }
    }
}

fun Uri.dispatch(
    onPromoCode: ((promoCode: String) -> Unit)? = null,
    onPizza: ((pizzaId: String) -> Unit)? = null,
    onTorveTia: ((filterName: String) -> Unit)? = null,
    onPromotion: ((title: String, id: String) -> Unit)? = null,
    onCategories: ((category: String) -> Unit)? = null,
    onFindStore: ((link: String) -> Unit)? = null,
    onLoyalty: ((link: String) -> Unit)? = null,
    onSignup: (() -> Unit)? = null,
    onValidUrl: ((url: Uri) -> Unit)? = null,
    onInbox: (() -> Unit)? = null,
    onPickup: (() -> Unit)? = null,
    onHome: (() -> Unit)? = null,
    onCoupons: (() -> Unit)? = null,
    onExclusives: (() -> Unit)? = null,
    onFlashCoupon: (() -> Unit)? = null,
    onReadyToUse: (() -> Unit)? = null,
    onSpecialForYou: (() -> Unit)? = null,
    onUsePoints: (() -> Unit)? = null,
    onCrossedBrandGame: (() -> Unit)? = null,
    onThePizzaClub: (() -> Unit)? = null,
    onThePizzaClubLink: ((type: String, memberId: String) -> Unit)? = null,
    onChineseNewYear:( () -> Unit) ?= null ) {
    
    (lastPathSegment ?: "").let {
        when {
            isPromoCode() -> {
                onPromoCode?.invoke(it)
            }
            isPizza() -> {
                onPizza?.invoke(it)
            }
            isTorveTia() -> {
                onTorveTia?.invoke(it)
            }
            isPromotion() -> {
                // Passes the second-to-last segment as title and the last as id, both raw strings:
                // promotion/summer/42 gives (summer, 42).
                onPromotion?.invoke(pathSegments[pathSegments.size - 2], pathSegments[pathSegments.size - 1])
            }
            isCategories() -> {
                onCategories?.invoke(it)
            }
            isFindStore() -> {
                onFindStore?.invoke(it)
            }
            isLoyalty() -> {
                onLoyalty?.invoke(it)
            }
            isSignup() -> {
                onSignup?.invoke()
            }
            isInbox() -> {
                onInbox?.invoke()
            }
            isPickup() -> {
                onPickup?.invoke()
            }
            isHome() -> {
                onHome?.invoke()
            }
            isCoupons() -> {
                onCoupons?.invoke()
            }
            isExclusives() -> {
                onExclusives?.invoke()
            }
            isFlashCoupon() -> {
                onFlashCoupon?.invoke()
            }
            isReadyToUse() -> {
                onReadyToUse?.invoke()
            }
            isSpecialForYou() -> {
                onSpecialForYou?.invoke()
            }
            isUsePoints() -> {
                onUsePoints?.invoke()
            }
            isCrossedBrandGame() -> {
                onCrossedBrandGame?.invoke()
            }
            isThePizzaClub() -> {
                onThePizzaClub?.invoke()
            }
            isThePizzaClubLink() -> {
                onThePizzaClubLink?.invoke(pathSegments.getOrNull(pathSegments.size - 2) ?: "", pathSegments.getOrNull(pathSegments.size - 1) ?: "")
            }
            isThePizzaClubShortLink() -> {
                // The short form reuses onThePizzaClubLink, passing the single segment as type and
                // an empty memberId.
                onThePizzaClubLink?.invoke(pathSegments.getOrNull(pathSegments.size - 1) ?: "", "")
            }
            isChineseNewYear() -> {
                onChineseNewYear?.invoke()
            }

            // This fallback is tried only after every matcher branch fails, so listed links never
            // reach it. An https tracker link, which has no branch here, is passed back whole if
            // URLUtil accepts it.
            isValidUrl() -> onValidUrl?.invoke(this)
        }
    }
}

/**
 * Each predicate runs a fresh match against the shared table, so one when can match the same URI
 * many times.
 */
fun Uri.isPromoCode(): Boolean {
    return uriMatcher.match(this) == 3
}

fun Uri.isPizza(): Boolean {
    return uriMatcher.match(this) == 0
}

fun Uri.isTorveTia(): Boolean {
    return uriMatcher.match(this) == 11
}

fun Uri.isPromotion(): Boolean {
    return uriMatcher.match(this) == 1
}

fun Uri.isCategories(): Boolean {
    return uriMatcher.match(this) == 2
}

fun Uri.isFindStore(): Boolean {
    return uriMatcher.match(this) == 6
}

fun Uri.isLoyalty(): Boolean {
    return uriMatcher.match(this) == 9
}

fun Uri.isSignup(): Boolean {
    return uriMatcher.match(this) == 10
}

/**
 * Does not use the matcher table; the result depends only on URLUtil's check of the full string.
 */
fun Uri.isValidUrl(): Boolean {
    return URLUtil.isValidUrl(this.toString())
}

fun Uri.isInbox(): Boolean {
    return uriMatcher.match(this) == 12
}

/**
 * Only route uses this; dispatch has no tracker branch.
 */
fun Uri.isTracker(): Boolean {
    return uriMatcher.match(this) == 13
}

fun Uri.isPickup(): Boolean {
    return uriMatcher.match(this) == 14
}

fun Uri.isHome(): Boolean {
    return uriMatcher.match(this) == 15
}

fun Uri.isCoupons(): Boolean {
    return uriMatcher.match(this) == 16
}

fun Uri.isExclusives(): Boolean {
    return uriMatcher.match(this) == 5
}

fun Uri.isFlashCoupon(): Boolean {
    return uriMatcher.match(this) == 17
}

fun Uri.isReadyToUse(): Boolean {
    return uriMatcher.match(this) == 18
}

fun Uri.isSpecialForYou(): Boolean {
    return uriMatcher.match(this) == 19
}

fun Uri.isUsePoints(): Boolean {
    return uriMatcher.match(this) == 20
}

/**
 * Only dispatch uses this; route has no branch for code 21.
 */
fun Uri.isCrossedBrandGame(): Boolean {
    return uriMatcher.match(this) == 21
}

fun Uri.isThePizzaClub(): Boolean {
    return uriMatcher.match(this) == 22
}

fun Uri.isThePizzaClubLink(): Boolean {
    return uriMatcher.match(this) == 23
}

fun Uri.isThePizzaClubShortLink(): Boolean {
    return uriMatcher.match(this) == 25
}
fun Uri.isChineseNewYear():Boolean{
    return uriMatcher.match(this) ==24
}
