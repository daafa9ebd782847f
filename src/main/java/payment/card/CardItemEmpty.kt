/*
 * Single shared card list entry that carries no card data.
 */
package payment.card

object CardItemEmpty : CardItemBase()
