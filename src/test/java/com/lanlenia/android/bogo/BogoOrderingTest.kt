/*
 * Tests the buy-one-get-one deal mostly through its view models, each fetched with
 * ViewModelProvider(host) from a bare activity. Within a test, that owner hands back the same
 * instance of each class. Most tests first store the server configuration with loadConfiguration,
 * list pizzas through pizzas() and then drive the option, topping, sticker and customisation view
 * models in the order their screens would. The tests on dialog restore and on opening the
 * customisation build real BogoCalnoRixActivity instances. waitFor is the shared poll on the main
 * looper.
 */
package com.lanlenia.android.bogo

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.CartStoreProvider
import app.ui.ext.lastClickTime
import backend.StandInBackend
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel
import com.lanlenia.android.bogo.calnorix.dorlazo.StickerViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationActivity
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationFragment
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzatopping.BogoPizzaToppingViewModel
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.coupons.CouponScreenHost
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModel
import com.minor.pizzacompany.R
import constants.BogoArgumentKeys
import constants.Params
import constants.PizzaSize
import dagger.hilt.EntryPoints
import dorlazo.dialog.StickerDialogFragment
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
import java.time.Duration

/**
 * The buy-one-get-one deal: offered only while the server's configuration applies it, customised and given a sticker
 * pizza by pizza, and added to the cart as one set.
 */
@RunWith(RobolectricTestRunner::class)
class BogoOrderingTest {

    private val backend = StandInBackend()
    private lateinit var components: AppComponents
    private lateinit var host: CouponScreenHost

    @Before
    fun setUp() {
        backend.start()
        backend.pointAppHere()
        // The app's Hilt entry point, cast so that the tests reach the API, the cart and the other
        // components.
        components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
        // Only created, never resumed: it serves just as the owner of the view models.
        host = Robolectric.buildActivity(CouponScreenHost::class.java).create().get()
    }

    @After
    fun tearDown() = backend.stop()

    /** Stores the configuration as the start screen does. */
    private fun loadConfiguration() = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
        .setPizzaConfig(components.pizzaApi().getConfigs().execute().body())

    /**
     * Polls up to 200 times, 25 ms apart (five seconds of sleep), draining the main looper between
     * checks; [what] names the failed wait.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) { if (!done()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(what, done())
    }

    private fun pizzas(): List<Pizza> {
        val list = ViewModelProvider(host)[PizzaListViewModel::class.java]
        // The list loads only once both the category and the search message are set; both are set
        // on the main thread before the call.
        list.categoryIdLiveData.value = 1
        list.messageLiveData.value = "meat"
        list.loadPizzaIfReady()
        waitFor("pizzas listed") { list.pizzasLiveData.value != null }
        return list.pizzasLiveData.value!!
    }

    /** The option screen's view model with the deal's first pizza in its medium crust, as the screen sets it up. */
    private fun optionForFirstPizza(first: Pizza): BogoCalnoRixViewModel {
        // The first pizza alone, as the option screen gets it, before any second pizza is chosen.
        val option = ViewModelProvider(host)[BogoCalnoRixViewModel::class.java]
        option.readArguments(Bundle().apply { putParcelable(BogoArgumentKeys.firstPizzaKey, first) })
        option.sizeLiveData.value = PizzaSize.MEDIUM
        // Asks for the crust only after the size is set, since selectedCrustForSize depends on
        // that size.
        option.crustLiveData.value = option.selectedCrustForSize
        // The pizza carries its own size and crust, set here to match the view model.
        first.selectedSize = PizzaSize.MEDIUM
        first.selectedCrust = option.crustLiveData.value
        return option
    }

    @Test
    fun theDealIsOfferedOnlyWhileTheConfigurationAppliesIt() {
        // The same list view model answers both times; only the stored configuration changes
        // between the checks.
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
        // Destructuring needs at least two pizzas in the list; with fewer, the second component
        // throws.
        val (first, second) = pizzas()
        val option = ViewModelProvider(host)[BogoCalnoRixViewModel::class.java]
        option.readArguments(Bundle().apply {
            putParcelable(BogoArgumentKeys.firstPizzaKey, first)
            putParcelable(BogoArgumentKeys.secondPizzaKey, second)
        })
        option.addBogoToCart()

        // single() also fails unless the set is the only cart item.
        val set = components.cart().cartItemList.value!!.single() as BogoPizza
        assertEquals(listOf(first.name, second.name), listOf(set.firstPizza?.name, set.secondPizza?.name))
    }

    @Test
    fun theSecondPizzasAreListedBeforeTheCategoriesAreStored() {
        // No configuration is stored first, which is the case under test.
        val topping = ViewModelProvider(host)[BogoPizzaToppingViewModel::class.java]
        topping.readArguments(Bundle().apply {
            putParcelable(BogoArgumentKeys.pizzaKey, pizzas().first())
            putString(Params.pizzaIdKey, "meat")
        })
        topping.loadPizzas()
        waitFor("second pizzas listed") { topping.pizzaList.value != null }
    }

