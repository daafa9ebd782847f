/*
 * Singleton Sheet with no state; every reference points to the one shared instance.
 */
package app.action

object EmptySheet : Sheet
