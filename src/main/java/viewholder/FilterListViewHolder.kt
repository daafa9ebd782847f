/*
 * Binds a horizontal list of TorveTia items inside a section row. Each bind builds a new
 * TorveTiaAdapter wired to onItemClicked, installs it with a horizontal layout manager and then
 * submits the items.
 */
package viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PizzaHighlightSectionBinding
import app.menu.EdgeSpacingDecoration
import app.menu2.TorveTiaAdapter
import com.lanlenia.android.common.entity.pizza.TorveTia

class FilterListViewHolder(
    private val onItemClicked: (TorveTia, Int) -> Unit, private val binding: PizzaHighlightSectionBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItems(items: List<TorveTia>) {
        val adapter = TorveTiaAdapter(onItemClicked)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            // The count check stops rebinding from stacking spacing, so after any number of binds
            // only one EdgeSpacingDecoration is attached.
            if (itemDecorationCount == 0) addItemDecoration(EdgeSpacingDecoration(context))
        }

        adapter.submitList(items)
    }

}
