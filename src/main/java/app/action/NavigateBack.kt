/*
 * Stateless singleton of type Toast2, so every reference is one instance.
 */
package app.action

object NavigateBack : Toast2
