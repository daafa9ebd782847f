/*
 * Singleton implementing Banner2 that carries no data and has one shared instance.
 */
package app.action

object EmptyBanner : Banner2
