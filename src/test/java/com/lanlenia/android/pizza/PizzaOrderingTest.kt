package com.lanlenia.android.pizza

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding2.PizzaCustomizationBinding2
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.diningdetail.DiningDetailActivity
import com.lanlenia.android.diningdetail.DiningDetailViewModel
import com.lanlenia.android.diningdetail.dateAndTime
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.atHome
import com.lanlenia.android.menu.cartFromHome
import com.lanlenia.android.menu.list
import com.lanlenia.android.menu.tapLater
import com.lanlenia.android.menu.texts
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationActivity
import com.lanlenia.android.pizza.pizzalist.PizzaListActivity
import com.minor.pizzacompany.R
import constants.PizzaSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.dialog.DipperWarningPopupDialogFragment
import java.time.LocalTime

/**
 * From a pizza filter on the home, the list of its pizzas, and pizzas to the cart in a chosen size, crust
 * and dip, with an extra topping, and as two halves. On a day without the buy-one-get-one offer, whose list
 * sends each pizza to the offer's screens. A dipper pizza warns once, and a cart with one is ordered further ahead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PizzaOrderingTest {

    private val app = SignedInMember().signIn().apply { backend.setConfig("applyBogo", "0") }

    @After
    fun tearDown() = app.backend.stop()

    /** The "Meat lovers" filter's list. */
    private fun meatLovers(screens: Screens): Activity {
        val list = screens.tapLater(screens.on<MainActivity>().list(R.id.pizzaRecyclerView).getChildAt(0).findViewById(R.id.ivPizzaOfTheMonth))
        assertEquals(PizzaListActivity::class.java, list.javaClass)
        return list
    }

    /** Adds to the cart, which the home's cart button opens once the screen has closed: it lists one line at [price]; gives that line. */
    private fun Screens.addToCart(button: View, price: String): Any {
        tapLater(button)
        assertEquals(listOf(price), cartFromHome().list(R.id.cartItemRecyclerView).texts(R.id.priceTextView))
        return app.components.cart().cartItemList.value!!.single()
    }

    @Test
    fun aPizzaOfAFilterGoesToTheCartInTheChosenSizeCrustAndDip() {
        val screens = app.atHome()
        val list = meatLovers(screens)
        assertEquals(listOf("Hawaiian", "Pepperoni", "Meat deluxe"), list.list(R.id.rvPizzaListContainer).texts(R.id.pizzaNameTextView))

        val pizza = screens.tapLater(list.list(R.id.rvPizzaListContainer).getChildAt(1))
        assertEquals(CalnoRixActivity::class.java, pizza.javaClass)
        assertEquals("Pepperoni", pizza.findViewById<TextView>(R.id.tvCalnoRixTopping).text)
        screens.tapLater(pizza.findViewById(R.id.pizzaSizeLargeLayout))
        val crusts = pizza.list(R.id.pizzaCrustRecyclerView)
        assertEquals(listOf("Pan", "Thin", "Cheese crust", "New York"), crusts.texts(R.id.crustNameTextView))
        screens.tapLater(crusts.getChildAt(2))
        val dips = pizza.list(R.id.dipSauceRecyclerView)
        assertEquals(listOf("Garlic dip", "Cheese dip", "Ranch dip"), dips.texts(R.id.sauceNameTextView))
        screens.tapLater(dips.getChildAt(2))
        assertEquals("฿ 479", pizza.findViewById<TextView>(R.id.tvCalnoRixPrice).text)

        val inCart = screens.addToCart(pizza.findViewById(R.id.btCalnoRixAddToCart), "฿ 479") as Pizza
        assertEquals(listOf("Pepperoni", "Cheese crust", "large", "Ranch dip"),
            listOf(inCart.name, inCart.selectedCrust?.name, inCart.selectedCrust?.size, inCart.selectedDipSauce?.name))
        assertEquals(PizzaSize.LARGE, inCart.pizzaSize)
    }

    @Test
    fun anExtraToppingIsPricedOnThePizzaInTheCart() {
        val screens = app.atHome()
        val pizza = screens.tapLater(meatLovers(screens).list(R.id.rvPizzaListContainer).getChildAt(0))
        val toppings = screens.tapLater(pizza.findViewById(R.id.btCalnoRixCustomize))
        assertEquals(PizzaCustomizationActivity::class.java, toppings.javaClass)
        val extras = toppings.list(R.id.rvPizzaCustomizationSauce)
        assertEquals(listOf("Pepperoni", "+ ฿ 35"), listOf(extras.texts(R.id.nameTextView)[0], extras.texts(R.id.priceTextView)[0]))
        screens.tapLater(extras.getChildAt(0).findViewById(R.id.addTextView))
        val done = DataBindingUtil.getBinding<PizzaCustomizationBinding2>(toppings.supportFragment().requireView())!!.buttonPair.primaryButton
        assertEquals(pizza, screens.tapLater(done))
        assertEquals("฿ 334", pizza.findViewById<TextView>(R.id.tvCalnoRixPrice).text)

        val inCart = screens.addToCart(pizza.findViewById(R.id.btCalnoRixAddToCart), "฿ 334") as Pizza
        assertEquals("Hawaiian", inCart.name)
        assertEquals(listOf("Pepperoni"), inCart.addedIngredientList!!.map { it.name })
    }

    @Test
    fun twoHalvesGoToTheCartAsOneHalfAndHalfPizza() {
        val screens = app.atHome()
        val list = meatLovers(screens)
        screens.tapLater(list.findViewById(R.id.tvPizzaListContainerHalfPan))
        val pizza = screens.tapLater(list.list(R.id.rvPizzaListContainer).getChildAt(0))
        screens.tapLater(pizza.list(R.id.pizzaCrustRecyclerView).getChildAt(0))
        val halves = screens.tapLater(pizza.findViewById(R.id.selectToppingButton))
        val others = halves.list(R.id.rvCalnoRixTopping)
        assertEquals("Pepperoni", others.texts(R.id.pizzaNameTextView)[1])
        assertEquals(pizza, screens.tapLater(others.getChildAt(1)))
        assertEquals("Pepperoni", pizza.findViewById<TextView>(R.id.rightPizzaToppingTextView).text)
        screens.tapLater(pizza.list(R.id.dipSauceRecyclerView).getChildAt(1))
        assertEquals("฿ 300", pizza.findViewById<TextView>(R.id.priceTextView).text)

        val inCart = screens.addToCart(pizza.findViewById(R.id.addToCartButton), "฿ 300") as PizzaHnH
        assertEquals(listOf("Hawaiian", "Pepperoni", "Pan", "Cheese dip"),
            listOf(inCart.leftPizza.name, inCart.rightPizza.name, inCart.selectedCrust?.name, inCart.selectedDipSauce?.name))
        assertEquals(PizzaSize.MEDIUM, inCart.selectedSize)
    }

    @Test
    fun aDipperPizzaWarnsOnceAndItsCartsOrderTimesAreAnHourAway() {
        // The host's clock, which starts in 1970, shows the day's time as a phone's does: the time screen asks it for today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val screens = app.atHome()
        // The home's third pizza filter, Vegetarian, once the filters are swiped to it.
        val filters = screens.on<MainActivity>().list(R.id.pizzaRecyclerView).apply { scrollToPosition(2) }
        screens.settle()
        val list = screens.tapLater(filters.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.ivPizzaOfTheMonth))
        assertEquals(listOf("Veggie", "Cheese dipper"), list.list(R.id.rvPizzaListContainer).texts(R.id.pizzaNameTextView))
        val pizza = screens.tapLater(list.list(R.id.rvPizzaListContainer).getChildAt(1))
        // The warning, with the banner of the app's language, English here; confirmed, the pizza screen goes on.
        fun warnings() = pizza.supportFragment().childFragmentManager.fragments.filterIsInstance<DipperWarningPopupDialogFragment>()
        val banner = warnings().single().requireDialog().findViewById<ImageView>(R.id.bannerImageView)
        assertEquals(R.drawable.bg_pizza_dipper_banner_en, shadowOf(banner.drawable).createdFromResId)
        assertEquals(pizza, screens.tapLater(warnings().single().requireDialog().findViewById(R.id.confirmButton)))
        assertEquals(emptyList<Any>(), warnings())
        screens.tapLater(pizza.findViewById(R.id.btCalnoRixAddToCart))

        // With a dipper in the cart, the cart opens the order time screen at once, and today's times start
        // futureOrderDipper (60) minutes from now, not futureOrderInterval (30).
        fun minutes() = LocalTime.now().let { it.hour * 60 + it.minute }
        val before = minutes()
        val times = screens.cartFromHome() as DiningDetailActivity
        val viewModel = ViewModelProvider(times)[DiningDetailViewModel::class.java]
        screens.settle { viewModel.deliveryLocation.value != null }
        screens.tap(R.id.diningScheduleRadioButton)
        val (date, time) = times.dateAndTime()
        date.setSelection(1)
        screens.settle { viewModel.selectedDate.value != null && time.adapter.count > 1 }
        val all = (1..47).map { "%02d:%02d".format(it / 2, it % 2 * 30) }
        // Later than 23:59 less an hour, the first day is tomorrow, with all its times; a today with none left shows them all.
        fun shown(now: Int) = all.filter { now > 23 * 60 - 1 || LocalTime.parse(it).toSecondOfDay() / 60 - 60 >= now }.ifEmpty { all }
        // The clock's minute may turn while the screens work: the times of any minute since the cart was opened are right.
        assertTrue((1 until time.adapter.count).map { time.adapter.getItem(it) } in (before..maxOf(before, minutes())).map(::shown))
    }

    private fun Activity.supportFragment() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
}
