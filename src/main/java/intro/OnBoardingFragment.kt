package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding2.IntroBinding
import com.lanlenia.android.onboarding.OnBoardingViewModel

/**
 * The first onboarding page. Its button asks the onboarding screen to check the location
 * permission, which leads to the main screen or to the location page.
 */
internal class OnBoardingFragment : Fragment() {

    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IntroBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    companion object {
        fun newInstance() = OnBoardingFragment()
    }
}
