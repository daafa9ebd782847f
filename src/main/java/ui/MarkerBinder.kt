/*
 * Declares an empty class that only implements the UiHelper interface.
 */
package ui

import uihelper.UiHelper

class MarkerBinder : UiHelper
