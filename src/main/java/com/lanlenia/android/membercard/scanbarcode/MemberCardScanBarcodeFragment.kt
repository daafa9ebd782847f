/*
 * Scans a member card barcode with the camera, normalizes the decoded text and passes it to the
 * view model, whose cardResult answer either opens the card input screen or shows an error and
 * retries one second later. Camera access depends on the runtime permission. startScanner and
 * stopScanner follow resume, pause, stop and view destruction, and stopScanner also cancels any
 * retry waiting on scanHandler. Back presses finish the activity, open the member card screen or
 * pop the stack, depending on the arguments. The status bar is made transparent while the view
 * exists and restored afterwards.
 */
package com.lanlenia.android.membercard.scanbarcode

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import chat.ChatUI
import app.ui.util.getColorOrBlack
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.LiveChatHelper
import app.binding2.MemberCardScanBarcodeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.action.CardNumberUiEvent
import app.action.EmptyUiEvent
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import app.ui.extensions.finish
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.setVisibleOrGone
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MemberCardScanBarcodeFragment :
    Hilt_MemberCardScanBarcodeFragment<MemberCardScanBarcodeViewModel>(R.layout.fragment_member_card_scan_barcode),
    ZXingScannerView.ResultHandler {

    val viewModel: MemberCardScanBarcodeViewModel by viewModels()
    override fun createViewModel() = viewModel
    private val args: MemberCardScanBarcodeFragmentArgs by navArgs()
    private val binding: MemberCardScanBarcodeBinding by viewBinding(MemberCardScanBarcodeBinding::bind)
    
    /**
     * Built in setupView and nullable, so scanner calls made before the view exists do nothing.
     */
    private var scannerView: ZXingScannerView? = null

    /**
     * Holds the delayed camera restart posted after a rejected scan; stopScanner clears it so the
     * camera is not reopened after the fragment pauses.
     */
    private val scanHandler = Handler(Looper.getMainLooper())
    
    @Inject
    lateinit var liveChatHelper: LiveChatHelper
    
    /**
     * The launcher is registered as a property, at construction, because the Activity Result API
     * needs registration before the fragment is started; the grant result goes to
     * onCameraPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onCameraPermissionResult(isGranted)
    }

    /**
     * A string stored under the raw key "deeplinkFlow" always finishes the activity. Otherwise the
     * two deep link flow values finish, isFromResult opens the member card screen, and everything
     * else pops the back stack.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fromDeeplink = arguments?.getString("deeplinkFlow") != null
            if (fromDeeplink) {
                finish()
            } else {
                when {
                    args.deepLinkFlow == "DEEPLINK_SCAN_CARD_FLOW" -> finish()
                    args.deepLinkFlow == "DEEPLINK_THE_PIZZA_CLUB_LINK_FLOW" -> finish()
                    args.isFromResult -> navigateToMemberCard()
                    else -> findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupMenu()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Made transparent here and undone in onDestroyView.
        setStatusBarAppearance(transparent = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is released before the window appearance is restored.
        stopScanner()
        setStatusBarAppearance(transparent = false)
    }

    override fun onPause() {
        super.onPause()
        // Pause, stop and view destruction all release the camera, so it is freed at whichever of
        // these comes first.
        stopScanner()
    }

    override fun onResume() {
        super.onResume()
        // The camera opens only if permission is already granted; otherwise the permission flow
        // started in setupView takes over.
        startScanner()
    }

    override fun onStop() {
        super.onStop()
        stopScanner()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the view's lifecycle, so the observer goes away with the view and never
        // touches a destroyed binding.
        viewModel.cardResult.observe(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is CardNumberUiEvent -> navigateToMemberCardInput(uiEvent.cardNumber)
                is EmptyUiEvent -> {
                    // Resume scanning after one second
                    scanHandler.postDelayed({
                        // Reattaches the result handler and restarts the camera so that a new scan
                        // can be delivered after the rejected one.
                        scannerView?.run {
                            setResultHandler(this@MemberCardScanBarcodeFragment)
                            startCamera()
                        }
                    }, 1000)
                    // The error is shown at once, while the camera restart still waits for its
                    // delay.
                    getString(R.string.label_member_card_scan_barcode_error_message).let { message ->
                        showErrorMessage(message)
                    }
                }
            }
        }
    }

    private fun setupView() {
        // The custom view finder draws no border and a transparent mask, so the camera image stays
        // fully visible. The eight listed barcode formats are passed to setFormats.
        scannerView = object : ZXingScannerView(context) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return ViewFinderView(context).apply {
                    setBorderStrokeWidth(0)
                    setBorderAlpha(0f)
                    setMaskColor(Color.TRANSPARENT)
                    setFormats(
                        listOf(
                            BarcodeFormat.CODABAR,
                            BarcodeFormat.CODE_39,
                            BarcodeFormat.CODE_93,
                            BarcodeFormat.CODE_128,
                            BarcodeFormat.QR_CODE,
                            BarcodeFormat.AZTEC,
                            BarcodeFormat.DATA_MATRIX,
                            BarcodeFormat.MAXICODE,
                        )
                    )
                }
            }
        }
        // The toolbar sits over the camera image, so its backgrounds are removed and the title and
        // icon are tinted white.
        binding.toolbarBinding.apply {
            appBar.background = null
            toolbar.background = null
            setupToolbar(
                activity = activity,
                title = getString(R.string.title_member_card_scan_barcode),
            )
            toolbar.apply {
                setTitleTextColor(Color.WHITE)
                navigationIcon?.setTint(Color.WHITE)
                // Only when not coming from a result does the navigation icon stop the scanner and
                // route through the back dispatcher; otherwise the listener set by setupToolbar is
                // left in place.
                if (!args.isFromResult)
                    setNavigationOnClickListener { onNavigationClick() }
            }
        }
        binding.scanFrame.apply {
            // Index 0 places the scanner below the other children of scanFrame, so overlays such
            // as the prompt stay on top.
            addView(scannerView, 0)
        }
        binding.permissionRequestText.apply {
            setOnClickListener { onGrantPermissionClick() }
        }
        binding.infoButton.apply {
            setOnClickListener { onManualSubmitClick() }
        }
        // Requested each time the view is created; if permission is already granted nothing is
        // launched, and onResume starts the camera.
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * On grant the prompt is hidden and scanning starts. On denial the prompt stays visible and a
     * message is shown; tapping the prompt asks again.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            binding.permissionRequestText.hide()
            scannerView?.run {
                setResultHandler(this@MemberCardScanBarcodeFragment)
                startCamera()
            }
        } else {
            binding.permissionRequestText.setVisibleOrGone(true)
            val message = getString(R.string.label_grant_permission_request)
            showMessage(message)
        }
    }

    private fun onNavigationClick() {
        stopScanner()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * If permission was granted outside the app meanwhile, this only hides the prompt and starts
     * scanning.
     */
    private fun onGrantPermissionClick() {
        activity?.run {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission()
            } else {
                binding.permissionRequestText.setVisible(false)
                startScanner()
            }
        }
    }

    private fun startScanner() {
        scannerView?.run {
            setResultHandler(this@MemberCardScanBarcodeFragment)
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                binding.permissionRequestText.setVisible(false)
                startCamera()
            }
        }
    }

    private fun stopScanner() {
        // A null token removes every pending callback, including the delayed restart from
        // observeViewModel.
        scanHandler.removeCallbacksAndMessages(null)
        scannerView?.run {
            stopCamera()
        }
    }

    /**
     * With transparent true, the status bar is transparent, the layout extends under the system
     * bars and the light status bar flag is cleared. With false, the bar gets colorPrimaryDark,
     * light status bar icons and normal window fitting.
     */
    private fun setStatusBarAppearance(transparent: Boolean) {
        requireActivity().apply {
            val appearance = this.getColorOrBlack(R.attr.colorPrimaryDark)
            val colorToSet =
                if (transparent) Color.TRANSPARENT
                else appearance
            val flagToSet =
                if (transparent) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                else WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN

            window.decorView.systemUiVisibility =
                if (!transparent) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_VISIBLE

            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(!transparent)
            } else {
                // The mask always includes NO_LIMITS. For false, flags are IN_SCREEN and the mask
                // is IN_SCREEN plus NO_LIMITS, so NO_LIMITS is cleared. For true, NO_LIMITS is set
                // and IN_SCREEN is left unchanged.
                window.setFlags(flagToSet, flagToSet or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            window.statusBarColor = colorToSet
        }
    }

    /**
     * A null result is ignored. Text is trimmed, stripped of spaces and upper-cased, so " ab 12 34
     * " becomes "AB1234". Locale.ROOT keeps the upper-casing the same whatever the device locale.
     */
    override fun handleResult(result: Result?) {
        result?.run {
            text.orEmpty().trim().replace(" ", "").uppercase(Locale.ROOT)
                .run { viewModel.submitCardNumber(this) }
        }
    }

    private fun navigateToMemberCardInput(cardNumber: String) {
        // Values under raw bundle keys take precedence over the navigation arguments, and a
        // missing expiry date is sent as an empty string.
        val deepLinkFlow =
            arguments?.getString("deeplinkFlow") ?: args.deepLinkFlow
        val cardType =
            arguments?.getString("EXTRA_KEY_CARD_TYPE") ?: args.cardType
        val expireDate = args.expireDate ?: ""

        val action = MemberCardScanBarcodeFragmentDirections.actionToMemberCardInputInfoFragment(
            cardNumber, expireDate, deepLinkFlow, cardType
        )
        findNavController().navigate(action)
    }

    private fun setupMenu() {
        requireActivity().apply {
            // Tied to the view's lifecycle at RESUMED, so the help item appears only while the
            // fragment is resumed and is removed with the view.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_toolbar_call_center, menu)
                    val helpIcon = menu.findItem(R.id.help_menu).icon
                    helpIcon?.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.white), 
                        PorterDuff.Mode.SRC_IN
                    )
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.help_menu -> {
                            val mActivity: FragmentActivity? = activity
                            mActivity?.let {
                                // The camera is released before chat opens; onResume restarts it
                                // on return.
                                stopScanner()
                                getChatUi()
                                    .createClient(context = mActivity)
                                    .onResult { _, chatUiClient ->
                                        chatUiClient.startChatSession(context = mActivity)
                                    }
                            }
                            true
                        }

                        else -> false
                    }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    private fun getChatUi(): ChatUI = liveChatHelper.getChatUI(requireContext())

    private fun onManualSubmitClick() {
        // Opens the input screen for typing by hand, prefilled with the card number from the
        // arguments or left empty.
        navigateToMemberCardInput(args.cardNumber ?: "")
    }

    private fun navigateToMemberCard() {
        // Reached from the back callback when isFromResult is set.
        val action = MemberCardScanBarcodeFragmentDirections.actionToMemberCardFragment()
        findNavController().navigate(action)
    }
}
