/*
 * Draws one small view per page of a ViewPager adapter inside this LinearLayout. It animates the
 * dot for the newly selected page in and the previously selected one out. Construction reads XML
 * attributes, fills any unset size or resource with a default, and inflates four animators: normal
 * in/out ones for page changes and zero-duration copies used while rebuilding. setViewPager must
 * run before setOnPageChangeListener; it rebuilds the children and registers the page listener.
 * createIndicators and selectPage both rely on mViewPager and on mCurrentPosition, the index of
 * the child drawn as selected.
 */
package com.lanlenia

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.lanlenia.R.animator as AnimatorResources
import app.locale.DrawableResources
import com.lanlenia.R.styleable as Styleable
import java.util.Objects
import kotlin.math.abs

class CircleIndicator : LinearLayout {

    private var mViewPager: ViewPager? = null

    /**
     * Played on a dot becoming selected; the out animator is this same resource run backwards
     * unless mAnimatorReverseResId is non-zero.
     */
    private var mAnimatorResId = AnimatorResources.scale_with_alpha

    /**
     * Zero means no separate reverse animator was given.
     */
    private var mAnimatorReverseResId = 0

    /**
     * Pixel sizes where -1 marks a value not set in XML, so initDefault can substitute the
     * default.
     */
    private var mIndicatorMargin = -1

    private var mIndicatorWidth = -1

    private var mIndicatorHeight = -1

    private var mAnimatorOut: Animator? = null

    private var mAnimatorIn: Animator? = null

    /**
     * Zero-duration copies of the out and in animators, used by createIndicators so a rebuilt row
     * shows each dot's end state at once.
     */
    private var mImmediateAnimatorOut: Animator? = null

    private var mImmediateAnimatorIn: Animator? = null

    private var mIndicatorBackgroundResId = DrawableResources.white_radius

    /**
     * Falls back to the selected drawable when no separate unselected one is given.
     */
    private var mIndicatorUnselectedBackgroundResId = DrawableResources.white_radius

    /**
     * Index of the child shown as selected, or -1 for none; selectPage uses it to find the dot to
     * animate out.
     */
    private var mCurrentPosition = -1

    /**
     * Both helpers are built with this view; the page listener is registered on the pager in
     * setViewPager and the observer is handed out by getDataSetObserver.
     */
    private val mAdapterDataObserver = AdapterDataObserver(this)

