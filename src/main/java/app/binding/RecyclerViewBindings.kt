/*
 * Data-binding adapters for RecyclerView. "data" pushes a list into the current adapter, and
 * "adapter" installs one.
 */
package app.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("data")
fun <T> RecyclerView.setData(list: List<T>?) {
    // If the current adapter is not a BindableAdapter, or the list is null, nothing happens and
    // the old data stays.
    val bindableAdapter = adapter as? BindableAdapter<T>
    list?.let { bindableAdapter?.setData(it) }
}

@BindingAdapter("adapter")
fun <VH : RecyclerView.ViewHolder> RecyclerView.setAdapter(newAdapter: RecyclerView.Adapter<VH>) {
    adapter = newAdapter
}
