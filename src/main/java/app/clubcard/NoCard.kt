/*
 * A singleton CardItemState that carries no data, unlike CardItem.
 */
package app.clubcard

object NoCard : CardItemState()
