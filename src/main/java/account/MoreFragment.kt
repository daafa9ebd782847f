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
import com.lanlenia.android.more.account.AccountActivity
import com.minor.pizzacompany.R

/**
 * The main screen's "more" tab: who is signed in, their account, and the way to sign out. Its views are those of
 * fragment_more, looked up by id (the binding's field names differ from the ids).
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
        view.findViewById<TextView>(R.id.emailTextView).text = viewModel.password
        listOf(R.id.userInfoView, R.id.nameTextView, R.id.emailTextView, R.id.accountView, R.id.signOutView).forEach {
            view.findViewById<View>(it).visibility = if (signedIn) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.signInView).visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    companion object {
        fun newInstance(): MoreFragment = MoreFragment()
    }
}
