/*
 * Inflates layouts through DataBindingUtil in a Robolectric ComponentActivity and checks the
 * bindings that come back. The More layout yields AccountBinding, with its views bound and the
 * binding stored on its root. The dining detail binding shows its view model's location once
 * pending bindings run, and the confirm dialog's fields are its title and description views.
 */
package com.lanlenia.android

import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.AccountBinding
import app.binding2.ConfirmDeleteAddressBinding
import app.binding2.DiningDetailFragmentBinding
import app.binding2.FragmentDiningDetailBinding
import backend.StandInBackend
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.diningdetail.DiningDetailViewModel
import com.lanlenia.android.locationmap.viewModel
import com.minor.pizzacompany.R
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflated through DataBindingUtil get the binding class that the app's own mapper names. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    /**
     * A single activity serves as the inflater's context and as the lifecycle owner the LiveData
     * bindings need.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun theMoreScreensLayoutGetsItsBindingWithItsViewsBound() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(screen), R.layout.fragment_more, null, false)

        // inflate is asked only for the general type, so the concrete class comes from the
        // mapper's choice for this layout.
        assertTrue(binding is AccountBinding)
        binding as AccountBinding
        assertSame(binding.root.findViewById<Toolbar>(R.id.toolbar), binding.toolbar)
        assertSame(binding.root.findViewById(R.id.signOutView), binding.logoutLayout)
        // The binding is kept on its root view, so looking it up from the root returns the same
        // object.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun aBindingShowsItsViewModelsLiveDataAsItChanges() {
        // The backend is up only while the view model is built and is then stopped; the test
        // supplies the location itself.
        val backend = StandInBackend().apply { start(); pointAppHere() }
        val components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
        val viewModel = components.viewModel<DiningDetailViewModel>()
        backend.stop()
        val binding = DataBindingUtil.inflate<FragmentDiningDetailBinding>(LayoutInflater.from(screen), R.layout.fragment_dining_detail, null, false)
        assertTrue(binding is DiningDetailFragmentBinding)
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // later changes would not reach the views.
        binding.lifecycleOwner = screen
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // Setting the location and running pending bindings again pushes the address and the
        // secondary address into the fourth and fifth text views.
        viewModel.deliveryLocation.value = Location(address = "99 Rama IV Road", secondaryAddress = "Khlong Toei, Bangkok")
        binding.executePendingBindings()

        assertEquals("99 Rama IV Road", binding.fourthText.text.toString())
        assertEquals("Khlong Toei, Bangkok", binding.fifthText.text.toString())
    }

    @Test
    fun theConfirmDialogsTitleAndMessageAreItsTitleAndDescriptionViews() {
        val binding = DataBindingUtil.inflate<ConfirmDeleteAddressBinding>(LayoutInflater.from(screen), R.layout.dialog_fragment_confirm_delete_address, null, false)

        assertSame(binding.root.findViewById<TextView>(R.id.titleTextView), binding.titleText)
        assertSame(binding.root.findViewById<TextView>(R.id.descriptionTextView), binding.messageText)
    }
}
