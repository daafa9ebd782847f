package com.lanlenia.android.coupons

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.CartStoreProvider
import backend.StandInBackend
import com.lanlenia.android.authentication.AuthenticationService
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.lanlenia.android.onboarding.OnBoardingViewModelKey
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Clock

/** A screen host whose view models come from the application's component, as the coupon and point screens' do. */
class CouponScreenHost : ComponentActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = components.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)
}

/**
 * The coupon and point jobs' start: the stand-in backend, and its seeded member signed in through the app's sign-in service.
 * The backend's clock may be given, for jobs that follow an order as time passes.
 */
class SignedInMember(clock: Clock = Clock.systemDefaultZone()) {
    val backend = StandInBackend(clock = clock).apply { start(); pointAppHere() }
    val components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
    private val host by lazy { Robolectric.buildActivity(CouponScreenHost::class.java).create().get() }

    fun signIn(email: String = "somchai@example.com"): SignedInMember {
        var done = false
        AuthenticationService(components.pizzaApi(), components.userSession(), CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication()))
            .loginWithPassword(email, "pizza1234", { done = true }, { throw AssertionError("sign-in failed: ${it?.message}") })
        waitFor { done }
        return this
    }

    /** Onboarding done, as by a member who has opened the app before. */
    fun pastOnboarding(): SignedInMember {
        components.viewModelOf<OnBoardingViewModel>(OnBoardingViewModelKey.getKey()).completeOnBoarding()
        return this
    }

    /** A saved home address, in store 1's delivery area. */
    fun saveHomeAddress(): SignedInMember {
        components.pizzaApi().createAddress(CreateAddressRequest("Home", null, null, null, null, null, true,
            "0812345678", null, null, null, "13.7262", "100.5671", null, null, null)).execute()
        return this
    }

    inline fun <reified T : ViewModel> viewModel(): T = viewModel(T::class.java)

    fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(host)[type]

    /** Idles the main looper until the condition holds, while background calls come back. */
    fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }
}
