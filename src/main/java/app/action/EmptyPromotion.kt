/*
 * Singleton Promotion2 with no data; NavigateToPromotion is the variant that carries identifiers.
 */
package app.action

object EmptyPromotion : Promotion2
