/*
 * Singleton ViewState with no data, one of several such objects, alongside ShowEmpty and
 * ShowLoading2.
 */
package app.action

object EmptyViewState : ViewState
