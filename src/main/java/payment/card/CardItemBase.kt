/*
 * Root of a closed set of card list entry types.
 */
package payment.card

sealed class CardItemBase
