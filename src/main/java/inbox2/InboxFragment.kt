/*
 * Shows the inbox message list or one of several state screens, driven by InboxViewModel's
 * LiveData. User actions such as swipe refresh, item taps, accept, login and the cart icon are
 * forwarded to the view model or start other activities. The messageState, isLoading and
 * selectedMessage streams flow back into the RecyclerView, the refresh spinner and
 * MessageDetailsActivity. The cart action opens CartActivity only for signed-in users and
 * otherwise launches authentication through a launcher registered in onAttach. Message state is
 * reloaded on every resume, after a pull to refresh and after a successful authentication result.
 */
package inbox2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.toolbar.setupToolbar
import app.binding2.InboxFragmentBinding
import app.extensions.addSpacingDecoration
import app.notification2.NotificationItemData
import app.notification2.OptInState
import app.ui.ext.loadResource
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import com.lanlenia.PizzaCounterFab
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.inbox.InboxViewModel
import com.lanlenia.android.inbox.messagedetails.MessageDetailsActivity
import app.base.BaseFragment

class InboxFragment : BaseFragment<InboxViewModel>() {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InboxFragmentBinding
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The factory comes from the host activity, but viewModels scopes the instance to this
     * fragment's own ViewModelStore.
     */
    override val viewModel: InboxViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached to each
     * new RecyclerView in onViewCreated.
     */
    private val adapter = MessageAdapter(::openMessage)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registration happens in onAttach because the Activity Result API requires it before the
        // fragment is created; results are delivered to onAuthResult.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAuthResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is never called and the cart icon never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InboxFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lToolbar.setupToolbar(activity, getString(R.string.title_message), true, false)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = this@InboxFragment.adapter
            addSpacingDecoration()
        }

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(activity.getColorOrBlack(R.attr.colorSecondary))
            setOnRefreshListener(::onRefresh)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_toolbar_shopping_bag, menu)

        // The counter is read once when the menu is built, so it changes only when the menu is
        // recreated; if the action view or counter view is missing, the block is skipped.
        menu.findItem(R.id.shopping_bag_menu).actionView
            ?.findViewById<PizzaCounterFab>(R.id.pcfShoppingBag)?.apply {
            count = viewModel.getUnreadCount()
            setOnClickListener(::onCartIconClicked)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the shopping bag item is consumed; other items return false so other handlers can
        // process them.
        if (item.itemId == R.id.shopping_bag_menu) {
            onCartClicked()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // A successful result for request code 1001 retries the cart navigation; any other
            // code or result is ignored.
            requestCode == 1001 && resultCode == Activity.RESULT_OK -> onCartClicked()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackScreenView(InboxFragment::class.java.simpleName)
        // Refreshing on every resume reloads messages whenever the user comes back from another
        // activity.
        viewModel.refreshMessageState()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            messageState.observe(viewLifecycleOwner) { state ->
                adapter.submitList(emptyList())

                binding.gInboxState.makeGone()

                when (state) {
                    is OptInState.OptedIn -> adapter.submitList(state.notificationItemData)
                    OptInState.Empty -> showEmptyState()
                    // Loading shows the logged-out screen and Failed shows the opted-out screen
                    // with its accept button.
                    OptInState.Loading -> showLoggedOutState()
                    OptInState.Failed -> showOptedOutState()
                }
            }

            isLoading.observe(viewLifecycleOwner) {
                binding.swipeRefreshLayout.isRefreshing = it
            }

            selectedMessage.observe(viewLifecycleOwner) {
                // Every emission opens the details screen for the emitted message.
                MessageDetailsActivity.start(requireActivity(), it)
            }
        }
    }

    private fun onCartClicked() {
        when {
            // Signed-in users go straight to the cart; everyone else is sent to authentication
            // first.
            viewModel.isSignedIn() -> {
                // The safe call skips starting the cart when the fragment is no longer attached to
                // an activity.
                activity?.let { CartActivity.start(it) }
            }
            else -> launchAuthentication()
        }
    }

    private fun launchAuthentication() {
        AuthenticationActivity.startWithLauncher(requireActivity(), activityResultLauncher)
    }

    private fun onAuthResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // Only a successful sign-in triggers a refresh; cancelled or failed results are
            // ignored.
            Activity.RESULT_OK -> viewModel.refreshMessageState()
        }
    }

    private fun showOptedOutState() {
        binding.gInboxState.makeVisible()

        with(binding) {
            tvInboxStateTitle.text = getString(R.string.label_inbox_opted_out_title)
            tvInboxStateDescription.text = getString(R.string.label_inbox_opted_out_description)

            button.text = getString(R.string.label_accept)
            button.setOnClickListener(::onAcceptClicked)

            ivInboxState.loadResource(R.drawable.ic_inbox_state_opt_out)
        }
    }

    private fun showEmptyState() {
        binding.apply {
            // Unlike the other state screens, this one sets visibility on the image and both texts
            // directly instead of through gInboxState, and assigns no button text or listener.
            listOf(ivInboxState, tvInboxStateTitle, tvInboxStateDescription).forEach { it.makeVisible() }
            tvInboxStateTitle.text = getString(R.string.label_inbox_empty_title)
            tvInboxStateDescription.text = getString(R.string.label_inbox_empty_description)

            ivInboxState.loadResource(R.drawable.ic_inbox_state_empty)
        }
    }

    private fun showLoggedOutState() {
        binding.apply {
            gInboxState.makeVisible()

            tvInboxStateTitle.text = getString(R.string.label_inbox_logged_out_title)
            tvInboxStateDescription.text = getString(R.string.label_inbox_logged_out_description)

            ivInboxState.loadResource(R.drawable.ic_inbox_state_logged_out)

            button.apply {
                text = getString(R.string.button_inbox_logged_out)
                setOnClickListener(::onLoginClicked)
            }
        }
    }

    private fun onRefresh() {
        viewModel.refreshMessageState()
    }

    private fun openMessage(notificationItemData: NotificationItemData) {
        viewModel.openMessage(notificationItemData)
    }

    private fun onCartIconClicked(v: View) {
        onCartClicked()
    }

    private fun onAcceptClicked(v: View) {
        viewModel.updateUserOptInOffer()
    }

    private fun onLoginClicked(v: View) {
        launchAuthentication()
    }

    companion object {
        fun newInstance(): InboxFragment {
            return InboxFragment()
        }
    }
}
