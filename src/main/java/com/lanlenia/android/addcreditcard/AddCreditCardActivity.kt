package com.lanlenia.android.addcreditcard

import android.os.Bundle
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts AddCreditCardFragment, which shares this activity's view model and returns the added card
 * to the caller under "credit_card_object".
 */
@AndroidEntryPoint
class AddCreditCardActivity : Hilt_AddCreditCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        title = getString(R.string.label_member_card_add_new_credit_card)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AddCreditCardFragment.newInstance())
                .commitNow()
        }
    }
}
