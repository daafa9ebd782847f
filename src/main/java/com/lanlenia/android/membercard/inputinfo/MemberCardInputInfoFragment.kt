/*
 * Collects a member card number and expiry date, pre-filled from navigation or deep-link
 * arguments, and submits them through the view model to link the card. onCreate registers a back
 * handler. onViewCreated pushes the arguments into the view model, then fills the fields from the
 * view model, installs the input filters and the date picker, and wires the buttons. The add
 * button is enabled only when the view model accepts the card number and the expiry field is
 * non-empty. Observed states lead to success or failure result screens, and both carry the view
 * model's flow.
 */
package com.lanlenia.android.membercard.inputinfo

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.EmptyCoupon
import app.action.ErrorState
import app.action.NoOp
import app.action.ShowLoading
import com.minor.pizzacompany.R
import app.binding2.MemberCardInputInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.addTextChangeListener
import app.ui.ext.setEmptyFieldError
import app.ui.extensions.hideKeyboard
import app.ui.extensions.finish
import app.textutil.ifNotEmpty
import app.textutil.toLocalDate2
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding
import java.util.Calendar

@AndroidEntryPoint
class MemberCardInputInfoFragment :
    Hilt_MemberCardInputInfoFragment<MemberCardInputInfoViewModel>(R.layout.fragment_member_card_input_info) {

    private val viewModel: MemberCardInputInfoViewModel by viewModels()
    private val binding by viewBinding(MemberCardInputInfoBinding::bind)
    private val args: MemberCardInputInfoFragmentArgs by navArgs()

    /**
     * In the two deep-link flows the back press calls finish(). Any other flow pops back to
     * memberCardFragment; with false, that destination itself stays on the stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (viewModel.flow) {
                "DEEPLINK_SCAN_CARD_FLOW" -> finish()
                "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW" -> finish()
                else -> findNavController().popBackStack(R.id.memberCardFragment, false)
            }
        }
    }

    override fun createViewModel() = viewModel

    private fun updateSubmitButton() = with(binding) {
        // Both conditions are read from the field text, not from the view model, so they must be
        // re-checked after every edit or date pick.
        addMemberCardButton.isEnabled = viewModel.isValidCardNumber(cardNumberEditText.text.toString()) && expireDateEditText.text.isNullOrEmpty().not()
    }

    /**
     * Sends the view model's card number, flow and card type to the scan screen rather than
     * reading the fields.
     */
    private fun navigateToNext() {
        findNavController().navigate(
            MemberCardInputInfoFragmentDirections.actionToScanBarcode(
                cardNumber = viewModel.cardNumber,
                deepLinkFlow = viewModel.flow,
                cardType = viewModel.cardType
            )
        )
    }

    private fun readArguments() {
        // A bundle that exists but is empty, which is what clear() below leaves, skips all
        // argument handling.
        if (arguments?.isEmpty == true) return
        var cardNumber = args.cardNumber ?: ""
        var expireDate = args.expireDate ?: ""
        var deepLinkFlow = args.deepLinkFlow ?: ""
        // Unlike the other values, the card type gets no empty-string default.
        var cardType = args.cardType

        // The extra keys take precedence over the matching nav args whenever ifNotEmpty runs its
        // block for them.
        arguments?.getString("EXTRA_KEY_CARD_NUMBER").ifNotEmpty { arg -> cardNumber = arg }
        arguments?.getString("EXTRA_KEY_EXPIRY_DATE").ifNotEmpty { arg -> expireDate = arg }
        arguments?.getString("deeplinkFlow").ifNotEmpty { arg -> deepLinkFlow = arg }
        arguments?.getString("EXTRA_KEY_CARD_TYPE").ifNotEmpty { arg -> cardType = arg }

        // Clearing means the extra keys override the nav args only on the first call; later calls
        // find an empty bundle and keep the values already in the view model.
        arguments?.clear()

        // The view model must hold these values before setupViews runs, because setupViews reads
        // them back into the fields.
        viewModel.updateFlow(deepLinkFlow)
        viewModel.updateCardNumber(cardNumber)
        viewModel.updateCardType(cardType)
        // Dashes are dropped, e.g. "2025-03-31" becomes "20250331", giving day 31, month 3, year
        // 2025. Any other length, or any non-digit, leaves the expiry date unset.
        var expireDateSend = expireDate.replace("-", "")
        // Without dashes the expiry date reads as yyyyMMdd
        if (expireDateSend.length == 8 && expireDateSend.all { it in '0'..'9' }) {
            val day = expireDateSend.substring(6, 8).toInt()
            val month = expireDateSend.substring(4, 6).toInt()
            val year = expireDateSend.substring(0, 4).toInt()
            viewModel.setExpireDate(day, month, year)
        }
    }

    /**
     * Refills both fields from the view model. The expiry date is parsed and passed to
     * setExpireDate again, so the day, month and year it holds match the shown date.
     */
    private fun restoreInput() = with(binding) {
        if (viewModel.cardNumber.isNotEmpty()) {
            cardNumberEditText.requestFocus()
            cardNumberEditText.setText(viewModel.cardNumber)
            cardNumberEditText.clearFocus()
        }

        // If parseDate returns null, the expiry field stays empty and the add button stays
        // disabled.
        if (viewModel.expireDate.isNotEmpty()) {
            val date = viewModel.parseDate(viewModel.expireDate)
            date?.also {
                cardNumberEditText.hideKeyboard()
                expireDateEditText.requestFocus()
                expireDateEditText.setText(viewModel.formatDisplayDate(date))
                expireDateEditText.clearFocus()
                expireDateEditText.hideKeyboard()

                val localDate = date.toLocalDate2()
                val day = localDate.dayOfMonth
                val month = localDate.monthValue
                val year = localDate.year
                viewModel.setExpireDate(day, month, year)
            }
        }
        // Called last so the button reflects the restored text.
        updateSubmitButton()
    }

    private fun setupViews() = with(binding) {
        toolbar.setupToolbar(
            activity = requireActivity(),
            title = getString(R.string.title_member_card_input_info),
            showHomeAsUp = true
        )

        if (viewModel.cardNumber.isNotEmpty()) {
            cardNumberEditText.requestFocus()
            cardNumberEditText.setText(viewModel.cardNumber)
            cardNumberEditText.clearFocus()
        }

        val cardNumberMaxLength = 15
        // Filters run in array order, so the custom filter only ever sees upper-case text. Input
        // is capped at 15 characters.
        cardNumberEditText.filters = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(cardNumberMaxLength),
            InputFilter { source, start, end, dest, dstart, dend ->
                val resultingTxt = source.toString().filter(Char::isLetterOrDigit)
                // Each inserted chunk is kept whole or dropped whole. Typing "ab12" yields "AB12",
                // while pasting "AB-12" inserts nothing because the dash fails isLetterOrDigit.
                when (resultingTxt == source.toString()) {
                    true -> resultingTxt
                    false -> ""
                }
            })

        // On every edit this re-evaluates the add button and shows or clears the empty-field
        // error.
        cardNumberEditText.addTextChangeListener {
            updateSubmitButton()
            if (it.isNullOrEmpty()) cardNumberEditText.setEmptyFieldError()
            else cardNumberEditText.error = null
        }

        // The picker opens on today's date. The same calendar object is then reused in the
        // callback to build the displayed date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                cardNumberEditText.hideKeyboard()
                expireDateEditText.requestFocus()
                expireDateEditText.setText(viewModel.formatDisplayDate(calendar.time))
                expireDateEditText.clearFocus()
                expireDateEditText.hideKeyboard()

                updateSubmitButton()

                // DatePickerDialog months are zero-based while setExpireDate takes 1 to 12, so
                // picking March gives 2 here and sends 3.
                val displayMonth = month + 1
                viewModel.setExpireDate(day, displayMonth, year)
            },
            year,
            month,
            day
        )

        restoreInput()

        // Returning true consumes the touch, so the field opens the picker instead of taking
        // keyboard input.
        expireDateEditText.setOnTouchListener { _, _ ->
            datePicker.show()
            true
        }

        scanBarcodeButton.setOnClickListener {
            navigateToNext()
        }

        addMemberCardButton.setOnClickListener {
            // Submission uses the field text; the outcome arrives later through the state observed
            // below.
            viewModel.linkMemberCard(cardNumberEditText.text.toString())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.observe(viewLifecycleOwner) {
            // Only EmptyCoupon leads to the success screen. ErrorState leads to the failure screen
            // with its message and the card type.
            when (it) {
                is ShowLoading -> registerLifecycleObserverSafely()
                is NoOp -> registerLifecycleObserver()
                is EmptyCoupon -> {
                    findNavController().navigate(
                        MemberCardInputInfoFragmentDirections.actionToLinkSuccessResult(
                            flow = "BIND_CARD_FLOW",
                            deepLinkFlow = viewModel.flow
                        )
                    )
                }

                is ErrorState -> {
                    findNavController().navigate(
                        MemberCardInputInfoFragmentDirections.actionToLinkFailedResult(
                            flow = "BIND_CARD_FLOW",
                            errorMessage = it.message,
                            deepLinkFlow = viewModel.flow,
                            cardType = viewModel.cardType
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment removes it from the dispatcher when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupViews, which takes its initial field values from the view
        // model.
        readArguments()
        setupViews()
    }
}
