/*
 * Feeds a RecyclerView of cart rows from the list in CartViewModel's items LiveData, and reads the
 * current value on every call instead of keeping its own copy. getItemViewType maps each entry's
 * runtime class to an integer view type, and onCreateViewHolder turns that integer into a holder
 * with a matching layout. onBindViewHolder then fills the holder by checking both the holder class
 * and the item class. Quantity changes, removals and selection changes go back to the view model
 * with the position given to that bind. Nested set and BOGO lists get their own adapters built
 * from the same view model, and binding an unavailable item also calls setCheckingOut(true) on it.
 */
package app.cart.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HalfImageLoader
import app.ui.ext.loadImage
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setInvisible
import app.ui.ext.setLayoutGravity
import app.ui.ext.setVisible
import app.ui.ext.makeVisible
import app.ui.util.getColorValue
import app.ui.util.getColorOrBlack
import app.viewholder.BogoSetViewHolder
import app.viewholder.PizzaViewHolder
import app.viewholder.ProductViewHolder
import app.viewholder.ProductViewHolder2
import app.viewholder.SetCartViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.ui.FlashDealsView
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion

/**
 * The item list itself lives in viewModel, so the count, view types and bound data always come
 * from the same LiveData value. The three callbacks are passed on to the nested set and BOGO
 * adapters or to the flash-deal view; they are not called for plain product or pizza rows.
 */
