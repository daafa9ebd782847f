/*
 * Shows the personal details screen as one fragment in a container and passes the User from the
 * launching intent to PersonalDetailsFragment. The fragment is only added on first creation,
 * because after recreation the fragment manager restores it, and adding it again would duplicate
 * it. Each onStart listens for dynamic links, and back press slides the screen out.
 */
package com.lanlenia.android.authentication

import android.os.Bundle
import android.view.Menu
import com.minor.pizzacompany.R
import com.lanlenia.android.usermanager.domain.models.User
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentContainerBinding
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import keys.UserExtras
import app.adapter.listenForDynamicLink
import app.ui.ext.setVisible

@AndroidEntryPoint
class PersonalDetailsActivity : Hilt_PersonalDetailsActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupStatusBar()
        setupToolbar()
        setTitle(R.string.label_auth_personal_details)

        if (savedInstanceState == null) {
            // If the intent has no user extra, null is passed to the fragment unchanged.
            replaceFragment(
                PersonalDetailsFragment.create(intent?.getParcelableExtra<User>(UserExtras.userKey)),
                R.id.fragment_container,
            )
        }
        binding.toolbarLayout.toolbar.setVisible()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.authentication, menu)
        return true
    }

    override fun onStart() {
        super.onStart()
        listenForDynamicLink()
    }

}
