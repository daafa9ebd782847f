package states

import app.action.Request
import app.coupon3.NewsHeader

/**
 * The special-for-you coupons, when there are some.
 */
data class Success(
    val items: List<NewsHeader?>
) : Request
