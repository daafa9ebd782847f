/*
 * Prices a buy-one-get-one set of two pizzas that can be bought several times over.
 * calculateSetPrice and getSingleSetPrice sort the pizzas by full total price, charge full price
 * at even positions, and charge only extra ingredients (via BasePizza.getSumPizzaIngredientPrice)
 * at odd positions. Both methods, and getSyncCartFormat, change the quantity of the shared Pizza
 * objects, so the last call decides what those objects hold. setQuantityOfSet recalculates price
 * and discount, and equality looks only at the two pizzas.
 */
package com.lanlenia.android.common.entity.pizza

import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import kotlinx.parcelize.Parcelize
import constants.PizzaSize

@Parcelize
data class BogoPizza(
    var firstPizza: Pizza?,
    var secondPizza: Pizza?,
    private var quantityOfSet: Int,
    var discount: Int? = 0,
    @SerializedName("id") override val itemId: Int = -1,
    @SerializedName("name") override var name: String? = null,
    @SerializedName("price") override var price: Int = 0,
    @SerializedName("category_id") override var categoryId: Int? = null,
    @SerializedName("savings") override val savings: Int = 0,
    @SerializedName("quantity") override var quantity: Int = 1,
    @SerializedName("name_en") override var nameEn: String? = null,
    @SerializedName("category_name_en") override var categoryNameEn: String? = null,
) : Item(Item.ItemType.BOGO_PIZZA.value), BasePizza {
    /**
     * Ignores quantityOfSet and discount: this is the sum of both pizzas' full totals.
     */
    override val priceForAnalyticsTracking: Int get() = getSyncCartPrice()

    /**
     * Stores the result in price and discount instead of returning it. Example: with quantityOfSet
     * 2 and totals 300 and 200, the list [300,200,300,200] sorts to [300,300,200,200], so the full
     * prices charged at positions 0 and 2 come to 500.
     */
    fun calculateSetPrice() {
        val pizzaList = mutableListOf<Pizza>()
        repeat(quantityOfSet) {
            this.firstPizza?.let { pizzaList.add(it) }
            this.secondPizza?.let { pizzaList.add(it) }
        }

        // sort pizza order price from biggest
        if (pizzaList.size > 1) {
            // The selector sets each pizza's quantity to 1 on the shared objects before reading
            // fullTotalPrice, which overwrites any quantity that getSyncCartFormat set.
            pizzaList.sortByDescending {
                it.quantity = 1
                it.fullTotalPrice
            }
        }

        var totalPrice = 0
        // The sort has already run, so each even position pays for the pricier pizza of its pair;
        // null pizzas were left out, which shifts the pairing.
        for (i in pizzaList.indices) when (i.rem(2)) {
            0 -> {
                totalPrice += pizzaList[i].fullTotalPrice
            }
            // The cheaper pizza of a pair pays only for its ingredients, priced as a whole pizza
            // of its own size; a null ingredient list adds 0.
            1 -> {
                val ingredientsPrice = pizzaList[i].selectedIngredients?.let {
                    getSumPizzaIngredientPrice(it, pizzaList[i].pizzaSize, true)
                } ?: 0
                totalPrice += ingredientsPrice
            }
        }
        this.price = totalPrice

        // discount: base price of every pizza at an odd position
        var totalDiscount = 0
        for (i in pizzaList.indices) when (i.rem(2)) {
            0 -> {
                totalDiscount += 0
            }
            // The discount is the base price of each odd-position pizza, so price and discount
            // together describe the pair.
            1 -> {
                val freePizzaPrice = pizzaList[i].basePrice
                totalDiscount += freePizzaPrice
            }
        }
        this.discount = totalDiscount
    }

    /**
     * Returns 0 when the first pizza or its ingredient list is null.
     */
    fun getFirstPizzaIngredientsPrice(): Int {
        val firstIngredients = this.firstPizza?.selectedIngredients

        return if (firstIngredients != null) {
            getSumPizzaIngredientPrice(
                firstIngredients,
                this.firstPizza?.pizzaSize ?: PizzaSize.MEDIUM,
                true
            )
        } else {
            0
        }
    }

    /**
     * Returns 0 when the second pizza or its ingredient list is null.
     */
    fun getSecondPizzaIngredientsPrice(): Int {
        val secondIngredients = this.secondPizza?.selectedIngredients

        return if (secondIngredients != null) {
            getSumPizzaIngredientPrice(
                secondIngredients,
                this.secondPizza?.pizzaSize ?: PizzaSize.MEDIUM,
                true
            )
        } else {
            0
        }
    }

    /**
     * Does the same sort and pair pricing as calculateSetPrice for one set, returns the total, and
     * leaves price and discount unchanged.
     */
    fun getSingleSetPrice(): Int {
        // collect the pizzas of a single set
        val pizzaList = mutableListOf<Pizza>()
        this.firstPizza?.let { pizzaList.add(it) }
        this.secondPizza?.let { pizzaList.add(it) }

        // sort pizza order price from biggest
        if (pizzaList.size > 1) {
            pizzaList.sortByDescending {
                it.quantity = 1
                it.fullTotalPrice
            }
        }

        // even positions pay the full price, odd positions only their ingredients
        var totalPrice = 0
        for (i in pizzaList.indices) when (i.rem(2)) {
            0 -> {
                totalPrice += pizzaList[i].fullTotalPrice
            }
            1 -> {
                val ingredientsPrice = pizzaList[i].selectedIngredients?.let {
                    getSumPizzaIngredientPrice(it, pizzaList[i].pizzaSize, true)
                } ?: 0
                totalPrice += ingredientsPrice
            }
        }
        return totalPrice
    }

    /**
     * Before reading syncCartFormat, sets each pizza's quantity to quantityOfSet; null formats are
     * dropped, so the list holds zero to two entries.
     */
    fun getSyncCartFormat(): List<SyncCartPizza> {
        val pizzaList = mutableListOf<SyncCartPizza>()
        this.firstPizza?.let {
            it.quantity = quantityOfSet
            val pizza = it.syncCartFormat
            if (pizza != null) {
                pizzaList.add(pizza)
            }
        }
        this.secondPizza?.let {
            it.quantity = quantityOfSet
            val pizza = it.syncCartFormat
            if (pizza != null) {
                pizzaList.add(pizza)
            }
        }
        return pizzaList
    }

    fun getQuantityOfSet() = quantityOfSet

    /**
     * This runs calculateSetPrice, so price and discount follow the new count straight away.
     */
    fun setQuantityOfSet(quantityOfSet: Int) {
        this.quantityOfSet = quantityOfSet
        this.calculateSetPrice()
    }

    /**
     * Price, quantity and ids are not compared; two sets with the same pizzas are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is BogoPizza) && this.firstPizza == other.firstPizza && this.secondPizza == other.secondPizza

    fun getAnalyticName(): String = "${firstPizza?.name}, ${secondPizza?.name}"

    /**
     * Hashes the same two fields that equals compares, in the same way as a data class, so equal
     * sets hash alike.
     */
    override fun hashCode(): Int {
        var result = firstPizza?.hashCode() ?: 0
        result = 31 * result + (secondPizza?.hashCode() ?: 0)
        return result
    }

    /**
     * Index (0 or 1) of the pizza with the lower total price
     */
    fun getFreeTotalPizzaIndex() = if (getFirstPizzaTotalPrice() > getSecondPizzaTotalPrice()) 1 else 0

    /**
     * The base price of the first pizza, 0 if there is none
     */
    fun getFirstPizzaBasePrice(): Int = firstPizza?.basePrice ?: 0

    /**
     * The full total price of the first pizza, 0 if there is none
     */
    fun getFirstPizzaTotalPrice(): Int = firstPizza?.fullTotalPrice ?: 0

    /**
     * The base price of the second pizza, 0 if there is none
     */
    fun getSecondPizzaBasePrice(): Int = secondPizza?.basePrice ?: 0

    /**
     * The full total price of the second pizza, 0 if there is none
     */
    fun getSecondPizzaTotalPrice(): Int = secondPizza?.fullTotalPrice ?: 0

    /**
     * The sum of the full total prices of both pizzas
     */
    fun getSyncCartPrice(): Int =  getFirstPizzaTotalPrice() + getSecondPizzaTotalPrice()

    /**
     * Shows quantityOfSet too, even though it is private.
     */
    override fun toString(): String {
        return "BogoPizza(firstPizza=$firstPizza, secondPizza=$secondPizza, quantityOfSet=$quantityOfSet, discount=$discount, itemId=$itemId, name=$name, price=$price, categoryId=$categoryId, savings=$savings, quantity=$quantity, nameEn=$nameEn, categoryNameEn=$categoryNameEn)"
    }
}
