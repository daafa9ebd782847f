/*
 * Inflates a new ActivityMyPointsBinding from the activity's layout inflater on every call, so
 * wrapping it in lazy makes that happen once.
 */
package com.lanlenia.android.points

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ActivityMyPointsBinding

internal class BindingProvider(
	private val activity: AppCompatActivity,
) : () -> ActivityMyPointsBinding {

	override fun invoke(): ActivityMyPointsBinding {
		return ActivityMyPointsBinding.inflate(activity.layoutInflater)
	}
}
