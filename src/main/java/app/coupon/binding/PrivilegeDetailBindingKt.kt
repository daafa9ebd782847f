/*
 * Shows the coupon's HTML detail text with a read-more toggle that collapses it to four lines.
 * After the text is set, its line count is read at once if the view is already laid out, or else
 * from a one-shot layout listener. A main-dispatcher coroutine then decides whether the toggle
 * appears, and applyDescriptionLines serves both that first check and later clicks.
 */
package app.coupon.binding

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.minor.pizzacompany.R

import app.binding2.PrivilegeDetailBinding

import app.ui.ext.makeGone
import app.ui.ext.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PrivilegeDetailBinding.bindPrivilegeDetail(
    value: String?,
    lifecycleScope : LifecycleCoroutineScope
) {
    // A null or empty value hides the whole section and skips setting the text and the listeners.
    if(value==null|| value.isEmpty()) {
        root.makeGone()
    }
    else{
        tvPrivilegeDetailLabel.text = root.context.getString(R.string.label_coupon_detail)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPrivilegeDetail.text =  Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            tvPrivilegeDetail.text =  Html.fromHtml(value)
        }

        // The line count is only known after layout, so wait for it when needed.
        if (ViewCompat.isLaidOut(tvPrivilegeDetail) && !tvPrivilegeDetail.isLayoutRequested) {
            val lineCount = tvPrivilegeDetail.lineCount
            lifecycleScope.launch(Dispatchers.Main) {
                // With 6 lines the toggle appears and the text collapses to four; with 3 lines the
                // toggle stays hidden.
                val isMoreLess = lineCount > 4
                tvPrivilegeDetailReadMore.setVisible(isMoreLess)
                if (isMoreLess) applyDescriptionLines(lineCount)
            }
        } else {
            tvPrivilegeDetail.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes it fire once per bind, on the first layout
                    // after the text is set.
                    v.removeOnLayoutChangeListener(this)
                    val lineCount = tvPrivilegeDetail.lineCount
                    lifecycleScope.launch(Dispatchers.Main) {
                        val isMoreLess = lineCount > 4
                        tvPrivilegeDetailReadMore.setVisible(isMoreLess)
                        if (isMoreLess) applyDescriptionLines(lineCount)
                    }
                }
            })
        }
        tvPrivilegeDetailReadMore.setOnClickListener {
            // Passing the current maxLines makes this a toggle: 4 while collapsed takes the expand
            // branch, and Int.MAX_VALUE while expanded collapses again.
            applyDescriptionLines(tvPrivilegeDetail.maxLines)
        }
    }
}


/**
 * More than four collapses to four ellipsized lines with the read-more label; anything else
 * removes the limit and shows the show-less label.
 */
private fun PrivilegeDetailBinding.applyDescriptionLines(lineCount: Int) {
    if (lineCount > 4) {
        tvPrivilegeDetail.apply {
            maxLines = 4
            ellipsize = TextUtils.TruncateAt.END
        }
        tvPrivilegeDetailReadMore.text = root.context.getString(R.string.label_member_card_read_more)
    } else {
        tvPrivilegeDetail.apply {
            maxLines = Int.MAX_VALUE
        }
        tvPrivilegeDetailReadMore.text = root.context.getString(R.string.label_member_card_show_less)
    }
}
