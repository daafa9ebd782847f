// Stand-in backend (see StandInBackend.kt): the catalogue, stores, address areas, place search and configs read
// from stubs/backend/data/catalogue.json and places.json, and carts priced from the catalogue.
package backend

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sqrt

internal fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dy = (lat1 - lat2) * 111.32
    val dx = (lng1 - lng2) * 111.32 * cos(Math.toRadians((lat1 + lat2) / 2))
    return sqrt(dx * dx + dy * dy)
}

internal class Cart(val account: Account, val json: JsonObject)

internal class Shop(private val b: StandInBackend) {
    private val c = b.catalogue
    val carts = HashMap<String, Cart>()
    private var nextCart = 1

    fun pizza(id: Int) = c.arr("pizzas").objects().firstOrNull { it.int("id") == id }
    fun product(id: Int) = c.arr("products").objects().firstOrNull { it.int("id") == id }
    fun promotion(id: Int) = c.arr("promotions").objects().firstOrNull { it.int("id") == id }
    fun category(id: Int?) = c.arr("categories").objects().firstOrNull { it.int("id") == id }
    private fun crust(id: Int?) = c.arr("crusts").objects().firstOrNull { it.int("crust_and_size_id") == id }
    private fun ingredient(id: Int?) = c.arr("ingredients").objects().firstOrNull { it.int("id") == id }
    fun stores() = b.places.arr("stores").objects()
    fun store(id: Int?) = stores().firstOrNull { it.int("id") == id }

    // ---- times and opening hours

