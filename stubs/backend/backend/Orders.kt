// Stand-in backend (see StandInBackend.kt): check-out of priced carts into orders, the payment page that card and
// e-wallet orders are sent to (fetching it pays the order, or with action=cancel cancels the payment, and redirects
// to the shop's return URL, which the app's web views wait for), order status and tracking as time passes, recent
// orders and items, the order survey and the rider's position.
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom

internal class Order(val id: Int, val account: Account, val cart: JsonObject, val checkout: JsonObject, val placed: Long,
                     val start: Long, val store: JsonObject, val address: JsonObject?, val payment: String, val total: Int, val key: String) {
    var paidAt: Long? = null
    var failed: String? = null
    var surveyed = false
    var credited = false
    val delivery get() = address != null
}

internal class Orders(private val b: StandInBackend) {
    val all = mutableListOf<Order>()
    private val random = SecureRandom()
    private var nextId = 5001

    // The app's driver-status ids: 0 cancelled, then each step below in turn, from the minutes given after the
    // order's start (ASAP orders: when paid).
    private val deliverySteps = listOf(0L to "Order received", 2L to "Preparing", 12L to "The rider is on the way to the store",
        15L to "Out for delivery", 25L to "Arriving soon", 30L to "Delivered")
    private val pickupSteps = listOf(0L to "Order received", 2L to "Preparing", 15L to "Ready for pick-up", 30L to "Picked up")
    private fun steps(o: Order) = if (o.delivery) deliverySteps else pickupSteps
    private fun begun(o: Order) = maxOf(o.start, o.paidAt ?: o.placed)

    fun step(o: Order): Int {
        if (o.paidAt == null && o.failed == null && b.now() > o.placed + 15 * MINUTE) o.failed = "The payment was not completed in time."
        if (o.failed != null) return 0
        if (o.paidAt == null) return 1
        val elapsed = (b.now() - begun(o)) / MINUTE
        return maxOf(1, steps(o).indexOfLast { elapsed >= it.first } + 1)
    }

    private fun status(o: Order): JsonObject {
        val step = step(o)
        return obj("step" to step, "title" to when {
            step == 0 -> "Cancelled"
            o.paidAt == null -> "Waiting for payment"
            else -> steps(o)[step - 1].second
        }, "description" to (o.failed ?: when {
            o.paidAt == null -> "Complete the payment to send your order to the store."
            step == steps(o).size -> "Enjoy your meal!"
            else -> "${o.store.text("name")} is working on your order."
        }))
    }

    private fun lines(o: Order): List<String> = with(b.shop) {
        o.cart.arr("pizzas").objects().map { "${it.int("quantity") ?: 1} x ${pizza(it.int("id")!!)?.text("name")}" } +
            o.cart.arr("half_and_half_pizzas").objects().map {
                "${it.int("quantity") ?: 1} x Half ${pizza(it.objOrNull("left")?.int("id") ?: 0)?.text("name")} / half ${pizza(it.objOrNull("right")?.int("id") ?: 0)?.text("name")}"
            } +
            o.cart.arr("products").objects().map { "${it.int("quantity") ?: 1} x ${product(it.int("id")!!)?.text("name")}" } +
            o.cart.arr("promotion_sets").objects().map { "${it.int("quantity") ?: 1} x ${promotion(it.int("id")!!)?.text("name")}" }
    }

    private fun orderJson(o: Order) = obj("id" to o.id, "reference" to "R${o.id}", "price" to o.total, "store_id" to o.store.int("id"),
        "delivery_method" to if (o.delivery) "delivery" else "pickup", "order_status" to status(o),
        "order_location_name" to (o.address?.text("name") ?: o.store.text("name")),
        "order_location_description" to (o.address?.text("address") ?: o.store.text("address")),
        "order_scheduled_title" to if (o.checkout.bool("order_asap")) null else "Scheduled order",
        "order_scheduled_time" to if (o.checkout.bool("order_asap")) null else iso(o.start),
        "estimated_completion_time" to iso(begun(o) + 30 * MINUTE),
        "order_items" to lines(o).joinToString("") { "<p>$it</p>" }, "friend_get_friends" to false,
        "authorize_url" to if (o.payment == "cash") null else "${b.baseUrl}pay/order/${o.id}?key=${o.key}")