    private val mPageChangeListener = CircleViewPagerOnPageChangeListener(this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    // Accessors used by the page change listener and the data set observer
    fun rebuildViewPagerInternalIndicator(indicator: CircleIndicator) {
        indicator.createIndicators()
    }

    fun getViewPagerInternalIndicatorCurrentSelectedPosition(indicator: CircleIndicator) : Int {
        return indicator.mCurrentPosition
    }

    fun getViewPagerInternalIndicatorViewPager(indicator: CircleIndicator): ViewPager? {
        return indicator.mViewPager
    }

    fun setViewPagerInternalIndicatorCurrentSelectedPosition(indicator: CircleIndicator, position: Int) {
        indicator.mCurrentPosition = position
    }

    /**
     * readAttributes must run first: initDefault only replaces values still at their -1 or 0
     * defaults and inflates animators from the resource ids chosen by then.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        readAttributes(context, attrs)
        initDefault(context)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CircleIndicator)
        mIndicatorWidth = typedArray.getDimensionPixelSize(
            Styleable.CircleIndicator_ci_width, -1
        )
        mIndicatorHeight = typedArray.getDimensionPixelSize(
            Styleable.CircleIndicator_ci_height, -1
        )
        mIndicatorMargin = typedArray.getDimensionPixelSize(
            Styleable.CircleIndicator_ci_margin, -1
        )
        mAnimatorResId = typedArray.getResourceId(
            Styleable.CircleIndicator_ci_animator,
            AnimatorResources.scale_with_alpha
        )
        mAnimatorReverseResId = typedArray.getResourceId(
            Styleable.CircleIndicator_ci_animator_reverse, 0
        )
        mIndicatorBackgroundResId = typedArray.getResourceId(
            Styleable.CircleIndicator_ci_drawable,
            DrawableResources.white_radius
        )
        // Defaults to the selected drawable just resolved, so a single ci_drawable styles both
        // states.
        mIndicatorUnselectedBackgroundResId = typedArray.getResourceId(
            Styleable.CircleIndicator_ci_drawable_unselected,
            mIndicatorBackgroundResId
        )

        // Any value other than VERTICAL, including a missing attribute read as -1, gives
        // HORIZONTAL.
        val orientation = typedArray.getInt(
            Styleable.CircleIndicator_ci_orientation, -1
        )
        setOrientation(if (orientation == VERTICAL) VERTICAL else HORIZONTAL)
        val gravity = typedArray.getInt(
            Styleable.CircleIndicator_ci_gravity, -1
        )
        // A missing gravity, read as -1, centers the dots.
        setGravity(if (gravity >= 0) gravity else Gravity.CENTER)
        typedArray.recycle()
    }

    private fun initDefault(context: Context) {
        if (mIndicatorWidth < 0) {
            // Height and margin below also fall back to DEFAULT_INDICATOR_WIDTH, so each unset
            // value becomes 5 dp, e.g. 10 px at density 2.
            mIndicatorWidth = dpToPx(DEFAULT_INDICATOR_WIDTH.toFloat())
        }
        if (mIndicatorHeight < 0) {
            mIndicatorHeight = dpToPx(DEFAULT_INDICATOR_WIDTH.toFloat())
        }
        if (mIndicatorMargin < 0) {
            mIndicatorMargin = dpToPx(DEFAULT_INDICATOR_WIDTH.toFloat())
        }
        mAnimatorResId = if (mAnimatorResId == 0) AnimatorResources.scale_with_alpha else mAnimatorResId
        // Separate instances are inflated for the normal and immediate variants, so setting the
        // immediate copies to duration 0 leaves the page-change animations untouched.
        mAnimatorOut = createAnimatorOut(context)
        mImmediateAnimatorOut = createAnimatorOut(context)
        mImmediateAnimatorOut!!.duration = 0
        mAnimatorIn = createAnimatorIn(context)
        mImmediateAnimatorIn = createAnimatorIn(context)
        mImmediateAnimatorIn!!.duration = 0
        mIndicatorBackgroundResId =
            if (mIndicatorBackgroundResId == 0) DrawableResources.white_radius else mIndicatorBackgroundResId
        mIndicatorUnselectedBackgroundResId =
            if (mIndicatorUnselectedBackgroundResId == 0) mIndicatorBackgroundResId
            else mIndicatorUnselectedBackgroundResId
    }

    private fun createAnimatorOut(context: Context): Animator {
        // Without a reverse resource, the forward animator is loaded again with
        // ReverseInterpolator, so it plays from its end values back to its start.
        return if (mAnimatorReverseResId == 0) {
            AnimatorInflater.loadAnimator(context, mAnimatorResId).apply {
                interpolator = ReverseInterpolator()
            }
        } else {
            AnimatorInflater.loadAnimator(context, mAnimatorReverseResId)
        }
    }

    private fun createAnimatorIn(context: Context): Animator {
        return AnimatorInflater.loadAnimator(context, mAnimatorResId)
    }

    private fun createIndicators() {
        // Old children are discarded first, so repeated rebuilds never pile up dots.
        removeAllViews()
        // Needs mViewPager to be set; a missing adapter counts as zero pages and leaves the row
        // empty.
        val count = mViewPager!!.adapter?.count ?: 0
        if (count <= 0) {
            return
        }
        val currentItem = mViewPager!!.currentItem
        for (i in 0 until count) {
            // Only the pager's current item gets the selected drawable; mCurrentPosition is left
            // as is here and is set by setViewPager and selectPage.
            if (currentItem == i) {
                addIndicator(
                    mIndicatorBackgroundResId,
                    mImmediateAnimatorIn
                )
            } else {
                addIndicator(
                    mIndicatorUnselectedBackgroundResId,
                    mImmediateAnimatorOut
                )
            }
        }
    }

    private fun addIndicator(
        backgroundDrawableId: Int,
        animator: Animator?
    ) {
        if (animator == null) {
            return
        }
        // One animator is retargeted for every new dot; ending it while it runs first pushes its
        // final values onto the previous dot.
        if (animator.isRunning) {
            animator.end()
            animator.cancel()
        }
        val indicator = View(context)
        indicator.setBackgroundResource(backgroundDrawableId)

        // addView with a width and height creates this layout's own LayoutParams, which is why the
        // cast below holds.
        addView(indicator, mIndicatorWidth, mIndicatorHeight)
        val lp = indicator.layoutParams as LayoutParams
        // The margin goes on both sides, so neighbouring dots are 2 × mIndicatorMargin apart.
        lp.leftMargin = mIndicatorMargin
        lp.rightMargin = mIndicatorMargin
        indicator.layoutParams = lp
        animator.setTarget(indicator)
        animator.start()
    }

    fun selectPage(currentItem: Int) {
        // Without a pager or adapter, or with zero pages, nothing changes, mCurrentPosition
        // included.
        val count = mViewPager?.adapter?.count ?: 0
        if (count <= 0) {
            return
        }
        // Running animations are ended before retargeting, so their old dot is left at final
        // values rather than mid-animation.
        if (mAnimatorOut != null && mAnimatorOut!!.isRunning) {
            mAnimatorOut!!.end()
            mAnimatorOut!!.cancel()
        }
        if (mAnimatorIn != null && mAnimatorIn!!.isRunning) {
            mAnimatorIn!!.end()
            mAnimatorIn!!.cancel()
        }
        // getChildAt returns null for an out-of-range index, so a position of -1 or beyond the
        // child count skips the fade-out.
        val currentIndicator: View? = getChildAt(mCurrentPosition)
        if (currentIndicator != null && mCurrentPosition >= 0) {
            mAnimatorOut?.let {
                currentIndicator.setBackgroundResource(mIndicatorUnselectedBackgroundResId)
                it.setTarget(currentIndicator)
                it.start()
            }
        }
        val selectedIndicator: View? = getChildAt(currentItem)
        if (selectedIndicator != null) {
            selectedIndicator.setBackgroundResource(mIndicatorBackgroundResId)
            mAnimatorIn?.setTarget(selectedIndicator)
            mAnimatorIn?.start()
        }
        // Stored even when no child exists at currentItem.
        mCurrentPosition = currentItem
    }

    fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px, and at density
        // 2 gives 10.5, truncated to 10.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        // Throws NullPointerException with this message when setViewPager has not been called.
        Objects.requireNonNull(mViewPager, "can not find Viewpager , setViewPager first")
        // Removing before adding keeps the same listener from being registered twice.
        mViewPager!!.removeOnPageChangeListener(onPageChangeListener)
        mViewPager!!.addOnPageChangeListener(onPageChangeListener)
    }

    fun setViewPager(viewPager: ViewPager) {
        mViewPager = viewPager
        if (mViewPager != null && mViewPager!!.adapter != null) {
            // Reset so the coming selection has no earlier dot to animate out; the children built
            // next already show the current item as selected.
            mCurrentPosition = -1
            createIndicators()
            mViewPager?.removeOnPageChangeListener(mPageChangeListener)
            mViewPager?.addOnPageChangeListener(mPageChangeListener)
            // Hands the current item to the listener as the pager does on a selection, so the
            // first page takes the same path as later ones.
            mPageChangeListener.onPageSelected(mViewPager!!.currentItem)
        }
    }

    fun getDataSetObserver(): DataSetObserver {
        return mAdapterDataObserver
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageScrollStateChanged(state: Int) {}

    private inner class ReverseInterpolator : Interpolator {
        override fun getInterpolation(value: Float): Float {
            // Maps progress t to 1 - t, e.g. 0 → 1, 0.25 → 0.75, 1 → 0, so the animation runs
            // backwards.
            return abs(1.0f - value)
        }
    }

    companion object {

        /**
         * In dp; converted with dpToPx in initDefault.
         */
        private val DEFAULT_INDICATOR_WIDTH = 5
    }
}
