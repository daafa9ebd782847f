package uihelper

/**
 * The UI helper that AppModule provides (MarkerBinder); it has no members of its own.
 */
interface UiHelper
