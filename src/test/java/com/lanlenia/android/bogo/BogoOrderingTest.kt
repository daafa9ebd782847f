package com.lanlenia.android.bogo

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.CartStoreProvider
import backend.StandInBackend
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.pizza.ComponentHostActivity
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModel
import constants.BogoArgumentKeys
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The buy-one-get-one deal: offered only while the server's configuration applies it, and added to the cart as one set. */
@RunWith(RobolectricTestRunner::class)
class BogoOrderingTest {

    private val backend = StandInBackend()
    private lateinit var components: AppComponents
    private lateinit var host: ComponentHostActivity

    @Before
    fun setUp() {
        backend.start()
        backend.pointAppHere()
        components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
        host = Robolectric.buildActivity(ComponentHostActivity::class.java).create().get()
    }

    @After
    fun tearDown() = backend.stop()

    /** Stores the configuration as the start screen does. */
    private fun loadConfiguration() = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
        .setPizzaConfig(components.pizzaApi().getConfigs().execute().body())

    private fun pizzas(): List<Pizza> {
        val list = ViewModelProvider(host)[PizzaListViewModel::class.java]
        list.categoryIdLiveData.value = 1
        list.messageLiveData.value = "meat"
        list.loadPizzaIfReady()
        repeat(200) { if (list.pizzasLiveData.value == null) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        return list.pizzasLiveData.value!!
    }

    @Test
    fun theDealIsOfferedOnlyWhileTheConfigurationAppliesIt() {
        backend.setConfig("applyBogo", "0")
        loadConfiguration()
        assertFalse(ViewModelProvider(host)[PizzaListViewModel::class.java].hasPendingRequest())
        backend.setConfig("applyBogo", "1")
        loadConfiguration()
        assertTrue(ViewModelProvider(host)[PizzaListViewModel::class.java].hasPendingRequest())
    }

    @Test
    fun theSecondPizzaCompletesTheSetInTheCart() {
        loadConfiguration()
        val (first, second) = pizzas()
        val option = ViewModelProvider(host)[BogoCalnoRixViewModel::class.java]
        option.readArguments(Bundle().apply {
            putParcelable(BogoArgumentKeys.firstPizzaKey, first)
            putParcelable(BogoArgumentKeys.secondPizzaKey, second)
        })
        option.addBogoToCart()

        val set = components.cart().cartItemList.value!!.single() as BogoPizza
        assertEquals(listOf(first.name, second.name), listOf(set.firstPizza?.name, set.secondPizza?.name))
    }
}