    private fun Call.owned(): Order = all.firstOrNull { it.id == needInt("id") && it.account === user } ?: notFound("Order")

    private fun paid(o: Order) { o.paidAt = b.now() }

    fun finished(o: Order) = step(o) == steps(o).size

    private fun checkout(call: Call): JsonObject = with(call) {
        val cart = b.shop.carts[need("cart_id")]?.takeIf { it.account === user }?.json
            ?: invalid("cart_id", "The cart has expired. Please review your cart again.")
        cart.text("invalid_cart_message")?.let { throw ApiError(422, it) }
        val asap = json.bool("order_asap")
        val start = if (asap) b.now() else b.shop.parseTime(need("order_date_time"))!!
        if (!asap && start < b.now()) invalid("order_date_time", "The order time has passed.")
        val delivery = need("shipping_method") == "delivery"
        val address = if (delivery) user.addresses.firstOrNull { it.int("id") == int("address_id") }
            ?: invalid("address_id", "Please choose a delivery address.") else null
        val store = if (delivery) address!!.int("store_id")?.let { b.shop.store(it) }
            ?: invalid("address_id", "We don't deliver to this address yet.")
        else b.shop.store(int("store_id")) ?: invalid("store_id", "Please choose a store.")
        if (!b.shop.isOpen(store, start)) invalid("order_date_time", "${store.text("name")} is closed at this time.")
        val payment = need("payment_method")
        when (payment) {
            "card" -> if (user.cards.none { it.text("id") == str("card_id") }) invalid("card_id", "Please choose a saved card.")
            "dorbetor" -> str("dorbetor_phone")?.takeIf { it.isNotEmpty() && !Regex("0\\d{9}").matches(it) }
                ?.let { invalid("dorbetor_phone", "The wallet phone number must be 10 digits.") }
            "cash" -> {}
            else -> invalid("payment_method", "The payment method is not supported.")
        }
        if (json.bool("tax_receipt") && user.invoices.none { it.int("id") == int("tax_invoice_detail_id") })
            invalid("tax_invoice_detail_id", "Please choose tax invoice details.")
        val total = cart.int("price")!! - cart.int("discount")!! + cart.int("delivery_fee")!!
        if (int("price") != total) invalid("price", "The price has changed to $total. Please review your cart.")
        val order = Order(nextId++, user, cart, json.copy(), b.now(), start, store, address, payment, total,
            (1..24).map { "abcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(36)] }.joinToString(""))
        all += order
        b.shop.carts.values.removeAll { it.json === cart }
        if (payment == "cash") paid(order)
        b.pam.notify(user, "Order R${order.id} placed", "${store.text("name")} has your order.", "tracker/${order.id}")
        orderJson(order)
    }

    private fun recentPizza(line: JsonObject, half: Boolean = false): JsonObject? {
        val p = b.shop.pizza(line.int("id") ?: 0) ?: return null
        val json = b.shop.pizzaJson(p, null, half)
        val crust = json.arr("crusts_and_sizes").objects().firstOrNull { it.int("crust_and_size_id") == line.int("crust_and_size_id") }
        return json.apply {
            add("crust", crust ?: get("crusts_and_sizes").asJsonArray.first())
            val sauceId = line.int("sauce_id") ?: p.int("sauce")
            add("sauce", b.catalogue.arr("sauces").objects().firstOrNull { it.int("id") == sauceId } ?: JsonObject())
            add("ingredients", line.arr("ingredients"))
            line.get("price")?.let { add("price", it) }
            addProperty("quantity", line.int("quantity") ?: 1)
            addProperty("is_dipper", line.bool("is_dipper"))
        }
    }

    private fun recentJson(o: Order) = obj("id" to o.id, "ordered_at" to iso(o.placed), "price" to o.total,
        "savings" to o.cart.int("savings"),
        "pizzas" to o.cart.arr("pizzas").objects().mapNotNull { recentPizza(it) },
        "half_and_half_pizzas" to o.cart.arr("half_and_half_pizzas").objects().mapNotNull { line ->
            fun half(side: String) = line.objOrNull(side)?.copy()?.apply { addProperty("crust_and_size_id", line.int("crust_and_size_id")) }
                ?.let { recentPizza(it, true) }
            val left = half("left")
            val right = half("right")
            if (left == null || right == null) null else obj("id" to left.int("id"), "name" to "${left.text("name")} / ${right.text("name")}",
                "name_en" to "${left.text("name")} / ${right.text("name")}", "price" to line.int("price"), "quantity" to (line.int("quantity") ?: 1),
                "category_id" to left.int("category_id"), "savings" to 0, "descriptions" to listOf(left.text("name"), right.text("name")),
                "left" to left, "right" to right, "crust" to left.get("crust"), "available" to true)
        },
        "products" to o.cart.arr("products").objects().mapNotNull { line ->
            b.shop.product(line.int("id") ?: 0)?.let { b.shop.productJson(it).apply { addProperty("quantity", line.int("quantity") ?: 1) } }
        },
        "promotion_sets" to o.cart.arr("promotion_sets").objects().mapNotNull { line ->
            b.shop.promotion(line.int("id") ?: 0)?.let { b.shop.promotionJson(it) }?.apply {
                addProperty("quantity", line.int("quantity") ?: 1)
                get("selections").asJsonArray.objects().forEach { s ->
                    val chosen = line.arr("selections").objects().firstOrNull { it.int("selection_id") == s.int("selection_id") }
                    s.objOrNull("pizza")?.let { default ->
                        recentPizza(chosen?.objOrNull("pizza") ?: obj("id" to default.int("id"), "crust_and_size_id" to default.int("default_crust_and_size_id")))
                            ?.let { s.add("pizza", it) }
                    }
                    chosen?.int("product_id")?.let { id -> b.shop.product(id)?.let { s.add("product", b.shop.productJson(it)) } }
                }
            }
        })

    fun routes() = with(b) {
        route("POST", "m1/check_outs", auth = true) { checkout(this) }
        route("GET", "pay/order/{id}") {
            val o = all.firstOrNull { it.id == needInt("id") && it.key == str("key") } ?: return@route html("Payment", "Unknown payment.", 404)
            step(o)
            when {
                o.failed != null -> html("Payment failed", o.failed!!, 410)
                else -> {
                    if (str("action") == "cancel") o.failed = "The payment was cancelled." else if (o.paidAt == null) paid(o)
                    Reply(302, "", "text/plain", mapOf("Location" to "${catalogue.text("payment_return_url")}${o.id}"))
                }
            }
        }
        route("GET", "v3/tracker/{id}/status", auth = true) {
            val o = owned()
            step(o)
            obj("Status" to when { o.failed != null -> 0; o.paidAt == null -> 96; else -> 1 }, "OrderID" to "${o.id}",
                "CustomerID" to o.account.customerId, "PaymentMethod" to o.payment,
                "ValidationRemarks" to when { o.failed != null -> "0"; o.paidAt == null -> ""; else -> "1" },
                "Reason" to o.failed?.let { obj("title" to "Payment failed", "body" to it) })
        }
        route("GET", "m2/tracker/{id}", auth = true) {
            val o = owned()
            val status = status(o)
            val step = status.int("step")!!
            val riding = o.delivery && step in 4..5
            obj("id" to o.id, "description" to status.text("title"), "items" to lines(o).joinToString("") { "<p>$it</p>" },
                "sub_total" to o.cart.int("price"), "discount_amount" to o.cart.int("discount"), "delivery_fee" to o.cart.int("delivery_fee"),
                "total_price" to o.total, "address" to o.address?.let {
                    obj("id" to it.int("id"), "name" to it.text("name"), "details" to it.text("address"), "phone_number" to it.text("contact_number"))
                },
                "deliver_method" to if (o.delivery) "delivery" else "pickup", "deliver_type" to if (o.checkout.bool("order_asap")) "NOW" else "LATER",
                "promise_time" to iso(begun(o) + 30 * MINUTE), "ordering_time" to iso(o.placed), "payment_method" to o.payment,
                "is_driverpool" to false, "driver_name" to if (o.delivery && step >= 3) "Rider ${o.store.int("id")}" else null,
                "has_tracker" to riding, "has_status" to true, "is_assigned" to (o.delivery && step >= 3),
                "tracker_url" to if (riding) "${baseUrl}driver-tracker/${o.id}" else null,
                "status" to obj("id" to step, "name" to status.text("title"), "description" to status.text("description")),
                "store_id" to o.store.int("id"), "store_name" to o.store.text("name"), "is_30minsguarantee" to o.checkout.bool("order_asap"),
                "guarantee_order_status" to obj("is_order_late" to (step in 1 until steps(o).size && o.paidAt != null && now() > begun(o) + 30 * MINUTE),
                    "order_message" to ""))
        }
        route("GET", "driver-tracker/{id}") {
            val o = all.firstOrNull { it.id == needInt("id") } ?: return@route html("Rider", "Unknown order.", 404)
            val at = rider(o)
            html("Rider", if (at == null) "The rider is not on the way." else "The rider is at ${at.first}, ${at.second}.")
        }
        route("GET", "m1/orders", auth = true) {
            all.filter { it.account === user && step(it) != 0 && now() < begun(it) + 90 * MINUTE }
                .sortedByDescending { it.placed }.map { orderJson(it) }
        }
        route("GET", "m1/recent_orders", auth = true) { recent(user).map { recentJson(it) } }
        route("GET", "m1/recent_items", auth = true) {
            val seen = mutableSetOf<String>()
            recent(user).map { recentJson(it) }.flatMap { r ->
                r.arr("pizzas").objects().map { "pizza" to it } + r.arr("half_and_half_pizzas").objects().map { "half_and_half_pizza" to it } +
                    r.arr("products").objects().map { "product" to it }
            }.filter { (type, item) -> seen.add("$type:${item.int("id")}:${item.objOrNull("crust")?.int("crust_and_size_id")}") }
                .map { (type, item) -> obj("type" to type, "item" to item, "name" to item.text("name"), "price" to item.int("price")) }
        }
        route("POST", "survey/forms") {
            val o = all.firstOrNull { it.id == needInt("OrderID") } ?: notFound("Order")
            val survey = members.obj("survey")
            if (survey.int("SurveyID") != needInt("SurveyID")) notFound("Survey")
            if (o.surveyed) throw ApiError(409, "This order has already been rated.")
            survey.copy().apply {
                arr("Questions").objects().forEach { q -> q.arr("Answers").objects().forEach { a ->
                    a.addProperty("SurveyID", survey.int("SurveyID")); a.addProperty("QuestionID", q.int("QuestionID"))
                } }
            }
        }
        route("POST", "survey") {
            val o = all.firstOrNull { it.id == needInt("OrderID") } ?: notFound("Order")
            val questions = members.obj("survey").arr("Questions").objects()
            if (members.obj("survey").int("SurveyID") != needInt("SurveyID")) notFound("Survey")
            if (o.surveyed) throw ApiError(409, "This order has already been rated.")
            json.arr("Answers").objects().forEach { a ->
                val q = questions.firstOrNull { it.int("QuestionID") == a.int("QuestionID") } ?: invalid("Answers", "Unknown question.")
                if (q.arr("Answers").objects().none { it.int("AnswerID") == a.int("AnswerID") }) invalid("Answers", "Unknown answer.")
            }
            o.surveyed = true
            null
        }
        route("GET", "get_current_location") {
            val o = all.firstOrNull { it.id == needInt("order_id") && it.delivery } ?: notFound("Delivery order")
            val customer = obj("lat" to o.address!!.get("latitude"), "long" to o.address.get("longitude"))
            val at = rider(o)
            obj("customer" to customer, "driver" to at?.let { obj("lat" to it.first, "long" to it.second) },
                "message" to when { at != null -> "The rider is on the way."; step(o) == 6 -> "Delivered."; else -> "The rider has not left the store yet." })
        }
    }

    private fun recent(a: Account) = all.filter { it.account === a && it.paidAt != null }.sortedByDescending { it.placed }.take(10)

    /** The rider's position while out for delivery: along the line from the store to the customer. */
    private fun rider(o: Order): Pair<Double, Double>? {
        if (!o.delivery || step(o) !in 4..5) return null
        val out = begun(o) + 15 * MINUTE
        val f = ((b.now() - out).toDouble() / (15 * MINUTE)).coerceIn(0.0, 1.0)
        val (sLat, sLng) = o.store.get("latitude").asDouble to o.store.get("longitude").asDouble
        return (sLat + (o.address!!.get("latitude").asDouble - sLat) * f) to (sLng + (o.address.get("longitude").asDouble - sLng) * f)
    }
}
