package location

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.minor.pizzacompany.R

/**
 * The onboarding page that asks for the location permission. Whatever the answer, onboarding is
 * then complete and the main screen opens; without the permission the user picks a place there.
 */
internal class OnBoardingFragment2 : Fragment() {

    private val viewModel: OnBoardingViewModel by activityViewModels()

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.completeOnBoarding()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btOnBoardingLocationAllow).setOnClickListener {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    companion object {
        fun newInstance() = OnBoardingFragment2()
    }
}