    fun parseTime(text: String?): Long? = text?.takeIf { it.isNotBlank() }?.let { s ->
        runCatching { OffsetDateTime.parse(s).toInstant().toEpochMilli() }.getOrNull()
            ?: runCatching { Instant.parse(s).toEpochMilli() }.getOrNull()
            ?: listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm").firstNotNullOfOrNull {
                runCatching { LocalDateTime.parse(s, DateTimeFormatter.ofPattern(it)).atZone(zone).toInstant().toEpochMilli() }.getOrNull()
            } ?: invalid("order_date_time", "The order time is not a valid date and time.")
    }

    private fun minuteOfDay(millis: Long) = Instant.ofEpochMilli(millis).atZone(zone).let { it.hour * 60 + it.minute }
    private fun minutes(hhmm: String) = hhmm.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    private fun within(window: String?, millis: Long) = window == null ||
        window.split("-").let { minuteOfDay(millis) in minutes(it[0]) until minutes(it[1]) }
    private fun hours(store: JsonObject, millis: Long): String? {
        val day = Instant.ofEpochMilli(millis).atZone(zone).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).lowercase()
        return store.obj("hours").text(day)
    }
    fun isOpen(store: JsonObject, millis: Long) = hours(store, millis)?.let { within(it, millis) } == true
    private fun categoryWindow(category: JsonObject?) = category?.text("start_time")?.let { "$it-${category.text("end_time")}" }

    // ---- catalogue as the app reads it

    private fun crustJson(p: JsonObject, crustId: Int, half: Boolean): JsonObject {
        val k = crust(crustId)!!
        val full = p.int("base")!! + k.int("extra")!!
        return obj("id" to p.int("id"), "crust_and_size_id" to crustId, "name" to k.text("name"), "name_en" to k.text("name"),
            "half_and_half_eligable" to half, "size" to k.text("size"),
            "display_size_name" to k.text("display_size_name"), "price" to if (half) (full + 1) / 2 else full,
            "image_url" to "/img/crust/$crustId.png", "topping_image_url" to "/img/pizza/${p.int("id")}-top.png",
            "available_sauce_ids" to c.arr("sauces").map { it.asJsonObject.int("id") },
            "available_dipsauce_ids" to c.arr("dipsauces").map { it.asJsonObject.int("id") },
            "ingredient_ids" to c.arr("ingredients").map { it.asJsonObject.int("id") }, "default_sauce_id" to p.int("sauce"),
            "default_dipsauce_id" to c.arr("dipsauces").objects().first().int("id"), "is_newyork_crust" to k.bool("is_newyork_crust"))
    }

    fun pizzaJson(p: JsonObject, selected: Int? = null, half: Boolean = false): JsonObject {
        val crusts = p.arr("crusts").ints().filter { !half || crust(it)!!.text("size") != "small" }
        val default = selected ?: crusts.firstOrNull { crust(it)!!.text("size") == "medium" } ?: crusts.first()
        val price = crustJson(p, default, half).int("price")
        val category = category(1)
        return obj("id" to p.int("id"), "name" to p.text("name"), "name_en" to p.text("name"), "description" to p.text("description"),
            "descriptions" to listOf(p.text("description")), "image_url" to "/img/pizza/${p.int("id")}.png", "price" to price,
            "default_price" to price, "category_id" to category?.int("id"), "category_name_en" to category?.text("name_en"),
            "savings" to 0, "half_and_half_eligable" to p.bool("half_and_half"), "half_and_half_id" to p.int("id"),
            "default_ingredients_ids" to p.arr("ingredients"), "default_sauce_id" to p.int("sauce"),
            "default_crust_and_size_id" to default, "crusts_and_sizes" to crusts.map { crustJson(p, it, half) } + (if (half || !p.bool("half_and_half")) emptyList()
                else crusts.filter { crust(it)!!.text("size") != "small" }.map { crustJson(p, it, true) }),
            "selected_crust_and_size" to selected?.let { crustJson(p, it, half) }, "customize_eligable" to true,
            "customize_sauce" to true, "customize_ingredient" to true, "available" to true, "is_newyorker" to false,
            "is_bogo" to false, "is_boko" to false, "is_redeem" to false, "is_dipper" to p.bool("dipper"), "product_type" to "pizza",
            "filters" to p.arr("filters"), "sticker_categories" to c.arr("sticker_categories"))
    }

    fun productJson(p: JsonObject): JsonObject {
        val category = category(p.int("category_id"))
        return obj("id" to p.int("id"), "name" to p.text("name"), "name_en" to p.text("name"), "price" to p.int("price"),
            "category_id" to p.int("category_id"), "category_name_en" to category?.text("name_en"), "savings" to 0,
            "description" to p.text("description"), "descriptions" to listOf(p.text("description")), "type" to "product",
            "image_url" to "/img/product/${p.int("id")}.png", "available" to within(categoryWindow(category), b.now()),
            "store_conditions" to storeConditions(p))
    }

    /** Where an item is sold, for pick-up and delivery alike: at the stores that its "store_ids" name, or at every store. */
    private fun storeConditions(p: JsonObject): JsonObject {
        val stores = obj("all_store" to !p.has("store_ids"), "store_ids" to p.arr("store_ids").ints().map { "$it" })
        return obj("pickup" to stores, "delivery" to stores)
    }

    /** An item as a deal offers it, priced at what choosing it adds to the deal: a product nothing, a crust what it costs over the deal's. */
    private fun selectionItem(s: JsonObject, id: Int) = listedItem(s, id).apply {
        if (s.text("type") == "pizza") (arr("crusts_and_sizes") + get("selected_crust_and_size")).map { it.asJsonObject }
            .forEach { it.addProperty("price", maxOf(0, crust(it.int("crust_and_size_id"))!!.int("extra")!! - crust(s.int("crust"))!!.int("extra")!!)) }
        else addProperty("price", 0)
    }

    /** An item of a deal's selection as the menu lists it, at its own price. */
    private fun listedItem(s: JsonObject, id: Int) = if (s.text("type") == "pizza") pizzaJson(pizza(id)!!, s.int("crust")) else productJson(product(id)!!)

    fun promotionJson(p: JsonObject): JsonObject {
        val category = category(p.int("category_id"))
        val selections = p.arr("selections").objects()
        val was = selections.sumOf { listedItem(it, it.int("item")!!).int("price")!! }
        return obj("id" to p.int("id"), "name" to p.text("name"), "name_en" to p.text("name"), "price" to p.int("price"),
            "minimum_price" to p.int("price"), "was_price" to was, "savings" to was - p.int("price")!!, "price_tag" to "฿ ${p.int("price")}",
            "category_id" to p.int("category_id"), "category_name" to category?.text("name"), "category_name_en" to category?.text("name_en"),
            "description" to p.text("description"), "descriptions" to listOf(p.text("description")), "type" to "promotion",
            "image_url" to "/img/promotion/${p.int("id")}.png", "available" to within(categoryWindow(category), b.now()),
            "available_date_text" to (categoryWindow(category)?.let { "Available $it" } ?: ""), "is_flashdeal" to p.bool("flashdeal"),
            "store_conditions" to storeConditions(p),
            "selections" to selections.map { s ->
                val item = selectionItem(s, s.int("item")!!)
                obj("selection_id" to s.int("selection_id"), "type" to s.text("type"), "can_change" to (s.arr("options").size() > 1),
                    s.text("type")!! to item)
            })
    }

    /** The home screen asks with the order-type codes DL (delivery) and TA (take-away). */
    private fun dining(code: String) = when (code) { "DL" -> "delivery"; "TA" -> "pickup"; else -> code }

    fun categoryJson(cat: JsonObject): JsonObject = cat.copy().apply {
        // The home screen lists the categories not flagged as recommended.
        if (!cat.has("is_recommended")) addProperty("is_recommended", false)
        categoryWindow(cat)?.let {
            addProperty("text_start_time", cat.text("start_time"))
            addProperty("is_open", within(it, b.now()))
        } ?: addProperty("is_open", true)
    }

    private fun list(name: String): JsonObject {
        val l = c.obj("lists").obj(name)
        return obj("category_name_en" to l.text("category_name_en"),
            "pizza" to l.arr("pizza").ints().takeIf { it.isNotEmpty() }?.map { pizzaJson(pizza(it)!!) },
            "promotion" to l.arr("promotion").ints().map { promotionJson(promotion(it)!!) },
            "product" to l.arr("product").ints().map { productJson(product(it)!!) })
    }

    private fun pizzas(filter: String?) = c.arr("pizzas").objects().filter { filter.isNullOrEmpty() || it.arr("filters").strings().contains(filter) }

    fun filterJson(f: JsonObject) = f.copy().apply {
        addProperty("name_en", f.text("name")); addProperty("icon_image_url", "/img/filter/${f.text("key_name")}-icon.png")
        addProperty("image_url", "/img/filter/${f.text("key_name")}.png"); addProperty("deeplink", "torvetia/${f.text("key_name")}")
        addProperty("is_pizza_of_the_month", f.bool("is_pizza_of_the_month")); addProperty("category_name_en", "Pizza")
    }

    // ---- stores, areas and places

    fun storeJson(s: JsonObject): JsonObject {
        val now = b.now()
        val today = hours(s, now)?.split("-")
        return s.copy().apply {
            remove("hours")
            addProperty("lat", s.get("latitude").asDouble); addProperty("lng", s.get("longitude").asDouble)
            addProperty("open_time", today?.get(0)); addProperty("close_time", today?.get(1))
            addProperty("is_open", isOpen(s, now)); addProperty("is_bcp", false)
            add("opening_hours", toJson(DayOfWeek.values().map { d ->
                val key = d.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).lowercase()
                val (open, close) = s.obj("hours").text(key)!!.split("-")
                obj("day" to key, "open" to open, "close" to close)
            }))
        }
    }

    fun deliveringStore(lat: Double, lng: Double): JsonObject? = stores().filter { it.text("store_type") != "KIOSK" }
        .map { it to distanceKm(lat, lng, it.get("latitude").asDouble, it.get("longitude").asDouble) }
        .filter { it.second <= c.obj("delivery").get("radius_km").asDouble }.minByOrNull { it.second }?.first

    private fun subdistricts() = b.places.arr("provinces").objects().flatMap { p ->
        p.arr("districts").objects().flatMap { d -> d.arr("subdistricts").objects().map { s -> Triple(p, d, s) } }
    }

    private fun areaJson(t: Triple<JsonObject, JsonObject, JsonObject>) = obj(
        "province_id" to t.first.text("id"), "province_name" to t.first.text("name"), "district_id" to t.second.text("id"),
        "district_name" to t.second.text("name"), "subdistrict_id" to t.third.text("id"), "subdistrict_name" to t.third.text("name"),
        "post_code" to t.third.text("post_code"))

    private fun nearest(lat: Double, lng: Double) = subdistricts()
        .minByOrNull { distanceKm(lat, lng, it.third.get("lat").asDouble, it.third.get("lng").asDouble) }
        ?.takeIf { distanceKm(lat, lng, it.third.get("lat").asDouble, it.third.get("lng").asDouble) < 15 }

    /** The province, district and subdistrict of an address: the given ids, checked, or else the ones around the point. */
    fun area(province: String?, district: String?, subdistrict: String?, lat: Double, lng: Double): JsonObject {
        if (province.isNullOrEmpty()) return nearest(lat, lng)?.let { areaJson(it) } ?: JsonObject()
        val p = b.places.arr("provinces").objects().firstOrNull { it.text("id") == province } ?: invalid("province_id", "The province is unknown.")
        val d = p.arr("districts").objects().firstOrNull { it.text("id") == district } ?: invalid("district_id", "The district is not in this province.")
        val s = d.arr("subdistricts").objects().firstOrNull { it.text("id") == subdistrict } ?: invalid("subdistrict_id", "The subdistrict is not in this district.")
        return areaJson(Triple(p, d, s))
    }

    fun reverseGeocode(lat: Double, lng: Double): JsonObject {
        val area = nearest(lat, lng) ?: notFound("Address at this location")
        val place = b.places.arr("places").objects().filter { distanceKm(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) < 1 }
            .minByOrNull { distanceKm(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) }
        val store = deliveringStore(lat, lng)
        return areaJson(area).apply {
            val name = place?.text("main_text") ?: area.third.text("name")
            addProperty("name", name); addProperty("address_name", name)
            addProperty("address", listOfNotNull(place?.text("main_text"), area.third.text("name"), area.second.text("name"),
                area.first.text("name"), area.third.text("post_code")).joinToString(", "))
            addProperty("latitude", lat); addProperty("longitude", lng); addProperty("lat", lat); addProperty("long", lng)
            store?.let { addProperty("store_id", it.int("id")); addProperty("store_name", it.text("name")) }
            addProperty("is_serviceable", store != null)
        }
    }

    // ---- carts priced from the catalogue

    private fun ingredientPrice(id: Int?, size: String, half: Boolean): Int {
        val i = ingredient(id) ?: invalid("ingredients", "Topping $id is unknown.")
        return i.int(if (half) "${size}_half_price" else "${size}_price") ?: invalid("ingredients", "Half toppings need a medium or large pizza.")
    }

    private fun crustOf(p: JsonObject?, crustId: Int?): JsonObject {
        if (p == null || crustId !in p.arr("crusts").ints()) invalid("pizzas", "This pizza is not made in crust $crustId.")
        return crust(crustId)!!
    }

    private fun pricePizza(line: JsonObject): Int {
        val p = pizza(line.int("id") ?: 0)
        val k = crustOf(p, line.int("crust_and_size_id") ?: p?.let { pizzaJson(it).int("default_crust_and_size_id") })
        return p!!.int("base")!! + k.int("extra")!! + line.arr("ingredients").objects().sumOf {
            (it.int("quantity") ?: 0) * ingredientPrice(it.int("id"), k.text("size")!!, false)
        }
    }

    private fun priceHalfAndHalf(line: JsonObject): Int {
        val crustId = line.int("crust_and_size_id")
        return listOf("left", "right").sumOf { side ->
            val half = line.objOrNull(side) ?: invalid("half_and_half_pizzas", "A half-and-half pizza needs two halves.")
            val p = pizza(half.int("id") ?: 0)
            val k = crustOf(p, crustId)
            if (!p!!.bool("half_and_half") || k.text("size") == "small") invalid("half_and_half_pizzas", "${p.text("name")} can't be a half.")
            (p.int("base")!! + k.int("extra")!! + 1) / 2 + half.arr("ingredients").objects().sumOf {
                (it.int("quantity") ?: 0) * ingredientPrice(it.int("id"), k.text("size")!!, true)
            }
        }
    }

    private fun pricePromotion(line: JsonObject, at: Long): Pair<Int, Int> {
        val promo = promotion(line.int("id") ?: 0) ?: invalid("promotion_sets", "Deal ${line.int("id")} is unknown.")
        // what the chosen crusts cost over the deal's and the added toppings, as the deal lists them
        var added = 0
        line.arr("selections").objects().forEach { s ->
            val group = promo.arr("selections").objects().firstOrNull { it.int("selection_id") == s.int("selection_id") }
                ?: invalid("promotion_sets", "The deal has no selection ${s.int("selection_id")}.")
            val chosen = s.objOrNull("pizza")?.int("id") ?: s.int("product_id") ?: s.int("id")
            if (chosen != null && chosen !in group.arr("options").ints()) invalid("promotion_sets", "This item can't be chosen in the deal.")
            s.objOrNull("pizza")?.let { p ->
                val base = crust(group.int("crust"))!!
                val k = crust(p.int("crust_and_size_id")) ?: base
                added += maxOf(0, k.int("extra")!! - base.int("extra")!!) +
                    p.arr("ingredients").objects().sumOf { (it.int("quantity") ?: 0) * ingredientPrice(it.int("id"), k.text("size")!!, false) }
            }
        }
        val json = promotionJson(promo)
        if (!within(categoryWindow(category(promo.int("category_id"))), at)) throw ApiError(422, "${promo.text("name")} is ${json.text("available_date_text")}.")
        return promo.int("price")!! + added to json.int("savings")!!
    }

    private fun qty(line: JsonObject) = line.int("quantity")?.takeIf { it > 0 } ?: 1

    /** A promo code from the catalogue or one of the account's active loyalty coupons, as the discount rule it gives. */
    fun discountRule(code: String, a: Account): JsonObject? =
        c.arr("promo_codes").objects().firstOrNull { !it.bool("auto") && it.text("code").equals(code, true) }
            ?: a.coupons.firstOrNull { it.text("couponCode").equals(code, true) && b.loyalty.couponStatus(it) == "Active" }?.let {
                it.obj("rule").copy().apply { addProperty("code", it.text("couponCode")); addProperty("title", it.text("shopProductTitle")); addProperty("id", it.int("shopCartID")) }
            }

    fun priceCart(req: JsonObject, a: Account): JsonObject {
        val cart = req.copy()
        val at = parseTime(cart.text("order_date_time")) ?: b.now()
        var price = 0
        var savings = 0
        var problem: String? = null
        fun each(name: String, pricer: (JsonObject) -> Int) = cart.arr(name).objects().forEach { line ->
            try {
                val unit = pricer(line)
                line.addProperty("price", unit); line.addProperty("available", true)
                price += unit * qty(line)
            } catch (e: ApiError) {
                line.addProperty("available", false); problem = problem ?: e.message
            }
        }
        each("pizzas", ::pricePizza)
        each("half_and_half_pizzas", ::priceHalfAndHalf)
        each("products") { line ->
            val p = product(line.int("id") ?: 0) ?: invalid("products", "Product ${line.int("id")} is unknown.")
            if (!within(categoryWindow(category(p.int("category_id"))), at)) throw ApiError(422, "${p.text("name")} is not available at this time.")
            p.int("price")!!
        }
        each("promotion_sets") { line -> pricePromotion(line, at).let { savings += it.second * qty(line); it.first } }
        if (price == 0 && problem == null) problem = "The cart is empty."
        val delivery = cart.text("shipping_method") == "delivery"
        val store = if (delivery) {
            val lat = cart.text("lat")?.toDoubleOrNull(); val lng = cart.text("lng")?.toDoubleOrNull()
            (if (lat != null && lng != null) deliveringStore(lat, lng) else null).also { if (it == null) problem = problem ?: "We don't deliver to this location yet." }
        } else store(cart.text("store_id")?.toIntOrNull()).also { if (it == null) problem = problem ?: "Please choose a store for pick-up." }
        if (store != null && !isOpen(store, at)) problem = problem ?: "${store.text("name")} is closed at this time."
        val coupons = mutableListOf<JsonObject>()
        val free = mutableListOf<JsonObject>()
        var discount = 0
        fun apply(rule: JsonObject, code: String) {
            val hasPizza = cart.arr("pizzas").size() + cart.arr("half_and_half_pizzas").size() > 0
            val ok = price >= (rule.int("min_total") ?: 0) && (!rule.bool("requires_pizza") || hasPizza)
            coupons += obj("id" to rule.int("id"), "coupon_code" to code, "title" to rule.text("title"), "is_valid" to ok,
                "condition" to (rule.text("condition_text") ?: rule.int("min_total")?.let { "Orders of $it or more" } ?: "Any order"))
            if (!ok) return
            when (rule.text("type")) {
                "percentage" -> discount += price * rule.int("value")!! / 100
                "fixed" -> discount += minOf(rule.int("value")!!, price - discount)
                "free_item" -> product(rule.int("product_id")!!)?.let {
                    free += obj("title" to it.text("name"), "description" to rule.text("title"), "image_url" to "/img/product/${it.int("id")}.png",
                        "code" to code, "quantity" to 1, "type" to "free_item")
                }
            }
        }
        cart.text("promo_code")?.takeIf { it.isNotBlank() }?.let { code ->
            discountRule(code, a)?.let { apply(it, it.text("code")!!) }
                ?: coupons.add(obj("coupon_code" to code, "title" to code, "is_valid" to false, "condition" to "This code is not valid."))
        }
        c.arr("promo_codes").objects().filter { it.bool("auto") && price >= it.int("min_total")!! }.forEach { apply(it, "auto") }
        discount = minOf(discount, price)
        val fee = c.obj("delivery").let { if (!delivery || price - discount >= it.int("free_from")!!) 0 else it.int("fee")!! }
        val id = cart.text("id")?.takeIf { carts[it]?.account === a } ?: "cart_${nextCart++}"
        val cutlery = c.arr("cutlery_options").objects().map { o ->
            o.copy().apply { addProperty("quantity", cart.arr("cutlery_option").objects().firstOrNull { it.int("id") == o.int("id") }?.int("quantity") ?: 0) }
        }
        cart.apply {
            addProperty("id", id); addProperty("price", price); addProperty("discount", discount); addProperty("savings", savings + discount)
            addProperty("delivery_fee", fee); addProperty("order_channel_limit", "none"); addProperty("invalid_cart_message", problem)
            add("coupon", toJson(coupons)); add("free_items", toJson(free)); add("cutlery_option", toJson(cutlery))
            store?.let { addProperty("store_id", it.int("id").toString()) }
        }
        carts[id] = Cart(a, cart)
        return cart
    }

    fun routes() = with(b) {
        route("GET", "m1/categories") { c.arr("categories").objects().map { categoryJson(it) } }
        route("GET", "m1/ingredients") { c.arr("ingredients").objects().map { it.copy().apply { addProperty("image_url", "/img/topping/${it.int("id")}.png"); addProperty("quantity", 0); addProperty("is_default", false) } } }
        route("GET", "m1/sauces") { c.arr("sauces").objects().map { it.copy().apply { addProperty("image_url", "/img/sauce/${it.int("id")}.png") } } }
        route("GET", "m1/dipsauces") { c.arr("dipsauces").objects().map { it.copy().apply { addProperty("image_url", "/img/sauce/${it.int("id")}.png") } } }
        route("GET", "m1/products/{id}") {
            val id = needInt("id")
            val category = category(id)
            when (category?.text("type")) {
                "pizza" -> pizzas(str("filter")).map { pizzaJson(it) }
                null -> obj("promotion" to listOf(promotionJson(promotion(id) ?: notFound("Category or deal $id"))), "product" to emptyList<Any>())
                "promotion" -> c.arr("promotions").objects().filter { it.int("category_id") == id }.map { promotionJson(it) }
                else -> obj("category_name_en" to category.text("name_en"),
                    "promotion" to c.arr("promotions").objects().filter { it.int("category_id") == id }.map { promotionJson(it) },
                    "product" to c.arr("products").objects().filter { it.int("category_id") == id }.map { productJson(it) })
            }
        }
        route("GET", "m1/halfpizza/{id}") {
            // The id is the half-and-half id of the pizza on the left; the other halves can go on the right.
            val left = pizzaJson(pizza(needInt("id"))?.takeIf { it.bool("half_and_half") } ?: notFound("Half-and-half pizza ${str("id")}"), half = true)
            pizzas(str("filter")).filter { it.bool("half_and_half") }.map { p ->
                val half = pizzaJson(p, half = true)
                obj("id" to p.int("id"), "name" to p.text("name"), "name_en" to p.text("name"), "price" to left.int("price")!! + half.int("price")!!,
                    "category_id" to half.int("category_id"), "category_name_en" to half.text("category_name_en"), "savings" to 0,
                    "descriptions" to half.get("descriptions"), "available" to true, "left" to left, "right" to half)
            }
        }
        route("GET", "m1/pizza_filters") {
            c.arr("filters").objects().filter { str("only_pzotm") != "true" || it.bool("is_pizza_of_the_month") }.map { filterJson(it) }
        }
        for (name in listOf("newyorker", "other", "team_chicken", "dessert-and-drink", "breakfast")) route("GET", "m1/$name") { list(name) }
        route("GET", "m1/promotions/{pid}/selections/{id}") {
            val promo = promotion(needInt("pid")) ?: notFound("Deal")
            val s = promo.arr("selections").objects().firstOrNull { it.int("selection_id") == needInt("id") } ?: notFound("Selection")
            obj("description_image_url" to "/img/promotion/${promo.int("id")}-${s.int("selection_id")}.png",
                "lists" to s.arr("options").ints().map { selectionItem(s, it) })
        }
        route("GET", "m1/banners/{store}/{dining}") {
            c.arr("banners").objects().filter { dining(need("dining")) in it.arr("dining").strings() &&
                (!it.has("stores") || str("store")?.toIntOrNull() in it.arr("stores").ints()) }
                .map { obj("banner_id" to it.text("banner_id"), "image_url" to it.text("image_url"), "category" to it.text("category")) }
        }
        route("GET", "m1/popup/{store}/{dining}") {
            if (configs["enablePopup"] != "1") notFound("Pop-up")
            c.arr("popups").objects().firstOrNull { dining(need("dining")) in it.arr("dining").strings() }?.copy()?.apply { remove("dining") }
                ?: notFound("Pop-up")
        }
        route("GET", "v1/configs") {
            obj("status" to 1, "data" to configs.map { (k, v) -> obj("PARM_ID" to k, "PARM_VALUE" to v, "PARM_DESC" to k) })
        }
        route("GET", "m1/store-service") {
            val types = str("store_type")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            stores().filter { types == null || it.text("store_type") in types }.map { storeJson(it) }
        }
        route("GET", "m1/stores/{id}") { storeJson(store(needInt("id")) ?: notFound("Store")) }
        route("GET", "m2/store-detail") {
            val lat = str("lat")?.toDoubleOrNull() ?: invalid("lat", "The lat field is required.")
            val lng = str("lng")?.toDoubleOrNull() ?: invalid("lng", "The lng field is required.")
            storeJson(deliveringStore(lat, lng) ?: throw ApiError(404, "No store delivers to this location.")).apply {
                c.obj("delivery").let { addProperty("delivery_fee", it.int("fee")); addProperty("free_delivery_from", it.int("free_from")) }
            }
        }
        route("GET", "m1/provinces") { b.places.arr("provinces").objects().map { obj("id" to it.text("id"), "name" to it.text("name")) } }
        route("GET", "m1/provinces/{pid}/districts") {
            (b.places.arr("provinces").objects().firstOrNull { it.text("id") == need("pid") } ?: notFound("Province"))
                .arr("districts").objects().map { obj("id" to it.text("id"), "name" to it.text("name")) }
        }
        route("GET", "m1/provinces/{pid}/districts/{did}/subdistricts") {
            ((b.places.arr("provinces").objects().firstOrNull { it.text("id") == need("pid") } ?: notFound("Province"))
                .arr("districts").objects().firstOrNull { it.text("id") == need("did") } ?: notFound("District"))
                .arr("subdistricts").objects().map { obj("id" to it.text("id"), "name" to it.text("name"), "post_code" to it.text("post_code")) }
        }
        route("GET", "v1/google/place/autocomplete") {
            val words = need("query").lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            b.places.arr("places").objects().filter { p ->
                val text = "${p.text("main_text")} ${p.text("secondary_text")}".lowercase()
                words.all { it in text }
            }.map {
                obj("place_id" to it.text("place_id"), "description" to "${it.text("main_text")}, ${it.text("secondary_text")}",
                    "structured_formatting" to obj("main_text" to it.text("main_text"), "secondary_text" to it.text("secondary_text")),
                    "lat" to it.get("lat"), "lng" to it.get("lng"))
            }
        }
        route("POST", "m1/carts", auth = true) { priceCart(json, user) }
        route("GET", "m1/up_sell_items/{id}") {
            val cart = carts[need("id")]?.takeIf { signedIn == null || it.account === signedIn } ?: notFound("Cart")
            val inCart = cart.json.arr("products").objects().mapNotNull { it.int("id") }
            c.arr("upsell").ints().filter { it !in inCart }.map { productJson(product(it)!!) }
        }
    }
}
