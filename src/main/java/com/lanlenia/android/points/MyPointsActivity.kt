/*
 * Hosts the points screen. Its activity binding is inflated lazily on first use in onCreate and
 * set as the content view. The companion launch starts the activity with a slide-in transition.
 */
package com.lanlenia.android.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlin.LazyThreadSafetyMode.NONE
import app.ui.extensions.slideIn

internal class MyPointsActivity : Hilt_MyPointsActivity() {

	/**
	 * NONE skips locking; the binding is first read in onCreate.
	 */
	private val bindingLazy = lazy(NONE, BindingProvider(this))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
	}

	private val binding by bindingLazy

	companion object {

		fun launch(activity: Activity) {
			val intent = Intent(activity, MyPointsActivity::class.java)
			activity.startActivity(intent)
			activity.slideIn()
		}
	}
}
