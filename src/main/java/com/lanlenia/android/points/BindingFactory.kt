/*
 * Binds an already inflated view to MyPointsBinding, serving as a view-binding factory.
 */
package com.lanlenia.android.points

import android.view.View
import app.binding2.MyPointsBinding

internal object BindingFactory : (View) -> MyPointsBinding {

	override fun invoke(p1: View): MyPointsBinding {
		return MyPointsBinding.bind(p1)
	}
}
