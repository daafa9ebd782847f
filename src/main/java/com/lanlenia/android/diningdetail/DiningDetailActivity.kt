/*
 * Runs a selection screen. The launcher passes flags as intent extras. onCreate binds the layout
 * to the view model and shows a fragment built from two of those flags. Confirming saves the view
 * model's selection and returns RESULT_OK, but only when the information is complete. Finishing or
 * going back restores the selection unless it was saved, then closes the screen.
 */
package com.lanlenia.android.diningdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.minor.pizzacompany.R
import constants.ArgumentKeys
import constants.MenuArgumentKeys
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DiningDetailBinding
import app.ui.extensions.replaceFragment
import app.ui.extensions.slideIn
import app.ui.extensions.setActionBarFlags
import app.ui.ext.getContentView
import app.ui.ext.createSnackbar

@AndroidEntryPoint
class DiningDetailActivity : Hilt_DiningDetailActivity<DiningDetailViewModel>() {

    lateinit var binding: DiningDetailBinding

    override val viewModel: DiningDetailViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_dining_detail
        )

        // Lets LiveData expressions in the layout observe this activity's lifecycle, so bound
        // views update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        initToolbar()

        // Missing extras default to false, so a plain intent gives a fragment with both flags off.
        replaceFragment(
            DiningDetailFragment.getInstance(intent.getBooleanExtra(ArgumentKeys.IS_MINIMUM_ORDER_AMOUNT_NOT_REACHED, false),
            intent.getBooleanExtra(MenuArgumentKeys.IS_FOR_MENU, false)),
            R.id.fragment_container
        )
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        setActionBarFlags()
        setTitle(getString(R.string.title_select_delivery_time))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onFinishButtonClicked(binding.root)
    }

    /**
     * On Confirm Button Clicked
     */
    fun onConfirmButtonClicked(view: View) {
        // When the information is incomplete, the screen stays open with only a snackbar and no
        // result is set.
        if(viewModel.isInformationComplete()){
            viewModel.saveSelection()
            setResult(Activity.RESULT_OK)
            finish()
        }else {
            getContentView().createSnackbar(getString(R.string.label_please_complete_information))
        }
    }

    /**
     * On Finish Button Clicked
     */
    fun onFinishButtonClicked(view: View) {
        // An already saved selection is kept; otherwise the view model restores it before onFinish
        // runs.
        if (!viewModel.isSelectionSaved()) {
            viewModel.restoreSelection()
        }
        viewModel.onFinish()
        finish()
    }

    companion object {
        /**
         * Launches [DiningDetailActivity]
         */
        fun launch(fragment: Fragment,changeAddress: Boolean,isMinimumOrderAmountNotReached:Boolean,isForMenu:Boolean,requestCode: Int) {
            // Nothing is launched when the fragment has no activity; the result returns to the
            // fragment under requestCode.
            fragment.activity?.let {
                val intent =
                    Intent(it, DiningDetailActivity::class.java).apply {
                        putExtra("change_address", changeAddress)
                        putExtra(ArgumentKeys.IS_MINIMUM_ORDER_AMOUNT_NOT_REACHED,isMinimumOrderAmountNotReached)
                        putExtra(MenuArgumentKeys.IS_FOR_MENU,isForMenu)


                    }
                fragment.startActivityForResult(intent,requestCode)
                it.slideIn()
            }
        }
    }
}
