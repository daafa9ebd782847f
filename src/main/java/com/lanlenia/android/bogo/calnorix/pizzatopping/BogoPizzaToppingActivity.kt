/*
 * Hosts the topping screen. On first creation it reads the pizza, the change-mode flag and the
 * pizza id from the launching intent, and places a BogoPizzaToppingFragment built from them in the
 * fragment container.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import app.adapter.listenForDynamicLink
import android.os.Bundle
import com.minor.pizzacompany.R
import com.lanlenia.android.common.base.BaseActivity
import com.lanlenia.android.common.entity.pizza.Pizza
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.slideOut
import app.ui.extensions.replaceFragment
import app.ui.extensions.setActionBarFlags
import constants.BogoArgumentKeys
import constants.Params

@AndroidEntryPoint
class BogoPizzaToppingActivity : Hilt_BogoPizzaToppingActivity() {

    override fun onBackPressed() {
        // super runs first, then slideOut plays the exit transition.
        super.onBackPressed()

        slideOut()
    }

    override fun onStart() {
        super.onStart()

        listenForDynamicLink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        setupToolbar()
        setTitle(getString(R.string.bogo_title_second_topping))
        setActionBarFlags(true)

        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // the fragment is added only once.
        if (savedInstanceState == null) {
            val pizza =
                    intent.extras?.getParcelable<Pizza?>(BogoArgumentKeys.pizzaKey())

            // Defaults to false when the intent has no extras.
            val isChangeMode =
                    intent.extras?.getBoolean(BogoArgumentKeys.changeModeKey(), false) ?: false

            val pizzaId =
                    intent.extras?.getString(Params.pizzaIdKey())

            replaceFragment(
                    BogoPizzaToppingFragment.newInstance(pizza, isChangeMode, pizzaId),
                    R.id.fragment_container,
                    false
            )
        }
    }
}
