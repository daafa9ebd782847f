package com.lanlenia.android.pizza

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.StandInBackend
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModel
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModel
import constants.PanType
import constants.PizzaSize
import constants.ToppingType
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen host whose view models come from the application's component, as a Hilt activity's do. */
class ComponentHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = components.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)
}

/** Choosing, customising and adding pizzas, through the view models that the component builds, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PizzaOrderingTest {

    private val backend = StandInBackend()
    private lateinit var host: ComponentHostActivity

    @Before
    fun setUp() {
        backend.start()
        backend.pointAppHere()
        host = Robolectric.buildActivity(ComponentHostActivity::class.java).create().get()
    }

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified T : ViewModel> viewModel() = ViewModelProvider(host)[T::class.java]

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) { if (!done()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(what, done())
    }

    @Test
    fun pizzasOfAFilterAreListedWithTheirHalfAndHalfSubset() {
        val list = viewModel<PizzaListViewModel>()
        list.categoryIdLiveData.value = 1
        list.messageLiveData.value = "seafood"
        list.loadPizzaIfReady()
        waitFor("pizzas listed") { list.pizzasLiveData.value != null }
        assertEquals(listOf("Seafood deluxe", "Tom yum shrimp"), (0 until list.getCount(PanType.FULL_PAN)).map { list.getName(PanType.FULL_PAN, it) })
        assertEquals(listOf("Seafood deluxe"), (0 until list.getCount(PanType.HALF_N_HALF)).map { list.getName(PanType.HALF_N_HALF, it) })
    }

    @Test
    fun aPizzaInTheChosenSizeAndCrustGoesToTheCart() {
        val option = viewModel<CalnoRixViewModel>()
        option.loadSauces()
        option.selectedQuantityLive.value = 2
        option.addToCart()
        waitFor("pizza loaded") { option.pizzaLeftLiveData.value != null }
        option.selectedSizeLive.value = PizzaSize.LARGE
        option.setCrustOrDefault()
        option.selectCrust(option.crustLiveData.value!!)
        option.quantityLive.value = 2
        assertEquals("฿ 798", option.priceLabel)
        option.addSinglePizza()

        val pizza = option.cartItemList.value!!.single() as Pizza
        assertEquals("Pepperoni", pizza.name)
        assertEquals(2, pizza.quantity)
        assertEquals(PizzaSize.LARGE.sizeValue(), pizza.selectedCrust?.size)
    }

    @Test
    fun anExtraToppingIsPricedOnTopOfThePizza() {
        val option = viewModel<CalnoRixViewModel>()
        option.selectedQuantityLive.value = 1
        option.addToCart()
        waitFor("pizza loaded") { option.pizzaLeftLiveData.value != null }
        option.selectedSizeLive.value = option.defaultSize
        option.setCrustOrDefault()
        option.selectCrust(option.crustLiveData.value!!)
        val customization = viewModel<PizzaCustomizationViewModel>()
        customization.pizza.value = option.pizzaLeftLiveData.value
        customization.price = 299
        customization.defaultIngredients.value = mutableListOf()
        customization.loadIngredients()
        waitFor("toppings loaded") { !customization.ingredients.value.isNullOrEmpty() }
        val extra = customization.removedIngredients!!.first()
        customization.setIngredientAmount(extra, 1)
        assertEquals("฿ ${299 + extra.getIngredientPrice(PizzaSize.MEDIUM, true)}", customization.totalPriceText)
    }

    @Test
    fun twoHalvesGoToTheCartAsOneHalfAndHalfPizza() {
        val toppings = viewModel<PizzaToppingViewModel>()
        toppings.toppingType = ToppingType.PIZZA_HNH
        toppings.pizzaHnHId = 1
        toppings.crustAndSizeId = 11
        toppings.loadItems("")
        waitFor("halves loaded") { toppings.pizzaHnHsLiveData.value != null }
        val pair = toppings.pizzaHnHsLiveData.value!!.first { it.rightPizza.name == "Pepperoni" }

        val option = viewModel<CalnoRixViewModel>()
        option.panType = PanType.HALF_N_HALF
        option.pizzaLeftLiveData.value = pair.leftPizza
        option.pizzaRightLiveData.value = pair.rightPizza
        option.selectedSizeLive.value = option.defaultSize
        option.setCrustOrDefault()
        option.addPizzaPair()

        val item = option.cartItemList.value!!.single() as PizzaHnH
        assertEquals(listOf("Hawaiian", "Pepperoni"), listOf(item.leftPizza.name, item.rightPizza.name))
    }
}
