package app.menu

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

/**
 * EdgeSpacingDecoration
 *
 * A RecyclerView.ItemDecoration for horizontal RecyclerViews
 * that sets spacing differently for the *first* and *last* items.
 *
 * The first item gets the end margin on its left side and the last item
 * gets it on its right side; every other item gets the start margin on both sides.
 */
class EdgeSpacingDecoration(
    context: Context,
    private val startMarginRes: Int = R.dimen.list_item_margin_small,
    private val endMarginRes: Int = R.dimen.list_item_margin_large
) : RecyclerView.ItemDecoration() {

    // Convert margin dimension IDs into actual pixel values
    private val startMarginPx =
        context.resources.getDimensionPixelSize(startMarginRes)

    /**
     * Both pixel sizes are resolved once, when the decoration is built, so a decoration created
     * before a configuration change keeps its old values.
     */
    private val endMarginPx =
        context.resources.getDimensionPixelSize(endMarginRes)

    /**
     * getItemOffsets()
     *
     * This method controls how much margin should be added to each child.
     *
     * What it does:
     * - Adds BIG margin at the start for the FIRST item.
     * - Adds BIG margin at the end for the LAST item.
     * - Adds SMALL margins on both sides for all middle items.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val itemPosition = parent.getChildAdapterPosition(view)
        val isFirst = (itemPosition == 0)
        // isLast is computed independently of isFirst. The when below decides which one wins when
        // both hold.
        val isLast = (itemPosition == state.itemCount - 1)

        // apply the large margin only on the outer side of the first/last items
        when {
            // When itemPosition equals both 0 and state.itemCount - 1, this branch is taken first, so
            // that single item gets endMarginPx on the left and only startMarginPx on the right.
            isFirst -> {
                // first item gets a large left margin and a normal right margin
                outRect.left = endMarginPx
                // Neighbours each add startMarginPx to a shared gap. With startMarginPx = 8 and
                // endMarginPx = 24, items sit 16 px apart and each outer edge gets 24 px.
                outRect.right = startMarginPx
            }
            isLast -> {
                // last item gets a normal left margin and a large right margin
                outRect.left = startMarginPx
                outRect.right = endMarginPx
            }
            else -> {
                // middle items get small margins on both sides
                outRect.right = startMarginPx
                // Only left and right are assigned in any branch, so this decoration sets no top
                // or bottom offset.
                outRect.left = startMarginPx
            }
        }
    }
}
