/*
 * Runs the add-member-card flow in one fragment container: the card entry fragment starts it, the
 * entered number is kept on the view model, and once it is validated a terms fragment is stacked
 * on top. The view model's live data drives the rest. Loaded terms fill the terms fragment, the
 * loading flag toggles its progress bar, and a card result sets RESULT_OK and closes the activity.
 * The pending card number survives recreation through the saved-instance bundle.
 */
package com.lanlenia.android.addmembercard

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.addmembercard.entity.TermCondition
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.addFragment
import app.ui.extensions.findFragment
import app.ui.extensions.replaceFragment
import chat.ChatUIClient as ChatUiClient
import progress.PizzaTracker
import datetime.ProgressDialogHost

@AndroidEntryPoint
class AddMemberCardActivity :
    Hilt_AddMemberCardActivity<AddMemberCardViewModel>(),
    AddMemberCardView,
    MemberCardTermsFragment.OnTermAndConditionClick,
    ProgressDialogHost {

    override val viewModel by viewModels<AddMemberCardViewModel>()
    override val progressDialog by lazy { PizzaTracker() }
    override val dialogFragmentManager by lazy { supportFragmentManager }

    /**
     * Bundle key shared by onSaveInstanceState and onCreate, so both must read and write the same
     * name.
     */
    private val memberCardKey = "memberCardBarcode"

    // region Lifecycle

    override fun observeViewModel() {
        super.observeViewModel()
        // The loading value is passed on as the terms screen's progress bar visibility.
        viewModel.loading.observe(this) { loading -> updateTermsAccepted(loading) }
        viewModel.termConditions.observe(this) { term -> showTermsFragment(term) }
        viewModel.cardResult.observe(this) { onCardResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setupToolbar()
        supportActionBar?.elevation = 0f
        title = getString(R.string.title_add_member_card)
        // On recreation the fragment manager restores the fragments itself, so only the card
        // number is reloaded. Adding the entry fragment again here would put a second copy in the
        // container.
        savedInstanceState?.let {
            viewModel.pendingCardNumber = it.getString(memberCardKey)
        } ?: run {
            replaceFragment(
                AddMemberCardFragment.newInstance(), R.id.fragment_container, true
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_call_center, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help_menu -> {
                viewModel.getLiveChatUI(this).createClient(this)
                    .onResult { _, chatUI: ChatUiClient -> chatUI.startChatSession(this@AddMemberCardActivity) }
                true
            }
            else -> false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(memberCardKey, viewModel.pendingCardNumber)
    }

    // endregion Lifecycle

    // region Navigation
    override fun onBackPressed() {
        val fragment = findFragment(AddMemberCardFragment::class.java.toString())
        // When the entry fragment is found, scanning is stopped and the whole activity closes
        // instead of popping one back-stack entry. Otherwise the default back handling runs.
        if (fragment is AddMemberCardFragment) {
            fragment.stopScanning()
            this.finish()
        } else {
            super.onBackPressed()
        }
    }
    // endregion Navigation

    // region View Operations
    override fun showLoading() {
        // No spinner is shown here. The terms are requested, and the result reaches
        // showTermsFragment through the termConditions observer.
        viewModel.loadTermConditions()
    }

    override fun onCardNumberEntered(memberCard: String) {
        viewModel.pendingCardNumber = memberCard
    }

    override fun onCardNumberValidated() {
        title = getString(R.string.label_term_and_condition)
        addFragment(
            MemberCardTermsFragment.newInstance(), R.id.fragment_container, addToBackStack = true
        )
    }

    override fun onTermsAction(flag: Boolean) {
        if (flag) {
            // If no card number was stored, accepting does nothing and the activity stays open.
            viewModel.pendingCardNumber?.let { viewModel.addMemberCard(it) }
        } else {
            // Declining closes the activity without setting any result.
            finish()
        }
    }

    private fun showTermsFragment(termCondition: TermCondition) {
        // Returns quietly when the terms fragment is not attached, so terms that arrive before
        // onCardNumberValidated are not shown.
        val termsFragment = (findFragment(MemberCardTermsFragment::class.java.toString()) ?: return) as MemberCardTermsFragment
        termsFragment.apply {
            setTitle(termCondition.description)
            setFooterVisible(true)
            setProgressVisible(false)
        }
    }

    fun updateTermsAccepted(accepted: Boolean) {
        val fragment = findFragment(MemberCardTermsFragment::class.java.toString())
        if (fragment is MemberCardTermsFragment) {
            fragment.setProgressVisible(accepted)
        }
        // Runs on every loading change, even when the terms fragment is absent.
        showDialogWithLifecycle(lifecycle, false)
    }

    private fun onCardResult(memberCardNumber: Any) {
        // Only RESULT_OK is set, with no data, so memberCardNumber is not passed back to the
        // caller.
        setResult(Activity.RESULT_OK)
        finish()
        showDialogWithLifecycle(lifecycle, false)
    }
// endregion View Operations
}
