package app.action

/**
 * An interface with no members, the type of a screen's events; implemented by ClearErrors, DismissDialog, NavigateToFlashDealsDetail and others.
 */
interface CouponsUiState
