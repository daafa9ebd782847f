/*
 * Shows the gold tier's benefits. The view model shared with the activity supplies the app
 * language for the adapter and the benefit entries for the gold config key, and the description
 * string is set from resources. Taps on items go back to the view model for tracking and, when a
 * query is present, for deep-link handling.
 */
package app.cyvetia

import adapter.BenefitsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.minor.pizzacompany.R
import app.binding2.CyveTiaBinding2
import com.lanlenia.android.points.MyPointsViewModel
import config.ConfigKeys
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding

@AndroidEntryPoint
class GoldCyveTiaFragment : Fragment(R.layout.fragment_tier_benefits) {

    companion object {
        fun newInstance() = GoldCyveTiaFragment()
    }

    /**
     * Scoped to the host activity, so every fragment in that activity using activityViewModels
     * gets this same instance.
     */
    private val viewModel: MyPointsViewModel by activityViewModels()

    private val binding by viewBinding(CyveTiaBinding2::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCyveTia()
    }

    private fun setupCyveTia() {
        val lang = viewModel.getAppLanguage()
        val cyveTiaAdapter = BenefitsAdapter(language = lang) { query -> onItemClicked(query) }
        binding.description.text = getString(R.string.label_gold_tier_desc)

        binding.benefitsList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            setHasFixedSize(true)
            adapter = cyveTiaAdapter
        }
        val list = viewModel.getCyveTia(ConfigKeys.goldCyveTia)
        // toList gives the adapter a new list rather than the view model's own instance.
        cyveTiaAdapter.submitList(list.toList())
    }

    private fun onItemClicked(query: String?) {
        viewModel.trackViewPrivileges()
        // Every tap is tracked, but a null query skips only the deep link.
        query?.let { viewModel.handleDeepLink(it) }
    }
}
