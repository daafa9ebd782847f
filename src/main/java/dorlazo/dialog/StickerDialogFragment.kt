/*
 * Shows a full-screen sticker picker with a horizontal row of categories and a vertical list of
 * the chosen category's stickers, both fed from a shared StickerViewModel. The companion's
 * create() stores the submit and no-sticker callbacks statically and puts the categories and the
 * preselected category into the arguments. onViewCreated reads those arguments back, sets up both
 * lists and seeds categoriesData, whose observer then fills the category row. Picking a category
 * asks the view model for it and re-renders the sticker list, while picking a sticker records it
 * in the view model. create() must run before the fragment is shown, or onCreate closes it.
 */
package dorlazo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.dorlazo.StickerViewModel
import com.lanlenia.android.common.entity.pizza.Sticker
import com.lanlenia.android.common.entity.pizza.StickerCategory
import app.ui.extensions.showDialogSafely
import app.binding2.StickerSelectionBinding
import app.sticker.StickerAdapter
import app.sticker.CategoryAdapter as StickerCategoryAdapter
import app.base.BaseActivity2

class StickerDialogFragment : BaseActivity2() {

    private lateinit var binding: StickerSelectionBinding

    /**
     * Scoped to the host activity, so the selection state outlives this dialog and is the same
     * instance the activity's other users of StickerViewModel see.
     */
    override val viewModel by activityViewModels<StickerViewModel>()

    private fun renderCategories(categories: List<StickerCategory>) {
        // Only updates an adapter already installed by setupRecyclerViews, so a call made before
        // setup leaves the list untouched; the adapter receives a fresh mutable copy.
        val adapter = binding.stickerList.adapter
        if (adapter is StickerCategoryAdapter) {
            adapter.setCategories(categories.toMutableList())
        }
    }

    private fun renderStickers(stickers: List<Sticker>) {
        val adapter = binding.optionList.adapter
        if (adapter is StickerAdapter) {
            adapter.setStickers(stickers.toMutableList())
        }
    }

    private fun setupRecyclerViews() {
        binding.stickerList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = StickerCategoryAdapter().apply {
                // oldPos is null when nothing was selected before. Both rows are redrawn so the
                // highlight moves, and if the view model returns null for newPos, the title and
                // sticker list stay as they were.
                setCategorySelectedListener { oldPos: Int?, newPos: Int ->
                    binding.viewModel?.selectCategoryAt(newPos)?.let {
                        binding.stickerTitle.text = it.name
                        it.stickers?.let { stickers ->
                            renderStickers(stickers)
                        }
                    }
                    oldPos?.let { notifyItemChanged(it) }
                    notifyItemChanged(newPos)
                }

            }
        }

        binding.optionList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = StickerAdapter().apply {
                // Records the choice in the view model, then redraws the previously selected row,
                // if any, and the new one.
                setStickerSelectedListener { selected: Sticker, oldPos: Int?, newPos: Int ->
                    binding.viewModel?.selectSticker(selected, newPos)
                    oldPos?.let { notifyItemChanged(it) }
                    notifyItemChanged(newPos)

                }
                // A null description is ignored; otherwise it is shown in a child dialog.
                this.setImageClickListener {
                    it?.let {
                        showDialog(it)
                    }
                }
            }
        }

    }

    private fun showDialog(description: String) {
        AddressView.newInstance(description).showDialogSafely(childFragmentManager, "javaClass")
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClick(binding: StickerSelectionBinding, view: View) {
        // Passes the view model's currently selected category to the callback given to create();
        // this is null when nothing is selected or no view model is bound.
        val dataWrapper = binding.viewModel?.selectedCategoryData?.value
        val data = dataWrapper
        StickerDialogFragment.onSubmitClicked(data, this)

    }

    private fun onNoStickerClick(view: View) {
        // Delegates to the static callback stored by create(), passing this dialog.
        StickerDialogFragment.onNoStickerClicked(this);
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Null emissions are skipped, so the lists keep their last contents.
        viewModel.categoriesData.observe(viewLifecycleOwner) {
            if (it != null) {
                renderCategories(it)
            }
        }
        viewModel.stickersData.observe(viewLifecycleOwner) {
            it?.let {
                renderStickers(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog's window exists by this point, so its animation style can be applied here.
        dialog?.window?.attributes?.windowAnimations = R.style.StickerAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // A dialog restored in a new process has no callbacks from create(), so it closes.
        if (!hasCallbacks) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StickerSelectionBinding.inflate(inflater, container, false).apply {
            // Tying the binding to the view lifecycle lets layout LiveData expressions update only
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Tapping the image closes the dialog without calling either callback.
        binding.stickerImage.setOnClickListener {
            onCloseClicked(it)
        }

        binding.cancelButton.setOnClickListener {
            onSubmitClick(binding, it)
        }
        binding.confirmButton.setOnClickListener {
            onNoStickerClick(it)
        }

        setupRecyclerViews()

        // When no categories were passed, categoriesData is not seeded here and the list waits for
        // other updates.
        arguments?.getParcelableArrayList<StickerCategory>("sticker_list")?.let { categories ->
            viewModel.let { vm ->
                val selectedCategory = arguments?.getParcelable<StickerCategory>("selected_sticker")
                vm.categoriesData.value = vm.applyCategorySelection(categories, selectedCategory)
            }
        }
    }

    /**
     * The callbacks are static and shared by every instance, so creating a second dialog replaces
     * the first one's callbacks.
     */
    companion object StickerDialogFactory {
        // Callbacks are kept statically and set by create()
        private lateinit var onSubmitClicked: (category: StickerCategory?, fragment: DialogFragment) -> Unit
        private lateinit var onNoStickerClicked: (fragment: DialogFragment) -> Unit
        /**
         * Only onSubmitClicked is checked because create() always sets both callbacks together.
         */
        private val hasCallbacks get() = ::onSubmitClicked.isInitialized

        fun create(
            categories: List<StickerCategory>?,
            category: StickerCategory?,
            onSubmitClicked: (category: StickerCategory?, fragment: DialogFragment) -> Unit,
            onNoStickerClicked: (fragment: DialogFragment) -> Unit
        ): StickerDialogFragment {
            this.onSubmitClicked = onSubmitClicked
            this.onNoStickerClicked = onNoStickerClicked
            val stickerDialogFragment = StickerDialogFragment()
            val bundle = Bundle()
            if (categories != null) {
                // Categories with null or empty sticker lists are dropped. For example, three
                // categories holding 5, 0 and null stickers leave only the first.
                bundle.putParcelableArrayList("sticker_list", ArrayList(categories.filter { it.stickers?.isNotEmpty() == true }))
            }
            // The preselected category is stored as given, even if it was filtered out of the list
            // above.
            if (category != null) {
                bundle.putParcelable("selected_sticker", category)
            }
            stickerDialogFragment.arguments = bundle
            return stickerDialogFragment
        }
    }
}
