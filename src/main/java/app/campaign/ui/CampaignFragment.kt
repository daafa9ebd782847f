/*
 * Shows the campaign rules screen, where data binding fills the layout from the activity-scoped
 * FgfViewModel and a FriendGetFriendsItem presenter. Tapping the title opens WebViewActivity with
 * the campaign terms passed as HTML. The binding is assigned in onCreateView and read in
 * onViewCreated, so it must not be touched before the view exists.
 */
package app.campaign.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel
import com.lanlenia.android.common.webview.WebViewActivity
import app.binding2.FgfRulesBinding
import app.webview.webViewHtmlKey as htmlKey
import app.webview.webViewTitleKey as titleKey
import app.webview.webViewUrlKey as urlKey
import androidx.fragment.app.Fragment

class CampaignFragment : Fragment() {

    private lateinit var binding: FgfRulesBinding
    /**
     * Scoped to the host activity, so every fragment of that activity reads the same campaign
     * state.
     */
    private val viewModel: FgfViewModel by activityViewModels()

    private fun openTermsAndConditions() {
        // Does nothing while the fragment is detached, since there is no context to start the
        // activity from.
        activity?.let {
            val intent = Intent(it, WebViewActivity::class.java)
            intent.putExtra(urlKey, "")
            // Sends an empty string when the campaign has not loaded yet or carries no terms.
            intent.putExtra(htmlKey, viewModel.campaign.value?.terms.orEmpty())
            intent.putExtra(titleKey, getString(R.string.title_terms_and_condition))
            it.startActivity(intent)
        }
    }

    companion object {
        fun newInstance() = CampaignFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FgfRulesBinding.inflate(inflater, container, false).also {
            // Ties LiveData updates to the view lifecycle, so observers stop when the view is
            // destroyed even if the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
            it.setPresenter(FriendGetFriendsItem())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setOnClickListener {
            openTermsAndConditions()
        }
    }
}
