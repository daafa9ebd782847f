/*
 * Stateless singleton of type Promotion2, so every reference is one instance.
 */
package app.action

object ClosePanel : Promotion2
