/*
 * Shows the settings screen, with a promotions switch and an English/Thai language choice, all
 * backed by MoreViewModel. A language tap stores the choice on the view model, swaps the
 * checkmark, calls changeLanguage() and clearSession(). The view model then reports back through
 * languageChangedAction, which applies the locale to the activity and restarts MainActivity. The
 * loading LiveData drives a progress dialog that is tied to the fragment lifecycle.
 */
package com.lanlenia.android.more.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import app.base.BaseFragment
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.more.MoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.LocaleStyle
import app.locale.setLanguage
import app.ui.extensions.slideIn
import app.binding2.FragmentSettingsBinding
import app.ui.ext.setDrawablesFromRes
import progress.LoadingDialog
import datetime.ProgressDialogHost

@AndroidEntryPoint
@SuppressLint("ValidFragment")
class SettingsFragment : Hilt_SettingsFragment<MoreViewModel>(), ProgressDialogHost {

    private lateinit var binding: FragmentSettingsBinding

    override val viewModel: MoreViewModel by viewModels()

    override val progressDialog: LoadingDialog by lazy { LoadingDialog() }

    /**
     * Lazy, because childFragmentManager throws if it is read before the fragment is attached.
     */
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(viewLifecycleOwner) { refreshLoading(it) }
    }

    fun refreshLoading(loading: Boolean) {
        showDialogWithLifecycle(lifecycle, loading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch is seeded before its listener is attached, so this initial value is not
        // written back through setPromotionsEnabled.
        binding.notificationSwitch.isChecked = viewModel.isPromotionsEnabled
        updateLanguage(viewModel.deviceLanguage)
        binding.secondRow.setOnClickListener { binding.notificationSwitch.toggle() }
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPromotionsEnabled(isChecked)
        }
        binding.languageEnglishCheckableTextView.setOnClickListener {
            updateLanguage(LocaleStyle.ENGLISH)
            viewModel.clearSession()
        }
        binding.languageThaiCheckableTextView.setOnClickListener {
            updateLanguage(LocaleStyle.THAI)
            viewModel.clearSession()
        }
        // The callback is registered after the initial updateLanguage above, so that first
        // changeLanguage() call happens before this fragment's handler is in place.
        viewModel.languageChangedAction = ::onLanguageUpdated
    }

    private fun onLanguageUpdated() {
        activity?.let { activity ->
            activity.setLanguage(viewModel.language.value)
            restartMainActivity()
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP removes any activities above an existing MainActivity in the task,
     * so the app restarts from the main screen in the new language.
     */
    private fun restartMainActivity() {
        activity?.let { activity ->
            startActivity(Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            activity.slideIn()

        }
    }

    private fun updateLanguage(language: LocaleStyle) {
        // The selected option gets ic_checked in the third drawable slot and the other gets all
        // zeros, so only one shows the check. Any other LocaleStyle leaves both the language and
        // the marks unchanged.
        when (language) {
            LocaleStyle.ENGLISH -> {
                viewModel.language = LocaleStyle.ENGLISH
                binding.languageEnglishCheckableTextView.setDrawablesFromRes(0, 0, R.drawable.ic_checked, 0)
                binding.languageThaiCheckableTextView.setDrawablesFromRes(0, 0, 0, 0)
            }
            LocaleStyle.THAI -> {
                viewModel.language = LocaleStyle.THAI
                binding.languageEnglishCheckableTextView.setDrawablesFromRes(0, 0, 0, 0)
                binding.languageThaiCheckableTextView.setDrawablesFromRes(0, 0, R.drawable.ic_checked, 0)
            }
            else -> {}
        }
        // Runs for every call, including the else branch and the initial call from onViewCreated.
        viewModel.changeLanguage()
    }

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
