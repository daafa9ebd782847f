/*
 * Hosts a camera barcode scanner and a manual entry field for a member card number, and hands any
 * number of at least 15 characters to the host activity through AddMemberCardView. Scan results
 * and the Add button both go through submitCardNumber. The camera starts only once CAMERA
 * permission is granted, which is checked on view creation, on resume, on tapping the permission
 * text and in the launcher callback. The scanner view is created in onViewCreated, started in
 * onResume and stopped in onPause. The fragment also recolours the status bar, the toolbar and the
 * help menu icon.
 */
package com.lanlenia.android.addmembercard

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import viewbinding.viewBinding
import app.ui.util.getColorOrBlack
import app.ui.util.getColorValue
import com.google.zxing.Result
import com.minor.pizzacompany.R
import app.binding2.ScanCardBinding
import dagger.hilt.android.AndroidEntryPoint
import app.utils.applyColorFilter
import app.ui.extensions.hideKeyboard
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import app.ui.extensions.showFragmentToastText
import app.textutil.isValidUrl
import app.ui.ext.addAfterTextChangedListener
import app.ui.ext.hide
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible

@AndroidEntryPoint
class AddMemberCardFragment : Hilt_AddMemberCardFragment(
    R.layout.fragment_add_member_card
), ZXingScannerView.ResultHandler {

    companion object {
        fun newInstance(): AddMemberCardFragment = AddMemberCardFragment()
    }

    private val viewModel: AddMemberCardViewModel by viewModels()

    private val binding by viewBinding(ScanCardBinding::bind)

    /**
     * Stays null until onViewCreated, so the ?. calls in the permission callback and lifecycle
     * methods do nothing before then.
     */
    private var scannerView: ZXingScannerView? = null

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment starts. On a grant it hides the prompt and starts the camera. On a
     * denial it calls setGoneOrVisible on the prompt, which the user can tap to try again, and
     * shows a toast.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGrant ->
            if (isGrant) {
                binding.permissionTextView.hide()
                scannerView?.startCamera()
            } else {
                binding.permissionTextView.setGoneOrVisible()
                showFragmentToastText(getString(R.string.label_grant_permission_request))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called, and the help icon keeps its
        // default tint.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added at index 0, so it comes first among the container's existing children.
        scannerView = ScannerView(context)
        binding.scanCardContainer.addView(scannerView, 0)

        binding.addButton.setOnClickListener {
            // Empty input is skipped here, and submitCardNumber then checks the 15-character
            // minimum again.
            if (binding.cardNumberTextView.text?.isNotEmpty() == true) {
                submitCardNumber(binding.cardNumberTextView.text.toString())
            }
            it.hideKeyboard()
        }

        with(binding.cardNumberTextView) {
            addAfterTextChangedListener {
                // Null text counts as length 0; for example, 14 characters leave the button
                // disabled and 15 enable it, matching the check in submitCardNumber.
                binding.addButton.isEnabled = (it?.length ?: 0) >= 15
            }
        }

        binding.permissionTextView.setOnClickListener {
            // Returns early when the fragment is detached, because requireContext would throw.
            if (activity == null) {
                return@setOnClickListener
            }

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.permissionTextView.setVisible(false)
                scannerView?.startCamera()
            } else {
                requestCameraPermission()
            }
        }
        // Runs on every view creation and does nothing if permission is already granted; in that
        // case onResume starts the camera.
        requestCameraPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val tintColor =
            requireContext().getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark)

        val helpItem = menu.findItem(R.id.help_menu)
        helpItem?.icon?.setTint(tintColor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        val tintColor =
            activity.getColorOrBlack(com.facebook.login.R.attr.colorPrimaryDark)
        // Set toolbar color
        val toolbarColor = activity.getColorValue(
            R.color.gray_700_primary
        )
        // A value of 0 clears every system UI visibility flag, which resets the status bar to its
        // default appearance.
        activity.window.decorView.systemUiVisibility = 0
        activity.window.statusBarColor = toolbarColor

        // The toolbar is only recoloured if the activity's view with that id really is a Toolbar.
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        if (toolbar is Toolbar) {
            toolbar.run {
                setBackgroundColor(toolbarColor)
                navigationIcon?.apply {
                    applyColorFilter(tintColor)
                }
                setTitleTextColor(tintColor)
            }
        }
    }

    /**
     * Handle resulting of scanning QR code
     */
    override fun handleResult(rawResult: Result?) {
        // A null result skips straight to scheduling the preview resume.
        if (rawResult != null) {
            when {
                // For a URL, only the card_no query parameter is used; for example,
                // ?card_no=123456789012345 yields 123456789012345. If the parameter is absent,
                // nothing is filled in and no error is shown.
                rawResult.text.isValidUrl() -> {
                    val cardNumber = Uri.parse(rawResult.text)
                        .getQueryParameter("card_no")
                    cardNumber?.let {
                        binding.cardNumberTextView.setText(it)
                        submitCardNumber(it)
                    }
                }
                // Any other non-empty text is taken as the card number itself.
                !TextUtils.isEmpty(rawResult.text) -> {
                    binding.cardNumberTextView.setText(rawResult.text)
                    submitCardNumber(rawResult.text)
                }
                else -> showErrorMessage(getString(R.string.error_has_no_member_number))
            }
        }

        // Wait 2 seconds to resume the preview.
        Handler().postDelayed({ scannerView?.resumeCameraPreview(this) }, 2000)
    }

    /**
     * Returns the instance created by the viewModels() delegate, so this method and the field
     * share one view model.
     */
    override fun createViewModel(): AddMemberCardViewModel {
        return viewModel
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is not in the foreground; onResume starts it
        // again.
        stopScanning()
    }

    override fun onResume() {
        super.onResume()

        // Registers this fragment as the result handler again on each resume. The camera starts
        // only if permission is already granted; otherwise the permission prompt stays as it is.
        scannerView?.let { scanner ->
            scanner.setResultHandler(this)
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                binding.permissionTextView.setVisible(false)
                scanner.startCamera()
            }
        }
    }

    /**
     * Also called from onPause.
     */
    fun stopScanning() {
        scannerView?.stopCamera()
    }

    private fun submitCardNumber(cardNumber: String) {
        (activity as? AddMemberCardView)?.let {
            if (cardNumber.length >= 15) {
                it.onCardNumberEntered(cardNumber)
                it.onCardNumberValidated()
            }
        }
    }

    private fun requestCameraPermission() {
        // Launches a request only when permission is missing; the launcher callback handles the
        // outcome.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    // Use an extended scanner view
    class ScannerView(context: Context?) : ZXingScannerView(context) {
        /**
         * Builds a viewfinder with no border and a transparent mask, so the camera preview shows
         * without a frame overlay.
         */
        override fun createViewFinderView(context: Context): IViewFinder {
            return ViewFinderView(context).apply {
                setBorderStrokeWidth(0)
                setBorderAlpha(0f)
                setMaskColor(Color.TRANSPARENT)
            }
        }
    }
}
