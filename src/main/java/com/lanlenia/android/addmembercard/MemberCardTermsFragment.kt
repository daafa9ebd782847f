/*
 * Shows a terms screen inside the add-member-card flow and sends accept or decline back to the
 * hosting activity through OnTermAndConditionClick. The listener is captured in onAttach, and the
 * buttons are wired in onViewCreated. onViewCreated also turns on the host's loading indicator,
 * recolours the status bar and toolbar, and hides the button footer. The host fills in the text
 * with setTitle and reveals the buttons and progress bar with the public setters, which can only
 * be used once the view exists.
 */
package com.lanlenia.android.addmembercard

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.minor.pizzacompany.R
import app.binding2.TermsConditionBinding
import app.utils.applyColorFilter
import app.ui.util.getColorOrBlack
import viewbinding.viewBinding
import app.ui.ext.setVisible

class MemberCardTermsFragment :
        AddMemberCardHiltBaseFragment(R.layout.fragment_membercard_terms) {

    private val binding by viewBinding(TermsConditionBinding::bind)

    private var listener: OnTermAndConditionClick? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the interface, listener stays null and taps on accept
        // or decline do nothing.
        if (activity is OnTermAndConditionClick) {
            listener = activity as OnTermAndConditionClick
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val color =
            requireContext().getColorOrBlack(R.attr.colorPrimaryInverse)
        // If the menu has no help_menu item, or the item has no icon, tinting is skipped.
        menu.findItem(R.id.help_menu)?.icon?.setTint(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AddMemberCardView).showLoading()
        requireActivity().apply {
            val textColor = getColorOrBlack(R.attr.colorPrimaryInverse)
            val actionbarColor = getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark)
            //region edit statusbar color
            with(window) {
                // This assignment replaces all other system UI flags, leaving only dark status bar
                // icons drawn over the coloured bar.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                statusBarColor = actionbarColor
            }
            //endregion

            //region modify title color
            val toolbar = findViewById<View>(R.id.toolbar)
            // findViewById returns null when the activity has no toolbar view, so the is-check
            // also skips recolouring in that case.
            if (toolbar is Toolbar) {
                toolbar.setBackgroundColor(actionbarColor)
                toolbar.navigationIcon?.applyColorFilter(textColor)
                toolbar.setTitleTextColor(textColor)
            }
        }


        binding.declineButton.setOnClickListener {
            onDeclineClick(it)
        }

        binding.acceptButton.setOnClickListener {
            onAcceptClick(it)
        }

        // The accept and decline buttons stay hidden until a caller passes true to
        // setFooterVisible.
        setFooterVisible(false)
    }

    private fun onDeclineClick(view: View) {
        listener?.onTermsAction(false)
    }

    private fun onAcceptClick(view: View) {
        listener?.onTermsAction(true)
    }

    /**
     * Puts the given string into termsTextView; passing null shows empty text.
     */
    fun setTitle(title: String?) {
        binding.termsTextView.text = title
    }

    fun setFooterVisible(isVisible: Boolean) {
        binding.buttonLayout.setVisible(isVisible)

    }

    fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)

    }

    interface OnTermAndConditionClick {
        fun onTermsAction(isTermsAccepted: Boolean)
    }

    companion object {
        fun newInstance() = MemberCardTermsFragment()
    }
}
