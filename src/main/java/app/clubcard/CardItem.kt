/*
 * A card-state variant that carries a MemberCard, which may be null.
 */
package app.clubcard

data class CardItem(val card: MemberCard?) : CardItemState()
