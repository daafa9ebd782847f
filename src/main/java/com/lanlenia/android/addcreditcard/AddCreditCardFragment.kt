package com.lanlenia.android.addcreditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.creditcard.entity.CreditCard
import app.binding2.AddCreditCardBinding
import constants.RequestCodes
import dagger.hilt.android.AndroidEntryPoint
import datetime.DateTimeUtils
import datetime.ProgressDialogHost
import app.ui.ext.addTextChangeListener
import app.ui.ext.validate
import app.locale.FontIconStyle
import io.card.payment.CardIOActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.textutil.createTypeface
import app.textutil.isLuhnValid
import progress.PizzaTracker
import viewbinding.viewBinding

@AndroidEntryPoint
class AddCreditCardFragment :
    Hilt_AddCreditCardFragment(R.layout.fragment_add_credit_card) {
    private val binding by viewBinding(AddCreditCardBinding::bind)

    /**
     * Used as the host manager returned by fragmentManagerHost.
     */
    private val childManager: FragmentManager by lazy { childFragmentManager }

    @get:JvmName("sharedViewModel")
    private val viewModel: AddCreditCardViewModel by activityViewModels()

    @get:JvmName("progressTracker")
    private val tracker: PizzaTracker by lazy { PizzaTracker() }

    /**
     * Enables the add-card button only when the card holder, card number and
     * CVV fields are all non-empty.
     */
    private fun updateSubmitButton() {
        // Month and year do not affect the button state. They are checked only on submit.
        val isEnabled =
            !binding.cardHolderEditText.text
                .isNullOrEmpty() &&
                !binding.cardNumberEditText.text
                    .isNullOrEmpty() &&
                !binding.ccvEditText.text
                    .isNullOrEmpty()
        binding.addCardButton.isEnabled = isEnabled
    }

    /**
     * Validates the card number, month, year and CVV fields.
     *
     * Every field is validated, even when an earlier one fails, so each
     * field can show its own error. Returns `true` only when all are valid.
     */
    private fun isFormValid(): Boolean {
        val isCardNumberValid = binding.cardNumberEditText.validate()
        val isMonthValid = binding.monthEditText.validate()
        val isYearValid = binding.yearEditText.validate()
        // The CVV check is evaluated first in this chain and the other three results are already
        // stored, so all four fields are validated even after a failure.
        return binding.ccvEditText.validate() && isYearValid && isMonthValid && isCardNumberValid
    }

    /**
     * Configures the month and year spinners with their adapters and selection
     * listeners, and makes the month and year fields open their spinner on touch.
     *
     * Month uses a string array resource. Year lists the two-digit years from
     * the current year up to 20 years ahead. Selecting an item writes it into
     * the matching EditText.
     */
    private fun setupSpinnersAndTouch() {
        val monthAdapter =
            context?.let {
                ArrayAdapter.createFromResource(
                    it,
                    R.array.month_array,
                    android.R.layout.simple_spinner_item,
                )
            }
        monthAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.monthSpinner.adapter = monthAdapter
        binding.monthSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long,
                ) {
                    val item = parent.getItemAtPosition(pos).toString()
                    binding.monthEditText.setTextWithLabel(item)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        // The listener fires for every touch event, not only a tap, so any touch on the field or
        // its layout opens the spinner.
        binding.monthEditText.setOnTouchListener { _, _ -> binding.monthSpinner.performClick() }
        binding.monthLayout.setOnTouchListener { _, _ -> binding.monthSpinner.performClick() }

        // Years are kept as two digits to match the MM/yy expiry format: 2025 % 100 gives 25.
        val currentYear =
            java.util.Calendar
                .getInstance()
                .get(java.util.Calendar.YEAR) % 100
        val years = java.util.ArrayList<String>()
        val yearAdapter =
            context?.let {
                // The range is inclusive, so the list holds 21 entries, e.g. 25 to 45. It is
                // filled only when a context is attached; otherwise the spinner gets a null
                // adapter.
                for (y in currentYear..currentYear + 20) {
                    years.add(y.toString())
                }
                ArrayAdapter(it, android.R.layout.simple_spinner_item, years)
            }
        yearAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.yearSpinner.adapter = yearAdapter
        binding.yearSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long,
                ) {
                    val item = parent.getItemAtPosition(pos).toString()
                    binding.yearEditText.setTextWithLabel(item)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        binding.yearEditText.setOnTouchListener { _, _ -> binding.yearSpinner.performClick() }
        binding.yearLayout.setOnTouchListener { _, _ -> binding.yearSpinner.performClick() }
    }

    /**
     * Applies the FC-Iconic typeface to the card number, card holder, month and
     * year layouts. If the typeface cannot be created, the default font stays.
     */
    private fun applyIconFont() {
        context?.let {
            it.assets.createTypeface(FontIconStyle.FC_ICONIC_REGULAR)?.let { icon ->
                binding.cardNumberLayout.typeface = icon
                binding.cardHolderLayout.typeface = icon
                binding.monthLayout.typeface = icon
                binding.yearLayout.typeface = icon
            }
        }
    }

    /**
     * Wires up the card scanner button, the submit button and the text-change
     * listeners, then applies the icon font and configures the spinners.
     *
     * Card number, holder and CVV fields refresh the submit button state on
     * every change via [updateSubmitButton].
     */
    private fun setupListeners() {
        binding.apply {
            scanTextView.setOnClickListener { launchCardScanner() }
            addCardButton.setOnClickListener { onSubmitClicked() }
            cardNumberEditText.addTextChangeListener { updateSubmitButton() }
            cardHolderEditText.addTextChangeListener { updateSubmitButton() }
            ccvEditText.addTextChangeListener { updateSubmitButton() }
        }
        // Called after the listeners are set, so the font and spinner setup run on every
        // onViewCreated.
        applyIconFont()
        setupSpinnersAndTouch()
    }

    /**
     * Handles the submit button click: checks the card number (Luhn check),
     * then the expiry date, then the form fields, and finally asks the view
     * model to create the credit card.
     *
     * Each failing check shows its error message via [showError].
     */
    private fun onSubmitClicked() {
        binding.apply {
            val numberInput =
                cardNumberEditText.text
                    .toString()
            // Joins the two fields into a string such as "07/27" and parses it with the MM/yy
            // pattern.
            val expDate = DateTimeUtils.parseDate("${monthEditText.text}/${yearEditText.text}", SimpleDateFormat("MM/yy", Locale.getDefault()))
            val currentDate = Date()
            // The card stays valid through its expiry month, so the start of the following month
            // must fall strictly after the current moment.
            val isValidate = Calendar.getInstance().apply { time = expDate; add(Calendar.MONTH, 1) }.time.after(currentDate)

            // The checks run in order and stop at the first failure, so only one message is shown.
            // isFormValid runs only when the Luhn and date checks pass. When it fails, this branch
            // shows no message.
            when {
                !numberInput.isLuhnValid() -> {
                    showErrorMessage(getString(R.string.error_invalid_card_number))
                }

                !isValidate -> showErrorMessage(getString(R.string.error_invalid_date))

                isFormValid() -> {
                    viewModel.createCreditCard(
                        numberInput,
                        cardHolderEditText.text.toString(),
                        monthEditText.text.toString(),
                        yearEditText.text.toString(),
                        ccvEditText.text.toString(),
                    )
                }
            }
        }
    }

    /**
     * Wires the view model's LiveData:
     *   loading → progress dialog
     *   tokenData → [AddCreditCardViewModel.loadCreditCard]
     *   userDataTriggerLiveData → returns the card as an Intent result and
     *                   finishes the fragment
     *   creditCardData → [AddCreditCardViewModel.loadUserData]
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { showProgressDialog(it) }
        // These observers form a chain: tokenData triggers loadCreditCard, creditCardData triggers
        // loadUserData, and userDataTriggerLiveData returns the result.
        viewModel.tokenData.observe(viewLifecycleOwner) { viewModel.loadCreditCard() }
        viewModel.userDataTriggerLiveData.observe(viewLifecycleOwner) {
            // The card is built from the current creditCardData value. If that value is null, both
            // id and lastDigits are null.
            val card =
                CreditCard(
                    id = viewModel.creditCardData.value?.id,
                    lastDigits = viewModel.creditCardData.value?.lastDigits,
                )
            val result =
                Intent().apply {
                    // The caller must read the card back under this same extra key.
                    putExtra("credit_card_object", card)
                }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        viewModel.creditCardData.observe(viewLifecycleOwner) { viewModel.loadUserData() }
    }

    /**
     * Launches the CardIO activity to scan a physical card.
     *
     * Requires the expiry date, but not the CVV or postal code. The result is
     * handled in [onActivityResult].
     */
    fun launchCardScanner() {
        // Without an attached activity there is no context to build the Intent, so the scan is
        // skipped.
        if (activity == null) return

        val intent =
            Intent(context, CardIOActivity::class.java).apply {
                putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
                putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
            }

        // The same request code is checked in onActivityResult to recognise the scan result.
        startActivityForResult(intent, RequestCodes.cardScanRequestCode())
    }

    /**
     * Fills the form with the card number, expiry date and CVV from a CardIO
     * scan result.
     *
     * The year field gets the last two digits of the scanned year. Month and
     * year are only filled when the scanned expiry is valid, and the CVV only
     * when one was scanned.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked. Any result carrying a scan extra fills the form.
        if (requestCode == RequestCodes.cardScanRequestCode() && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            val scan: io.card.payment.CreditCard? = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)
            binding.cardNumberEditText.setText(scan?.cardNumber)
            // When scan is null this yields the string "null", but the year is only used inside
            // the valid-expiry check below.
            val year = scan?.expiryYear.toString()
            if (scan != null && scan.isExpiryValid) {
                binding.monthEditText.setText(scan.expiryMonth.toString())
                // Keeps the last two characters of the year, e.g. "2027" becomes "27", to match
                // the two-digit year spinner.
                binding.yearEditText.setText(year.subSequence(year.length - 2, year.length))
            }
            if (scan != null && scan.cvv != null) {
                binding.ccvEditText.setText(scan.cvv.toString())
            }
        }
    }

    /**
     * Initializes all form listeners and spinner configurations after the view is created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    /**
     * Shows or dismisses the progress dialog, bound to this fragment's lifecycle.
     *
     * @param isShow True to show the progress dialog, false to dismiss it.
     */
    fun showProgressDialog(isShow: Boolean) {
        showDialogWithLifecycle(lifecycle, isShow)
    }

    override fun getViewModel(): AddCreditCardViewModel = viewModel

    override fun fragmentManagerHost(): FragmentManager = childManager

    companion object {
        fun newInstance() = AddCreditCardFragment()
    }

    override fun getTracker(): PizzaTracker = tracker
}
