package app.action

import com.lanlenia.android.menu.entity.PizzaHighlight

/**
 * The pizza highlights of the home menu.
 */
data class ShowPizzaHighlights(
    val highlights: List<PizzaHighlight>
) : Action, ViewState
