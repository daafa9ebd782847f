/*
 * Stateless singleton of type Alert, so every reference is one instance.
 */
package app.action

object PullToRefresh : Alert
