package com.lanlenia.android.coupons

import android.os.Looper
import app.di.CartStoreProvider
import backend.StandInBackend
import com.lanlenia.android.authentication.AuthenticationService
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import dagger.hilt.EntryPoints
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The coupon and point jobs' start: the stand-in backend, and its seeded member signed in through the app's sign-in service. */
class SignedInMember {
    val backend = StandInBackend().apply { start(); pointAppHere() }
    val components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents

    fun signIn(email: String = "somchai@example.com"): SignedInMember {
        var done = false
        AuthenticationService(components.pizzaApi(), components.userSession(), CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication()))
            .loginWithPassword(email, "pizza1234", { done = true }, { throw AssertionError("sign-in failed: ${it?.message}") })
        waitFor { done }
        return this
    }

    /** Idles the main looper until the condition holds, while background calls come back. */
    fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }
}
