/*
 * Hosts the payment feature in a single navigation host. The view binding is inflated lazily the
 * first time onCreate reads it. The payment nav graph is then attached, with the launching
 * intent's extras passed as the start destination's arguments.
 */
package com.lanlenia.android.payment

import android.os.Bundle
import androidx.navigation.Navigation
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.PaymentBinding
import kotlin.LazyThreadSafetyMode

/**
 * Activity to hold payment screen.
 */
@AndroidEntryPoint
internal class PaymentActivity : Hilt_PaymentActivity() {
    companion object

    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds only while the binding is read on the
     * main thread, as onCreate does.
     */
    private val binding: PaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        PaymentBinding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Navigation.findNavController(this, R.id.fPaymentNavHost).setGraph(
            R.navigation.feature_payment_nav_graph,
            intent.extras
        )
    }
}
