/*
 * Shows a full-screen invite screen with two buttons and passes each button's click to a callback
 * the caller supplies. create() does not give the callbacks to the new instance: it stores them in
 * companion fields that every instance reads when clicked. So whichever create() ran last decides
 * what any instance does. The layout is inflated in onCreateView and the listeners are attached in
 * onViewCreated, so the binding is always set before it is used.
 */
package com.lanlenia.android.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.minor.pizzacompany.R
import app.ui.extensions.setFragmentActionBarFlags
import app.binding2.FragmentInviteLoyaltyBinding

class ConnectOrSkipFragment :
    HiltCheckoutTracedFragment() {

    private lateinit var binding: FragmentInviteLoyaltyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view is built, so the full-screen dialog theme is
        // already in place when the layout is inflated.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the help menu on top of whatever the superclass puts in the menu; it only appears
        // because onViewCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.help, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setFragmentActionBarFlags()
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The share button runs the connect callback. Because of the safe call, a click does
        // nothing if create() never set a callback.
        binding.shareButton.setOnClickListener { onConnectClicked?.invoke(this) }
        // The copy button runs the skip callback, and it follows the same rule as the share
        // button.
        binding.copyButton.setOnClickListener { onSkipClicked?.invoke(this) }
    }

    companion object {

        // Listeners are held statically and replaced by each create() call.
        private var onConnectClicked: ((ConnectOrSkipFragment) -> Unit)? = null
        private var onSkipClicked: ((ConnectOrSkipFragment) -> Unit)? = null

        /**
         * Calling this again replaces the callbacks for every existing instance, not just the one
         * returned here.
         */
        fun create(onConnected: (ConnectOrSkipFragment) -> Unit, onSkipped: (ConnectOrSkipFragment) -> Unit): ConnectOrSkipFragment {
            val f = ConnectOrSkipFragment()
            onConnectClicked = onConnected
            onSkipClicked = onSkipped
            return f
        }
    }
}
