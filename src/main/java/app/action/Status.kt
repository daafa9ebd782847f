package app.action

import app.coupon3.NewsHeader

/**
 * The flash deals, when there are some.
 */
data class Status(
    val flashDeals: List<NewsHeader?>
) : Banner2

typealias FlashDealsLoaded = Status
