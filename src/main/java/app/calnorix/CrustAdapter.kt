/*
 * Lists the view model's crusts and marks the one whose crustAndSizeId matches the current crust
 * value, or the first row while no crust is set. A tap asks the view model to select that
 * position, then rebinds every row. The check state and text colour are therefore always read back
 * from the view model, not kept in the adapter.
 */
package app.calnorix

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.pizza.calnorix.CrustViewHolder
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel

internal class CrustAdapter(
  private val viewModel: CalnoRixViewModel
) : RecyclerView.Adapter<CrustViewHolder>() {

  private fun onCrustClick(position: Int, view: View) {
    viewModel.selectCrustAt(position)
    // A full refresh is used because the adapter does not remember which row was checked before.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: CrustViewHolder, position: Int) {
    // With no crust value yet, only position 0 shows as checked.
    holder.crustItemView.isChecked = if (viewModel.crustLiveData.value == null) {
      position == 0
    } else {
      (viewModel.crustLiveData.value as Crust?)?.crustAndSizeId ==
        viewModel.getCrustAt(position)?.crustAndSizeId
    }
    if ((viewModel.crustLiveData.value as Crust?)?.crustAndSizeId ==
      viewModel.getCrustAt(position)?.crustAndSizeId
    ) {
      holder.crustNameTextView.setTextColor(
        holder.itemView.context.getColorOrBlack(R.attr.colorPrimaryInverse)
      )
    } else {
      holder.crustNameTextView.setTextColor(
        holder.itemView.context.getColorOrBlack(R.attr.itemTextColor)
      )
    }
    holder.crustImageView.loadImage(viewModel.getCrustAt(position)?.imageUrl ?: "")
    holder.crustNameTextView.text = viewModel.getCrustAt(position)?.name
    holder.itemView.setOnClickListener { view ->
      onCrustClick(position, view)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrustViewHolder {
    return CrustViewHolder(parent, R.layout.viewholder_crust)
  }

  override fun getItemCount(): Int {
    // A null crust list gives zero rows.
    return viewModel.crusts?.size ?: 0
  }
}