class CartAdapter(
    val viewModel: CartViewModel,
    private val onPromotionChangedClick: (Int, Int) -> Unit,
    private val onBogoItemChangedClick: (Int, Int) -> Unit,
    val onFlashDealEnded: (Promotion, Int) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes. getItemViewType and onCreateViewHolder must agree on them: a code returned
     * by the first must have a branch in the second. Any code without its own branch, 5 included,
     * falls to the plain product holder.
     */
    private val viewTypeSet = 1
    private val viewTypeProduct = 2
    private val viewTypePizza = 3
    private val viewTypePizzaHnH = 4
    private val viewTypeReserved = 5
    private val viewTypeBogo = 6
    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position or a null list give null, which ends in the
        // else branch and so in viewTypeProduct instead of an exception.
        val item = viewModel.getItemsLiveData().value?.getOrNull(position)
        return when {
            item is Pizza -> viewTypePizza
            item is RecentOrderPizza -> viewTypePizza
            item is PizzaHnH -> viewTypePizzaHnH
            item is RecentOrderPizzaHnH -> viewTypePizzaHnH
            item is Product -> viewTypeProduct
            item is Promotion -> viewTypeSet
            item is BogoPizza -> viewTypeBogo
            item is RecentOrderPromotion -> viewTypeSet
            else -> viewTypeProduct
        }
    }


    /**
     * The suppression covers the price strings built by concatenating a currency sign with a
     * number rather than through a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike getItemViewType, get throws for a position past the end of the list. A null list
        // makes item null, and then no inner branch below matches, so the holder keeps whatever it
        // showed before.
        val item = viewModel.getItemsLiveData().value?.get(position)
        // The holder class chosen in onCreateViewHolder picks the outer branch and the item class
        // picks the inner one. A holder whose item does not match any inner case is left
        // untouched.
        when (holder) {
            is SetCartViewHolder -> {
                when (item) {
                    is Promotion -> {
                        holder.setNameTextView.text = item.name
                        // The shown price is the set's minimum price plus the extra cost of the
                        // chosen options. For example, a minimum of 299 and 40 extra shows 339
                        // after the baht sign.
                        holder.setPriceTextView.text = "฿ ${item.minimumPrice + item.getAdditionalPrice()}"
                        holder.setPriceTextView.makeVisible()
                        holder.removeTextView.setLayoutGravity(Gravity.LEFT)
                        // A new layout manager and a new PromotionSetAdapter are made on every
                        // bind. The adapter is tied to this position and item, so a recycled
                        // holder never shows the previous set's contents.
                        holder.setItemRecyclerView.apply {
                            layoutManager = LinearLayoutManager(holder.itemView.context)
                            val promotionSetAdapter = PromotionSetAdapter(viewModel, position, item)
                            promotionSetAdapter.setSelectionClickListener(onPromotionChangedClick)
                            adapter = promotionSetAdapter
                            // Recycled holders are bound many times, and this guard keeps each
                            // rebind from stacking another divider on the same list.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(
                                    DividerItemDecoration(context)
                                )
                            }
                        }
                        // Both containers are driven by the same availability flag for the set's
                        // category, so the remove row and the not-available row switch together.
                        holder.removeSetContainer.setVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        holder.notAvailableSetContainer.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        // Only one of the two remove targets gets a listener on each bind, chosen
                        // by availability. Both end in removePromotionSelection with the bound
                        // position.
                        if (viewModel.isDeliveryAvailableForCategory(item.categoryId)) {
                            holder.removeSetContainer.setOnClickListener {
                                viewModel.removePromotionSelection(item, position)
                            }
                        } else {
                            holder.removeButton.setOnClickListener {
                                viewModel.removePromotionSelection(item, position)
                            }
                            holder.notAvailableTextView.text = holder.itemView.context.getString(
                                R.string.cart_not_available_label_text_view,
                                viewModel.getCategoryTextById(item.categoryId)
                            )
                            // Binding an unavailable set pushes a checking-out flag of true to the
                            // view model each time the row is bound.
                            viewModel.setCheckingOut(true)
                        }
                        // The flash-deal state is computed from the item's schedule at bind time.
                        // A null list of apply days is treated as empty rather than failing.
                        if (item.isFlashDeal == true) {
                            val flashDealsState = FlashDealsView.FlashDealsState.fromSchedule(
                                startDate = item.flashDealStartDate,
                                startTime = item.flashDealStartTime,
                                endDate = item.flashDealEndDate,
                                endTime = item.flashDealEndTime,
                                minutesBefore = viewModel.getFlashDealStartTimeInMinutes(),
                                applyDays = item.flashDealApplyDay ?: emptyList()
                            )
                            // Only an ongoing deal shows its countdown. The end callback is
                            // attached to the view and reports this item and position when the
                            // view signals the end.
                            if (flashDealsState is FlashDealsView.FlashDealsState.Ongoing) {
                                holder.flashDealsView.state = flashDealsState
                                holder.flashDealsView.onFlashDealEnded = {
                                    onFlashDealEnded(item, position)
                                }
                            } else {
                                // A deal that is not ongoing at bind time is reported as ended
                                // right away, during the bind. This runs again on every rebind of
                                // that row.
                                holder.flashDealsView.state = FlashDealsView.FlashDealsState.Idle
                                onFlashDealEnded(item, position)
                            }
                        } else {
                            // Resetting to Idle matters for recycled holders, which could
                            // otherwise keep a countdown from an earlier flash-deal item.
                            holder.flashDealsView.state = FlashDealsView.FlashDealsState.Idle
                        }
                    }
                    is RecentOrderPromotion -> {
                        holder.setNameTextView.text = item.name
                        holder.setPriceTextView.makeVisible()
                        // The recent-order price goes through the label_thb string resource,
                        // unlike the Promotion branch, which joins the currency sign by hand.
                        holder.setPriceTextView.text =
                            holder.itemView.context.resources.getString(
                                R.string.label_thb, item.price
                            )
                        holder.removeTextView.setLayoutGravity(Gravity.LEFT)
                        // An existing adapter is replaced with one for this bind's position and
                        // item. Otherwise the list is set up in the branch below.
                        if (holder.setItemRecyclerView.adapter != null) {
                            holder.setItemRecyclerView.adapter =
                                PromotionSetAdapter(viewModel, position, item).apply {
                                    setSelectionClickListener(onPromotionChangedClick)
                                }
                        } else {
                            holder.setItemRecyclerView.apply {
                                layoutManager = LinearLayoutManager(holder.itemView.context)
                                val promotionSetAdapter =
                                    PromotionSetAdapter(viewModel, position, item)
                                promotionSetAdapter.setSelectionClickListener(onPromotionChangedClick)
                                adapter = promotionSetAdapter
                                // The divider is added only on the first bind, when the list had
                                // no adapter yet, so later binds never add a second one.
                                addItemDecoration(
                                    DividerItemDecoration(
                                        context
                                    )
                                )
                            }
                        }
                        // Availability comes from the recent-order entry's own flag instead of a
                        // category lookup. Both containers are switched by that one flag.
                        holder.removeSetContainer.setVisible(item.available)
                        holder.notAvailableSetContainer.setGoneOrVisible(item.available)
                        if (item.available) {
                            holder.removeSetContainer.setOnClickListener {
                                viewModel.removeRecentOrderPromotion(item, position)
                            }
                        } else {
                            holder.removeButton.setOnClickListener {
                                viewModel.removeRecentOrderPromotion(item, position)
                            }
                            // For recent orders the message names the nearest category from the
                            // view model, since no category id is read from the item.
                            holder.notAvailableTextView.text = holder.itemView.context.getString(
                                R.string.cart_not_available_label_text_view,
                                viewModel.getNearestCategoryText()
                            )
                            // As with the promotion case, binding an unavailable recent-order set
                            // sets checking-out to true on the view model.
                            viewModel.setCheckingOut(true)
                        }
                    }
                }
            }
            is BogoSetViewHolder -> {
                if (item is BogoPizza) {
                    // The header shows the price of a single set, not multiplied by the quantity
                    // chosen below.
                    holder.bogoSetPriceTextView.text = holder.itemView.context.resources.getString(
                        R.string.label_thb, item.getSingleSetPrice()
                    )
                    // The inner BogoPizzaAdapter is built from viewModel and this bind's position.
                    // The list is set up on the first bind of a holder, and the adapter replaced
                    // on later binds.
                    if (holder.bogoSetItemRecyclerView.adapter != null) {
                        holder.bogoSetItemRecyclerView.adapter =
                            BogoPizzaAdapter(viewModel, position).apply {
                                setClickListener(onBogoItemChangedClick)
                            }
                    } else {
                        holder.bogoSetItemRecyclerView.apply {
                            layoutManager = LinearLayoutManager(holder.itemView.context)
                            val adapter = BogoPizzaAdapter(viewModel, position).apply {
                                setClickListener(onBogoItemChangedClick)
                            }
                            this.adapter = adapter
                            addItemDecoration(
                                DividerItemDecoration(context)
                            )
                        }
                    }
                    // The callback is cleared first and reattached after the count is set, so any
                    // notification raised while the count is assigned reaches no listener. The new
                    // listener captures this bind's item and position.
                    holder.bogoQuantityChangeButton.onProductCountChanged = null
                    // The stepper shows the number of sets, and a change goes to
                    // updateItemQuantity for the whole BogoPizza.
                    holder.bogoQuantityChangeButton.productCount = item.getQuantityOfSet()
                    holder.bogoQuantityChangeButton.onProductCountChanged = { quantity ->
                        viewModel.updateItemQuantity(
                            item = item,
                            pos = position,
                            quantity = quantity
                        )
                    }
                }
            }
            is ProductViewHolder2 -> {
                if (item is Product) {
                    // The image URL may be null, and the call always gets a non-null string.
                    holder.menuImageView.loadImage(item.imageUrl ?: "")
                    holder.nameTextView.text = item.name
                    holder.priceTextView.text = "฿ ${item.price}"
                    // Product rows show no description. The text is cleared so a recycled holder
                    // keeps nothing from a previous pizza row.
                    holder.descriptionTextView.text = ""
                    holder.descriptionTextView.setInvisible()
                    // Cleared before productCount is set for the same reason as the BOGO stepper.
                    // Without it, a listener from an earlier bind, holding another item and
                    // position, could receive the update.
                    holder.addButton.onProductCountChanged = null
                    // The count shown is the item's assigned quantity or its default, not a raw
                    // field that may be unset.
                    holder.addButton.productCount =
                        item.assignedQuantityOrDefault
                    holder.addButton.onProductCountChanged = { quantity ->
                        viewModel.updateItemQuantity(
                            item = item,
                            pos = position,
                            quantity = quantity
                        )
                    }
                    // The add stepper and the remove button are driven by one availability flag
                    // for the item's category, so exactly one of the two controls is meant to
                    // apply at a time.
                    holder.addButton.setVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                    holder.removeButton.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                    if (viewModel.isDeliveryAvailableForCategory(item.categoryId)) {
                        // Resource id 0 removes the background, clearing the stroked frame that an
                        // unavailable item may have left on this recycled holder.
                        holder.backgroundView.setBackgroundResource(0)
                        holder.notAvailableTextView.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        holder.removeButton.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                    } else {
                        // The stroked rounded background marks the row as not deliverable,
                        // together with the message and the remove-only action below.
                        holder.backgroundView.setBackgroundResource(R.drawable.bg_rounded_corner_10dp_primary_dark_stroke_on_surface)
                        holder.notAvailableTextView.setGoneOrVisible(false)
                        holder.notAvailableTextView.text = holder.itemView.context.getString(
                            R.string.cart_not_available_label_text_view,
                            viewModel.getCategoryTextById(item.categoryId)
                        )
                        // The remove listener is only attached when the item is unavailable. A
                        // recycled holder keeps whatever listener it had from an earlier
                        // unavailable bind.
                        holder.removeButton.setOnClickListener {
                            viewModel.removeItem(
                                item = item,
                                pos = position
                            )
                        }
                        // Every bind of an unavailable product sets checking-out to true on the
                        // view model.
                        viewModel.setCheckingOut(true)
                    }
                }
            }
            is PizzaViewHolder -> {
                when (item) {
                    is Pizza -> {
                        // The picture is the one for the selected topping, and the price is the
                        // full-pan price from the Pizza entry.
                        holder.pizzaImageView.loadImage(item.selectedToppingImageOrNull ?: "")
                        holder.nameTextView.text = item.title
                        holder.priceTextView.text = "฿ ${item.fullPanPrice}"
                        holder.descriptionTextView.text = item.getPizzaSubDescription()
                        // Visibility follows the description just set, so a pizza with no
                        // sub-description has its text view toggled by the empty check.
                        holder.descriptionTextView.setGoneOrVisible(holder.descriptionTextView.text.isNullOrEmpty())
                        holder.addButton.onProductCountChanged = null
                        holder.addButton.productCount =
                            item.quantity
                        holder.addButton.onProductCountChanged = { quantity ->
                            viewModel.updateItemQuantity(
                                item = (item),
                                pos = position,
                                quantity = quantity
                            )
                        }
                        // Same availability layout as product rows: one category lookup per call
                        // decides the stepper, remove button, background and message.
                        holder.addButton.setVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        holder.removeButton.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        if (viewModel.isDeliveryAvailableForCategory(item.categoryId)) {
                            holder.backgroundView.setBackgroundResource(0)
                            holder.notAvailableTextView.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                            holder.removeButton.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        } else {
                            holder.backgroundView.setBackgroundResource(R.drawable.bg_rounded_corner_10dp_primary_dark_stroke_on_surface)
                            holder.notAvailableTextView.setGoneOrVisible(false)
                            holder.notAvailableTextView.text = holder.itemView.context.getString(
                                R.string.cart_not_available_label_text_view,
                                viewModel.getCategoryTextById(item.categoryId)
                            )
                            holder.removeButton.setOnClickListener {
                                viewModel.removeItem(
                                    item = item,
                                    pos = position
                                )
                            }
                            // Binding an unavailable pizza also sets checking-out to true.
                            viewModel.setCheckingOut(true)
                        }
                    }
                    is RecentOrderPizza -> {
                        // A recent-order pizza uses its stored image URL, name and price instead
                        // of values computed from toppings.
                        holder.pizzaImageView.loadImage(item.imageUrl ?: "")
                        holder.nameTextView.text = item.name
                        holder.priceTextView.text = "฿ ${item.price}"
                        holder.descriptionTextView.text = item.buildDescriptionText()
                        holder.descriptionTextView.setGoneOrVisible(holder.descriptionTextView.text.isNullOrEmpty())
                        holder.addButton.onProductCountChanged = null
                        holder.addButton.productCount =
                            item.quantity
                        holder.addButton.onProductCountChanged = { quantity ->
                            viewModel.updateItemQuantity(
                                item = (item),
                                pos = position,
                                quantity = quantity
                            )
                        }
                        // Availability comes from the recent-order flag, not from a category
                        // lookup, as with recent-order sets.
                        holder.addButton.setVisible(item.available)
                        holder.removeButton.setGoneOrVisible(item.available)
                        if (item.available) {
                            holder.backgroundView.setBackgroundResource(0)
                            holder.notAvailableTextView.setGoneOrVisible(item.available)
                            holder.removeButton.setGoneOrVisible(item.available)
                        } else {
                            holder.backgroundView.setBackgroundResource(R.drawable.bg_rounded_corner_10dp_primary_dark_stroke_on_surface)
                            holder.notAvailableTextView.setGoneOrVisible(false)
                            // The message names the nearest category from the view model, as for
                            // unavailable recent-order sets.
                            holder.notAvailableTextView.text = holder.itemView.context.getString(
                                R.string.cart_not_available_label_text_view,
                                viewModel.getNearestCategoryText()
                            )
                            holder.removeButton.setOnClickListener {
                                viewModel.removeItem(
                                    item = item,
                                    pos = position
                                )
                            }
                            viewModel.setCheckingOut(true)
                        }
                    }
                }
            }
            is ProductViewHolder -> {
                when (item) {
                    is PizzaHnH -> {
                        // Half-and-half pizzas are shown as two images, one per half, loaded into
                        // the left and right views.
                        HalfImageLoader.loadHalfImage(
                            context = holder.itemView.context,
                            pizzaHnH = item,
                            leftPizzaImageView = holder.leftPizzaImageView,
                            rightPizzaImageView = holder.rightPizzaImageView
                        )
                        holder.nameTextView.text = item.name
                        // The price is computed by the item, not read from a stored field as in
                        // the recent-order branch.
                        holder.priceTextView.text = "฿ ${item.getComputedPrice()}"
                        // The run block uses the context as receiver, so getColorOrBlack resolves
                        // the theme attribute from this row's context before the description is
                        // built with that color.
                        holder.itemView.context?.run {
                            val textColor = getColorOrBlack(R.attr.textOutlineColor)
                            holder.descriptionTextView.text = item.getPizzaHnHDescription(textColor)
                            holder.descriptionTextView.setGoneOrVisible(
                                holder.descriptionTextView.text.isNullOrEmpty()
                            )
                        }
                        holder.addButton.onProductCountChanged = null
                        holder.addButton.productCount =
                            item.assignedQuantityOrDefault
                        holder.addButton.onProductCountChanged = { quantity ->
                            viewModel.updateItemQuantity(
                                item = (item),
                                pos = position,
                                quantity = quantity
                            )
                        }
                        // Same availability rules as the other rows, keyed by the half-and-half
                        // pizza's category.
                        holder.addButton.setVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        holder.removeButton.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        if (viewModel.isDeliveryAvailableForCategory(item.categoryId)) {
                            holder.backgroundView.setBackgroundResource(0)
                            holder.notAvailableTextView.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                            holder.removeButton.setGoneOrVisible(viewModel.isDeliveryAvailableForCategory(item.categoryId))
                        } else {
                            holder.backgroundView.setBackgroundResource(R.drawable.bg_rounded_corner_10dp_primary_dark_stroke_on_surface)
                            holder.notAvailableTextView.setGoneOrVisible(false)
                            holder.notAvailableTextView.text = holder.itemView.context.getString(
                                R.string.cart_not_available_label_text_view,
                                viewModel.getCategoryTextById(item.categoryId)
                            )
                            holder.removeButton.setOnClickListener {
                                viewModel.removeItem(
                                    item = item,
                                    pos = position
                                )
                            }
                            // Binding an unavailable half-and-half pizza sets checking-out to
                            // true.
                            viewModel.setCheckingOut(true)
                        }
                    }
                    is RecentOrderPizzaHnH -> {
                        // The item is passed by position here, between the named context and
                        // image-view arguments.
                        HalfImageLoader.loadHalfImage(
                            context = holder.itemView.context,
                            item,
                            leftPizzaImageView = holder.leftPizzaImageView,
                            rightPizzaImageView = holder.rightPizzaImageView
                        )
                        holder.nameTextView.text = item.getTitle()
                        holder.priceTextView.text = "฿ ${item.price}"
                        holder.itemView.context?.run {
                            // Unlike the PizzaHnH branch, which reads a theme attribute, this
                            // color comes from a fixed color resource.
                            val textColor = getColorValue(R.color.yellow_text_color)
                            holder.descriptionTextView.text = item.getPizzaHnHDescription(textColor)
                            holder.descriptionTextView.setGoneOrVisible(holder.descriptionTextView.text.isNullOrEmpty())
                        }
                        holder.addButton.onProductCountChanged = null
                        holder.addButton.productCount =
                            item.quantity
                        holder.addButton.onProductCountChanged = { quantity ->
                            viewModel.updateItemQuantity(
                                item = (item),
                                pos = position,
                                quantity = quantity
                            )
                        }
                        // No availability check is made for recent-order half-and-half pizzas. The
                        // row is always shown as orderable, with the message and remove button
                        // hidden and the stroked background cleared.
                        holder.notAvailableTextView.setInvisible()
                        holder.removeButton.setInvisible()
                        holder.addButton.setVisible(true)
                        holder.backgroundView.setBackgroundResource(0)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Each view type code from getItemViewType gets a holder whose class matches one outer branch
     * of onBindViewHolder. The half-and-half code uses ProductViewHolder, which is where the
     * PizzaHnH and RecentOrderPizzaHnH bindings live.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            viewTypeSet -> SetCartViewHolder(
                parent, R.layout.viewholder_cart_set
            )
            viewTypeProduct -> ProductViewHolder2(
                viewGroup = parent,
                R.layout.viewholder_cart_item
            )
            viewTypePizza -> PizzaViewHolder(
                viewGroup = parent,
                layoutId = R.layout.viewholder_cart_item_pizza
            )
            viewTypePizzaHnH -> ProductViewHolder(
                viewGroup = parent,
                R.layout.viewholder_cart_item_pizza_hnh
            )
            viewTypeBogo -> {
                BogoSetViewHolder(
                    viewGroup = parent,
                    R.layout.viewholder_cart_bogo_set
                )
            }
            else -> ProductViewHolder2(
                viewGroup = parent,
                R.layout.viewholder_cart_item
            )
        }
    }

    /**
     * A null list counts as empty, so the RecyclerView asks for no rows until the LiveData holds a
     * value.
     */
    override fun getItemCount(): Int {
        return viewModel.getItemsLiveData().value?.size ?: 0
    }
}
