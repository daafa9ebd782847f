/*
 * Shows a horizontal row of dot images, one per item of a RecyclerView's adapter, with one dot
 * drawn as focused. Assigning mRecyclerView moves the data observer to the new adapter and
 * rebuilds the dots. A full data-change notification rebuilds them again. currentPosition selects
 * which dot updateSelection focuses and scrolls to. It is carried across save and restore in
 * SavedState.
 */
package com.lanlenia

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.R.dimen as Dimen
import app.locale.DrawableResources
import app.binding2.IndicatorBinding

class RecyclerViewIndicator : HorizontalScrollView {

    /**
     * Inflated in setUp from both constructors; it supplies the dot container and the inner scroll
     * view.
     */
    private lateinit var binding: IndicatorBinding
    private var recyclerView: RecyclerView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp(context)
    }

    /**
     * Clears and rebuilds every dot, always focusing the first one. For example, with 3 items it
     * creates dots 0, 1 and 2, and gives dots 0 and 1 a right margin, so none follows the last
     * dot. With no adapter or no items, the container ends up empty.
     */
    private fun updateIndicators() {
        binding.run {
            container.removeAllViews()
            val count = recyclerView?.adapter?.itemCount ?: 0
            for (i in 0 until count) {
                val iv = PizzaImageView(context).apply {
                    if (i == 0) {
                        setImageResource(DrawableResources.circle_indicator_focus)
                    } else {
                        setImageResource(DrawableResources.circle_indicator_unfocus)
                    }
                    val size = context.resources.getDimension(Dimen.activity_horizontal_margin_divided).toInt()
                    val layoutParams = LinearLayout.LayoutParams(size, size)
                    if (i != count - 1) layoutParams.rightMargin = context.resources.getDimension(Dimen.activity_vertical_margin_divided).toInt()
                    this.layoutParams = layoutParams

                }
                container.addView(iv)
            }
        }

    }

    private fun setUp(context: Context) {
        // Attaching to this view places the inflated layout inside the HorizontalScrollView as its
        // child.
        binding = IndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var currentPosition: Int = 0

    /**
     * The cast assumes the container holds only the PizzaImageView dots added by updateIndicators.
     * After restyling, it scrolls the inner scroll view to the right edge of the selected dot.
     */
    fun updateSelection() {
        val childCount = binding.container.childCount
        for (i in 0 until childCount) {
            val v = binding.container.getChildAt(i)
            if (v != null) {
                (v as PizzaImageView).apply {
                    if (i == currentPosition) setImageResource(DrawableResources.circle_indicator_focus)
                    else setImageResource(DrawableResources.circle_indicator_unfocus)
                }
            }
        }
        // Skips scrolling when there are no dots, or when a restored position is past the current
        // dot count.
        if (binding.container.childCount > 0 && currentPosition < binding.container.childCount) {
            val childAt = binding.container.getChildAt(currentPosition)
            if (childAt != null) {
                binding.scrollView.scrollTo(childAt.right, 0)
            }
        }
    }

    /**
     * Written to the parcel as the superclass state, then savedParcelable, then position. The
     * parcel constructor must read them back in that same order.
     */
    class SavedState : AbsSavedState {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(parcel, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        private var savedParcelable: Parcelable? = null
        var position = 0

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // When no loader is given, it falls back to the class loader of
            // RecyclerView.LayoutManager.
            savedParcelable = parcel.readParcelable(loader ?: RecyclerView.LayoutManager::class.java.classLoader)
            position = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeParcelable(savedParcelable, 0)
            dest.writeInt(position)
        }

        /**
         * Copies only savedParcelable; position is left as it was.
         */
        fun copyFrom(other: SavedState) {
            savedParcelable = other.savedParcelable
        }

    }

    /**
     * States of another type go straight to the superclass. Only currentPosition is restored here;
     * the dots change when updateSelection is next called.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val savedState = state
        this.savedState = savedState
        savedState.run {
            super.onRestoreInstanceState(this.superState)
            currentPosition = position
        }
    }

    /**
     * The last restored state, kept so that its savedParcelable can be carried into the next save.
     */
    private var savedState: SavedState? = null

    /**
     * Returns null when the superclass supplies no state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState: SavedState? = superState?.run {
            SavedState(superState).apply {
                position = currentPosition
            }
        }
        this.savedState?.apply { savedState?.copyFrom(this) }
        return savedState
    }

    /**
     * Only onChanged is overridden, so range notifications such as item inserts or removals do not
     * rebuild the dots.
     */
    val datasetObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            updateIndicators()
        }
    }
    private var lastRecyclerView: RecyclerView? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * The old adapter is unregistered before the new one is registered, so one adapter never holds
     * this observer twice. The adapter is captured when this property is assigned, so a later
     * adapter swap on the same RecyclerView is not followed. Assigning null unregisters the
     * observer and empties the dots.
     */
    var mRecyclerView: RecyclerView?
        get() = lastRecyclerView
        set(currentRecyclerView) {
            observedAdapter?.unregisterAdapterDataObserver(datasetObserver)
            recyclerView = currentRecyclerView
            observedAdapter = recyclerView?.adapter
            observedAdapter?.registerAdapterDataObserver(datasetObserver)
            updateIndicators()
            lastRecyclerView = currentRecyclerView
        }
}
