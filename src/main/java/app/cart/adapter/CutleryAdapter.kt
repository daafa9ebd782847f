/*
 * Lists cutlery options as rows with a circular icon, a name and an on/off switch that maps to
 * quantity 1 or 0. setOptions replaces the whole list and rebinds every row. Each switch change
 * updates that option's quantity and hands the whole list to the onChangedSwitchOption callback.
 */
package app.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.cart.CutleryOption
import com.bumptech.glide.request.RequestOptions

class CutleryAdapter(
    private val onChangedSwitchOption: (List<CutleryOption>) -> Unit
) : RecyclerView.Adapter<CutleryAdapter.CutleryViewHolder>() {

    companion object

    private var options: List<CutleryOption> = ArrayList()

    override fun getItemCount(): Int = options.size

    @JvmName("replaceOptions")
    fun setOptions(value: List<CutleryOption>) {
        options = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CutleryViewHolder, position: Int) {

        // A new list holding the same option objects, so quantity changes below also show in the
        // adapter's own list.
        val options = this.options.toMutableList()

        Glide.with(holder.icon.context)
            .load(options[position].imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(holder.icon)

        // Cleared before setting isChecked so a recycled holder's old listener does not fire for
        // the new row.
        holder.toggle.setOnCheckedChangeListener(null)
        // Only quantity 1 shows as on; 0 or any other value, such as 2, shows off.
        holder.toggle.isChecked = options[position].quantity == 1
        holder.name.text = options[position].name

        holder.toggle.setOnCheckedChangeListener { _, isChecked ->
            val option = options[position]
            option.quantity = if (isChecked) 1 else 0
            options[position] = option
            onChangedSwitchOption(options)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CutleryViewHolder {
        return CutleryViewHolder(parent, R.layout.viewholder_cutlery)
    }

    class CutleryViewHolder(viewGroup: ViewGroup, layoutRes: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layoutRes, viewGroup, false)) {
        val icon: ImageView = itemView.findViewById(R.id.cutleryIcon)
        val name: TextView = itemView.findViewById(R.id.name)
        val toggle: Switch = itemView.findViewById(R.id.toggle)
    }
}
