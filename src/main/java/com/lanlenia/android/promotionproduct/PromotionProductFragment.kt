/*
 * Shows the products that can be swapped into a promotion slot and returns the picked one to the
 * calling activity. newInstance packs the slot's ids into the arguments. onViewCreated gives the
 * list adapter the view model shared with the activity and asks it to load the options.
 * observeViewModel then refreshes the list, description image and progress bar from its live data.
 * A row tap reaches onProductChanged, which builds a result intent and finishes the activity.
 */
package com.lanlenia.android.promotionproduct

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginStart
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PromotionProductBinding
import constants.ArgumentKeys
import constants.ExtraKeys
import constants.Params
import app.extensions.setRecyclerPadding
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.ui.ext.loadImage
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible

class PromotionProductFragment : Hilt_PromotionProductFragment<PromotionProductViewModel>() {
  /**
   * Scoped to the host activity, so it outlives this fragment's view and is the same instance
   * handed to the adapter below.
   */
  override val viewModel: PromotionProductViewModel by activityViewModels()

  companion object {
    fun newInstance(categoryId: Int, productId: Int, position: Int, storeId: Int, selectedIndex: Int, count: Int) = PromotionProductFragment().apply {
      arguments = Bundle().apply {
        putInt(ExtraKeys.categoryIdKey(), categoryId)
        putInt(ExtraKeys.productIdKey(), productId)
        putInt(ArgumentKeys.storeIdKey(), storeId)
        putInt(ExtraKeys.positionKey(), position)
        putInt(ExtraKeys.selectedIndexKey(), selectedIndex)
        putInt(Params.countKey(), count)
      }
    }
  }

  private lateinit var binding: PromotionProductBinding

  override fun observeViewModel() {
    super.observeViewModel()
    viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
    viewModel.getDescriptionImageUrl().observe(viewLifecycleOwner) { path ->
      binding.imageView.setGoneOrVisible(path.isNullOrEmpty())
      binding.imageView.loadImage(path)
    }
    // Any change redraws every row rather than diffing.
    viewModel.getProductList().observe(viewLifecycleOwner) { binding.recyclerView.adapter?.notifyDataSetChanged() }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = PromotionProductBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.adapter = PromotionProductAdapter(binding.recyclerView.context, viewModel)
    binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
    (binding.recyclerView.adapter as PromotionProductAdapter).setOnItemClickListener(::onProductChanged)
    // Top padding reuses the list's start margin and bottom padding its top margin, or 0 when the
    // layout params carry no margins.
    binding.recyclerView.setRecyclerPadding(top = binding.recyclerView.marginStart, bottom = (binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    // The category id argument is sent as the promotion id and the position as the item id; a
    // missing argument falls back to 0.
    viewModel.loadSwapProducts(promotionId = arguments?.getInt(ExtraKeys.categoryIdKey()) ?: 0, itemId = arguments?.getInt(ExtraKeys.positionKey()) ?: 0)
  }

  // Hands the chosen product back to the calling screen and closes this one.
  private fun onProductChanged(index: Int) {
    val intent = Intent()
    // The caller's extras go back with the choice, so it finds which of its items the product is for.
    activity?.intent?.extras?.let { intent.putExtras(it) }
    intent.putExtra(ExtraKeys.productKey(), viewModel.getProduct(index))
    // The store id falls back to 0 and the selected index to -1 when not passed in.
    intent.putExtra(ArgumentKeys.storeIdKey(), arguments?.getInt(ArgumentKeys.storeIdKey()) ?: 0)
    intent.putExtra(ExtraKeys.selectedIndexKey(), arguments?.getInt(ExtraKeys.selectedIndexKey()) ?: -1)
    setResult(RESULT_OK, intent)
    finish()
  }

  /**
   * Called from the loading observer, so the bar follows the view model's loading state.
   */
  fun setLoading(isLoading: Boolean) {
    binding.progressBar.setVisible(isLoading)
  }
}
