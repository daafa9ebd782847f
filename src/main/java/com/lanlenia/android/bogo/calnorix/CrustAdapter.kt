/*
 * Lists the view model's available crusts as single-choice rows. The view model's crustLiveData is
 * the only record of which crust is chosen. Binding reads it to check a row and color its name,
 * and a tap writes it and rebinds the list.
 */
package com.lanlenia.android.bogo.calnorix

import android.os.SystemClock
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.CrustViewHolder
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage
import app.ui.ext.lastClickTime
import app.ui.util.getColorOrBlack

class CrustAdapter(val viewModel: BogoCalnoRixViewModel) : RecyclerView.Adapter<CrustViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrustViewHolder {
        return CrustViewHolder(parent, R.layout.viewholder_crust)
    }

    override fun onBindViewHolder(holder: CrustViewHolder, position: Int) {
        with(holder.crustItemView) {
            // With nothing chosen yet, the first row is checked, and the next step stores that
            // crust in crustLiveData. Binding therefore also sets the default selection.
            isChecked =
                if (viewModel.crustLiveData.value == null) {
                    position == 0
                } else {
                    viewModel.crustLiveData.value?.name == viewModel.getCrustAt(position)?.name
                }

            if (isChecked) viewModel.crustLiveData.value = viewModel.getCrustAt(position)
        }

        if (viewModel.crustLiveData.value?.name == viewModel.getCrustAt(position)?.name) {
            holder.crustNameTextView.setTextColor(holder.itemView.context.getColorOrBlack(R.attr.colorPrimaryInverse))
        } else {
            holder.crustNameTextView.setTextColor(holder.itemView.context.getColorOrBlack(R.attr.itemTextColor))
        }

        holder.crustImageView.loadImage(viewModel.getCrustAt(position)?.imageUrl ?: "")
        holder.crustNameTextView.text = viewModel.getCrustAt(position)?.name

        holder.itemView.setOnClickListener { v ->
            if ((SystemClock.elapsedRealtime() - holder.itemView.lastClickTime) > 500L) {
                v.isEnabled = false
                viewModel.crustLiveData.value = viewModel.getCrustAt(position)
                // Rebinds every row so the old choice is unchecked and the name colors follow the
                // new one.
                notifyDataSetChanged()
                v.isEnabled = true
            }
            // Re-track last click.
            holder.itemView.lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    override fun getItemCount(): Int {
        // A null crust list shows as an empty list.
        return viewModel.availableCrusts?.size ?: 0
    }
}
