/*
 * Extension helpers that switch a CouponShortcutView's activated state on or off.
 */
package app.ui.kit

import com.lanlenia.android.common.ui.CouponShortcutView

fun CouponShortcutView.activate() { isActivated = true }

fun CouponShortcutView.deactivate() { isActivated = false }