    @Test
    fun aStickerChosenForAPizzaGoesWithTheSetAndIsShownWhenTheDialogOpensAgain() {
        loadConfiguration()
        val (first, second) = pizzas()
        val option = optionForFirstPizza(first)
        // The sticker steps below need at least one category.
        assertTrue(option.hasStickerCategories())
        option.ensureSelectedSticker()
        // The sticker dialog's view model lists the categories that have stickers and takes a tap on the second one.
        val dialog = ViewModelProvider(host)[StickerViewModel::class.java]
        // Only categories that have stickers reach the dialog; applyCategorySelection marks the
        // current choice in them.
        dialog.categoriesData.value = dialog.applyCategorySelection(
            ArrayList(option.stickerCategories!!.filter { !it.stickers.isNullOrEmpty() }), option.selectedSticker)
        val birthday = dialog.selectCategoryAt(0)!!
        // Picks the category's second sticker (index 1), as a tap at that position would.
        dialog.selectSticker(birthday.stickers!![1], 1)
        option.selectStickerCategory(dialog.selectedCategoryData.value)
        assertEquals("+ Birthday\n+ Balloons", first.dorlaZoText)

        // The pizza comes back from another screen as a new object, whose flags start unset.
        val carried = Parcel.obtain().run { first.writeToParcel(this, 0); setDataPosition(0); Pizza.createFromParcel(this) }
        val reopened = ArrayList(carried.stickerCategories!!.filter { !it.stickers.isNullOrEmpty() })
        dialog.applyCategorySelection(reopened, carried.selectedSticker)
        // The restored flags come from the carried selectedSticker alone: the second sticker is on
        // and the first is off.
        assertEquals(listOf(false, true), reopened[0].stickers!!.map { it.isSelected })

        option.readArguments(Bundle().apply {
            putParcelable(BogoArgumentKeys.firstPizzaKey, first)
            putParcelable(BogoArgumentKeys.secondPizzaKey, second)
        })
        option.addBogoToCart()
        val set = components.cart().cartItemList.value!!.single() as BogoPizza
        // The set's first pizza still holds the sticker chosen in the dialog.
        assertEquals(22, set.firstPizza?.selectedSticker?.stickerId)
    }

    @Test
    fun aStickerDialogRestoredInANewProcessCloses() {
        loadConfiguration()
        val intent = Intent(RuntimeEnvironment.getApplication(), BogoCalnoRixActivity::class.java)
            .putExtra(BogoArgumentKeys.pizzaKey, pizzas().first())
        val option = Robolectric.buildActivity(BogoCalnoRixActivity::class.java, intent).setup()
        // Runs the work posted with delays of up to a minute, so that the screen has settled
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        // The app keeps one last-tap time for all views, in a static that outlives a test, whose clock starts anew.
        option.get().findViewById<View>(R.id.changeStickerButton).apply { lastClickTime = 0 }.performClick()
        // The dialog lives in the child fragment manager of the fragment in fragment_container,
        // not in the activity's own manager.
        fun dialogs(activity: BogoCalnoRixActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.filterIsInstance<StickerDialogFragment>()
        waitFor("sticker dialog shown") { dialogs(option.get()).isNotEmpty() }
        val saved = Bundle()
        // The teardown order that the system follows before a process dies, leaving the fragment
        // state in [saved].
        option.pause().stop().saveInstanceState(saved).destroy()

        // A new process starts without the callbacks that the dialog's create() kept.
        listOf("onSubmitClicked", "onNoStickerClicked")
            .forEach { StickerDialogFragment::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // setup(saved) rebuilds the activity from the bundle, which brings the saved dialog
        // fragment back.
        val restored = Robolectric.buildActivity(BogoCalnoRixActivity::class.java, intent).setup(saved)
        shadowOf(Looper.getMainLooper()).idle()
        // The restored dialog must have closed itself rather than stay without its callbacks.
        assertTrue(dialogs(restored.get()).isEmpty())
    }

    @Test
    fun theCustomisationOpensBeforeThePizzasToppingsHaveLoaded() {
        loadConfiguration()
        val intent = Intent(RuntimeEnvironment.getApplication(), BogoCalnoRixActivity::class.java)
            .putExtra(BogoArgumentKeys.pizzaKey, pizzas().first())
        // The connection drops, so the topping list the option screen asks for never comes.
        backend.stop()
        // Built after the stop, so the screen's request for toppings cannot succeed.
        val option = Robolectric.buildActivity(BogoCalnoRixActivity::class.java, intent).setup()
        option.get().findViewById<View>(R.id.customizeButton).apply { lastClickTime = 0 }.performClick()
        // The intent the customise button started; the customisation screen is built from exactly
        // that intent.
        val opened = shadowOf(option.get()).nextStartedActivityForResult.intent
        val customization = Robolectric.buildActivity(BogoPizzaCustomizationActivity::class.java, opened).setup()
        assertTrue(customization.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is BogoPizzaCustomizationFragment)
    }

    @Test
    fun anExtraToppingChosenForTheDealIsPricedOnItsPizza() {
        loadConfiguration()
        val first = pizzas().first()
        val option = optionForFirstPizza(first)
        // Loads the default toppings onto the first pizza, which the wait below watches.
        option.initialize()
        waitFor("default toppings") { first.selectedIngredients != null }
        // The customisation screen gets the pizza, its crust price and its toppings, as the option screen sends them.
        val customization = ViewModelProvider(host)[BogoPizzaCustomizationViewModel::class.java]
        customization.pizza.value = first
        // The crust price becomes the base of the customisation's total.
        customization.priceOffset = option.crustPrice
        customization.ingredients.value = ArrayList(first.selectedIngredients!!)
        customization.loadIngredients()
        waitFor("toppings for the crust") { customization.crustIngredients.value != null }
        // Takes the first topping that is not a default one, which is therefore an extra.
        val extra = customization.getRemovedIngredients()!!.first { !it.isDefault }
        customization.setIngredientAmount(extra, 1)
        // One extra on a medium pizza adds its mediumPrice to the crust price: a crust of 50 and
        // an extra of 30 would show "฿ 80".
        assertEquals("฿ ${option.crustPrice + extra.mediumPrice}", customization.getTotalPriceText())

        // Copying the chosen toppings back onto the pizza is what makes the option's total include
        // the extra.
        first.selectedIngredients = customization.ingredients.value
        assertEquals(option.crustPrice + extra.mediumPrice, option.totalPrice)
    }
}
