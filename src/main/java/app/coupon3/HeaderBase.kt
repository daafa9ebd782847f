/*
 * A sealed parent whose subclasses, such as Header, must be declared in this package and module.
 */
package app.coupon3

sealed class HeaderBase {
}
