package ui

import wo.Binder

/**
 * Adds no members of its own; all behaviour comes from Binder.
 */
class MarkerBinder : Binder
