/*
 * Shows a rating form as a full-width dimmed dialog and hands the chosen stars and comment to the
 * parent fragment. newInstance packs a SurveyForm into the arguments, onCreateView inflates the
 * binding and binds that form, and onViewCreated styles the window and wires the rating bar and
 * submit text. Moving the rating enables submit, and tapping submit passes the rating as an Int
 * with the comment text to a parent implementing RatingSubmitListener.
 */
package `in`

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.lanlenia.android.rating.RatingDialogViewModel
import com.lanlenia.android.rating.entity.SurveyForm
import app.binding2.RatingDialogBinding
import app.base.BaseActivity2

class RatingDialogFragment : BaseActivity2() {


    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: RatingDialogBinding

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    override val viewModel: RatingDialogViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent, title-less theme lets configureWindow's transparent background and dim
        // show.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Translucent_NoTitleBar
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        // Binds null when there are no arguments or no form under the key.
        binding.setSurveyForm(arguments?.getParcelable(ARG_SURVEY_FORM))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureWindow()
        setupRatingListener()
        binding.submitText.setOnClickListener { onSubmitClicked(it) }
    }

    private fun configureWindow() {
        // When there is no dialog or window, nothing is styled.
        dialog?.window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(0))

            val attributes = it.attributes
            attributes.dimAmount = 0.7f
            // Replaces every existing window flag with dim-behind alone.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.attributes = attributes
        }
    }

    private fun setupRatingListener() {
        binding.ratingBar.setOnRatingBarChangeListener(::onRatingChanged)
    }

    private fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        // Any change enables submit, including the reset to 1 below.
        binding.submitText.setEnabled(true)
        // A drag to 0.5 is raised to 1, so a submitted rating is never below one star.
        if (rating < 1.0) {
            bar.rating = 1f
        }
    }

    private fun onSubmitClicked(view: View) {
        // If the parent does not implement the listener, the tap does nothing.
        val listener = parentFragment as? RatingSubmitListener
        listener?.onRatingSubmitted(
            this,
            binding.ratingBar.rating.toInt(),
            binding.commentEditText.text.toString()
        )
    }

    companion object {

        private const val ARG_SURVEY_FORM = "survey_form"

        fun newInstance(surveyForm: SurveyForm): RatingDialogFragment {
            val fragment = RatingDialogFragment()
            // The form is read back with getParcelable in onCreateView under the same key.
            fragment.arguments = bundleOf(ARG_SURVEY_FORM to surveyForm)
            return fragment
        }
    }
}
