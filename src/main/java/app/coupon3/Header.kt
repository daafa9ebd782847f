/*
 * Holds three integer values for a header and is a variant of the sealed HeaderBase.
 */
package app.coupon3

data class Header(val title: Int, val icon: Int, val position: Int) : HeaderBase() {
}
