/*
 * Supplies the activity's view binding by inflating the fragment-container layout from the given
 * activity's layout inflater.
 */
package com.lanlenia.android.creditcard

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.binding2.FragmentContainerBinding

class ActivityBindingInflater(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding = FragmentContainerBinding.inflate(activity.layoutInflater)
}
