/*
 * Shows one tab's benefit title and HTML description, looked up by tab index in a view model
 * shared with the activity. The index arrives as a fragment argument set by newInstance.
 */
package membership.benefit

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.minor.pizzacompany.R
import app.binding2.MemberBenefitBinding
import com.lanlenia.android.membercard.MemberCardViewModel
import viewbinding.viewBinding
import androidx.fragment.app.Fragment

class MemberBenefitFragment : Fragment(R.layout.fragment_member_benefit) {
    companion object {
        /**
         * The index is stored under the same key that bindTabContent reads back.
         */
        fun newInstance(position: Int) = MemberBenefitFragment().apply {
            arguments = bundleOf("tab_position_key" to position)
        }
    }

    private val binding by viewBinding(MemberBenefitBinding::bind)
    private val viewModel by activityViewModels<MemberCardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTabContent()
    }

    private fun bindTabContent() = with(binding) {
        // With no arguments nothing is bound; a missing key reads as tab 0.
        arguments?.let { item ->
            val tabIndex = item.getInt("tab_position_key")
            discountLabel.text = viewModel.getBenefitTitle(tabIndex)
            // API N and later take the compact HTML mode flag; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descText.setText(Html.fromHtml(viewModel.getBenefitEn2(tabIndex), Html.FROM_HTML_MODE_COMPACT))
            } else {
                descText.setText(Html.fromHtml(viewModel.getBenefitEn2(tabIndex)))
            }
        }

    }
}
