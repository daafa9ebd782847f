package app.menu

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

/**
 * ItemSpacingDecoration
 *
 * A RecyclerView decoration that applies *uniform margins* to every single item
 * inside a RecyclerView.
 *
 * Every item gets the same horizontal spacing on its left and right sides
 * and the same vertical spacing on its top and bottom sides.
 */
class ItemSpacingDecoration(
    context: Context,
    private val startMarginRes: Int = R.dimen.list_item_margin_medium,
    private val endMarginRes: Int = R.dimen.list_item_margin_small
) : RecyclerView.ItemDecoration() {

    /**
     * Convert margin resource IDs (dp) into actual pixel values.
     */
    private val startMarginPx =
        context.resources.getDimensionPixelSize(startMarginRes)

    private val endMarginPx =
        context.resources.getDimensionPixelSize(endMarginRes)

    /**
     * getItemOffsets applies spacing around each item.
     *
     * - left / right : horizontal spacing
     * - top / bottom : vertical spacing
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // horizontal margins
        outRect.left = startMarginPx
        // Offsets do not depend on position. Two neighbours are separated by twice startMarginPx
        // (12 + 12 = 24 px when it is 12), while the outer edges get only 12 px.
        outRect.right = startMarginPx

        // vertical margins
        outRect.top = endMarginPx
        // Rows likewise sit twice endMarginPx apart. endMarginPx feeds only top and bottom;
        // startMarginPx feeds only left and right.
        outRect.bottom = endMarginPx
    }
}
