package account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.binding2.MoreFragmentBinding
import com.lanlenia.android.more.MoreViewModel
import com.lanlenia.android.authentication.AuthenticationActivity
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.delivery.DeliveryAddressActivity
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.more.settings.SettingsActivity
import com.lanlenia.android.recentorder.RecentOrderActivity
import com.lanlenia.android.selectstore.SelectStoreActivity
import app.ui.extensions.slideIn
import constants.SelectStoreExtras
import com.minor.pizzacompany.R

/**
 * The main screen's "more" tab: who is signed in, their account, the way to sign in or out, and rows that open the
 * member's screens (recent orders, delivery addresses, cards, settings, live chat, store finder). Its views are those
 * of fragment_more, looked up by id (the binding's field names differ from the ids).
 */
class MoreFragment : BaseFragment<MoreViewModel>() {

    override val viewModel: MoreViewModel by activityViewModels()

    private lateinit var binding: MoreFragmentBinding

    /** The account screen reports a saved profile with RESULT_OK. */
    private val accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) refreshProfile()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.accountView).setOnClickListener {
            accountLauncher.launch(Intent(requireContext(), AccountActivity::class.java))
        }
        // Signing in goes through the request code that the main screen handles for its other sign-in gates.
        view.findViewById<View>(R.id.signInView).setOnClickListener { AuthenticationActivity.startForResult(requireActivity(), 1001) }
        mapOf(
            R.id.recentOrderView to RecentOrderActivity::class.java,
            R.id.deliveryView to DeliveryAddressActivity::class.java,
            R.id.creditCardView to CreditCardListActivity::class.java,
            R.id.settingView to SettingsActivity::class.java,
        ).forEach { (row, screen) -> view.findViewById<View>(row).setOnClickListener { open(Intent(requireContext(), screen)) } }
        view.findViewById<View>(R.id.findStoreView).setOnClickListener {
            open(Intent(requireContext(), SelectStoreActivity::class.java).putExtra(SelectStoreExtras.storeKey, false))
        }
        view.findViewById<View>(R.id.liveChatView).setOnClickListener {
            activity?.let { activity ->
                viewModel.getChatUI(activity).createClient(activity).onResult { _, client ->
                    client.startChatSession(activity)
                }
            }
        }
        // The device is removed while the session can still ask for it; then the session ends.
        view.findViewById<View>(R.id.signOutView).setOnClickListener { viewModel.removeDevice() }
        refreshProfile()
    }

    private fun open(intent: Intent) {
        startActivity(intent)
        requireActivity().slideIn()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.removeDeviceEvent.observe(viewLifecycleOwner) {
            viewModel.resetSession()
            refreshProfile()
        }
    }

    /**
     * Shows the signed-in user's name and e-mail (which the view model keeps under password) and
     * the rows that need a session, or hides them when nobody is signed in.
     */
    fun refreshProfile() {
        val view = view ?: return
        val signedIn = viewModel.isSignedIn
        view.findViewById<TextView>(R.id.nameTextView).text = "${viewModel.firstName} ${viewModel.lastName}".trim()
        view.findViewById<TextView>(R.id.emailTextView).text = viewModel.email
        listOf(R.id.userInfoView, R.id.nameTextView, R.id.emailTextView, R.id.accountView, R.id.signOutView).forEach {
            view.findViewById<View>(it).visibility = if (signedIn) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.signInView).visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    companion object {
        fun newInstance(): MoreFragment = MoreFragment()
    }
}
