// Stand-in backend (see StandInBackend.kt): the loyalty service (v1/loyalty/*: profile and tier, points earned
// by paid orders once they are finished (incoming until then) and spent on privileges, coupons, club cards),
// club-card purchase and renewal through the payment page (v1/clubcard/*), the older member-card calls, partner
// coupons and the invite-friends campaign.
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom

internal class Loyalty(private val b: StandInBackend) {
    private val m = b.members
    private val rules = m.obj("loyalty")
    private val random = SecureRandom()
    private var nextTransaction = 1
    private var nextCoupon = 9001
    private val payments = LinkedHashMap<String, JsonObject>()

    private fun code(n: Int) = (1..n).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
    private fun ok(data: Any?) = obj("code" to 200, "httpStatus" to 200, "message" to "Success", "data" to data)
    private fun bad(message: String): Nothing = throw ApiError(400, message)
    private fun privilege(id: Int?) = m.arr("privileges").objects().firstOrNull { it.int("shopProductID") == id }

    // ---- points: earned chunks expire; spending uses the oldest first

    private fun transaction(a: Account, amount: Int, name: String, type: String) {
        a.points += obj("transactionID" to nextTransaction++, "transactionName" to name, "transactionType" to type,
            "creditAmount" to amount, "creditCode" to rules.text("credit_code"), "creditUnitName" to rules.text("credit_unit"),
            "transactionDatetime" to stamp(b.now()), "expires" to b.now() + rules.int("point_expiry_days")!! * DAY)
    }

    fun addPoints(a: Account, amount: Int, name: String) = transaction(a, amount, name, "Earn")

    fun earn(a: Account, baht: Int, name: String) {
        if (a.member && baht / rules.int("baht_per_point")!! > 0) addPoints(a, baht / rules.int("baht_per_point")!!, name)
    }

    /** Unspent, unexpired earned chunks as (points, expiry). */
    private fun chunks(a: Account): List<Pair<Int, Long>> {
        var spent = -a.points.filter { it.text("transactionType") == "CreditUsage" }.sumOf { it.int("creditAmount")!! }
        return a.points.filter { it.text("transactionType") == "Earn" }.map { e ->
            val used = minOf(spent, e.int("creditAmount")!!)
            spent -= used
            (e.int("creditAmount")!! - used) to e.get("expires").asLong
        }.filter { it.first > 0 && it.second > b.now() }
    }

    fun balance(a: Account) = chunks(a).sumOf { it.first }

    /** Paid orders not yet credited: their points come in once the order is finished. */
    private fun incoming(a: Account) = b.orders.all.filter { it.account === a && it.paidAt != null && !it.credited }

    private fun Call.member(): Account {
        val a = user
        str("customerId")?.let { if (it != a.customerId) throw ApiError(403, "This customer id is not yours.") }
        if (!a.member) notFound("Loyalty member")
        incoming(a).filter { b.orders.finished(it) }.forEach { it.credited = true; earn(a, it.total, "Order R${it.id}") }
        return a
    }

    private fun profile(a: Account): JsonObject {
        val spend = b.orders.all.filter { it.account === a && it.paidAt != null }.sumOf { it.total }
        val tiers = rules.arr("tiers").objects()
        val tier = tiers.last { spend >= it.int("from")!! }
        val next = tiers.getOrNull(tiers.indexOf(tier) + 1)
        return obj("loyalty_identity_id" to "L${a.customerId}", "pointReserve" to incoming(a).sumOf { it.total / rules.int("baht_per_point")!! },
            "credits" to listOf(obj("creditAmount" to balance(a), "creditCode" to rules.text("credit_code"),
                "expiryDate" to chunks(a).minOfOrNull { it.second }?.let { stamp(it) }),
                // the tier's figures: what the member has spent on paid orders
                obj("creditAmount" to spend, "creditCode" to "SP_POINT")),
            "account" to obj("accountType" to tier.text("name"), "accountTypeNext" to next?.text("name"),
                "accountLevelNextSpending" to next?.let { it.int("from")!! - spend }, "accountLevelRemainTier" to next?.let { it.int("from")!! - spend },
                "firstName" to a.firstName, "lastName" to a.lastName, "email" to a.email, "phoneNumber" to a.phone,
                "birthDate" to a.dob, "gender" to null, "dateExpire" to day(b.now() + 365 * DAY)))
    }

    private fun qr(prefix: String) = obj("qrcode" to "$prefix:${code(12)}", "refCode" to code(6),
        "qrcodeExpiryDate" to stamp(b.now() + 5 * MINUTE), "serverTime" to stamp(b.now()))

    // ---- privileges and coupons

    private fun shopProduct(p: JsonObject, a: Account?): JsonObject = p.copy().apply {
        listOf("price", "valid_days", "coupon").forEach { remove(it) }
        add("shopProductUnitPrice", obj("price" to p.int("price"), "creditCode" to rules.text("credit_code"), "creditUnitName" to rules.text("credit_unit")))
        addProperty("dateActiveEnd", stamp(b.now() + p.int("valid_days")!! * DAY))
        addProperty("redeemStatus", when {
            a == null -> "Available"
            p.int("price") == 0 && a.coupons.any { it.int("shopProductID") == p.int("shopProductID") && couponStatus(it) == "Active" } -> "Redeemed"
            balance(a) < p.int("price")!! -> "NotEnoughPoint"
            else -> "Available"
        })
    }

    fun issueCoupon(a: Account, shopProductId: Int, p: JsonObject = privilege(shopProductId)!!): JsonObject {
        val coupon = obj("shopCartID" to nextCoupon++, "shopProductID" to shopProductId, "couponCode" to "${p.text("shopProductCode")}-${code(6)}",
            "dateActiveEnd" to stamp(b.now() + p.int("valid_days")!! * DAY), "isUsed" to false, "rule" to p.obj("coupon"))
        listOf("shopProductCode", "shopProductTitle", "shopProductDescription", "shopProductDetail", "shopProductType", "image",
            "categories", "shopProductUseType").forEach { k -> p.get(k)?.let { coupon.add(k, it) } }
        a.coupons += coupon
        return coupon
    }

    fun couponStatus(c: JsonObject) = when {
        c.bool("isUsed") -> "Used"
        b.shop.parseTime(c.text("dateActiveEnd"))!! < b.now() -> "Expired"
        else -> "Active"
    }

    private fun couponJson(c: JsonObject) = c.copy().apply {
        remove("rule"); addProperty("status", couponStatus(c)); addProperty("serverTime", stamp(b.now()))
    }

    private fun Call.coupon(id: Int?) = member().coupons.firstOrNull { it.int("shopCartID") == id } ?: notFound("Coupon")

    private fun page(items: List<JsonObject>, call: Call, name: String): JsonObject {
        val size = call.int("limit")?.takeIf { it > 0 } ?: 10
        val page = call.int("page")?.takeIf { it > 0 } ?: 1
        return obj(name to items.drop((page - 1) * size).take(size), "pageNo" to page, "pageSize" to size,
            "totalPage" to (items.size + size - 1) / size, "serverTime" to stamp(b.now()))
    }

    private fun usable(item: JsonObject, usage: String?) = usage.isNullOrEmpty() || item.arr("shopProductUseType").strings().contains(usage)

    // ---- club cards

    private fun clubCard(number: String, type: String, expires: String) = obj("cardNumber" to number, "cardType" to type,
        "dateExpire" to expires, "reserveDateExpire" to expires, "cardGraphicURL" to m.text("card_graphic_url"),
        "virtualCardRenew" to if (type == "Virtual") "Y" else "N")

    private fun cardJson(card: JsonObject) = card.copy().apply {
        addProperty("cardStatus", if (card.text("dateExpire")!! < day(b.now())) "Expired" else "Active")
    }

    private fun limit(type: String) = runCatching { com.google.gson.JsonParser.parseString(b.configs["pizzaClubCardLimit"]).asJsonObject }
        .getOrNull()?.int(type.lowercase())

    private fun Call.ownCard(): JsonObject = user.clubCards.firstOrNull { it.text("cardNumber") == need("no") } ?: notFound("Card")

    private fun Call.cardPayment(kind: String, reference: String?): JsonObject {
        val product = m.arr("club_card_products").objects().firstOrNull { it.int("id") == int("ProductId") && it.text("type") == kind }
            ?: bad("This club-card product is not sold.")
        if (int("Total") != product.int("price")) bad("The total must be ${product.int("price")}.")
        val id = need("TransactionId")
        if (payments.containsKey(id)) bad("This transaction id has been used.")
        val pay = obj("id" to id, "kind" to kind, "order" to 700000L + payments.size + 1, "account" to user.customerId,
            "reference" to reference, "months" to product.int("months"), "key" to code(16), "created" to stamp(b.now()),
            "method" to need("PaymentMethod"), "total" to product.int("price"))
        payments[id] = pay
        val uri = "${b.baseUrl}pay/clubcard/$id?key=${pay.text("key")}"
        return obj("status" to 200, "title" to "Success", "detail" to "Complete the payment to get your card.",
            "data" to obj("OrderNumber" to pay.get("order"), "Total" to pay.int("total"), "PaymentMethod" to pay.text("method"), "PaymentUri" to uri),
            "order_payment" to obj("OrderID" to pay.get("order"), "Status" to 0, "PaymentType" to pay.text("method"),
                "CreatedDate" to pay.text("created"), "id" to payments.size))
    }

    private fun monthsLater(from: String, months: Int) = java.time.LocalDate.parse(from).plusMonths(months.toLong()).toString()

    fun routes() = with(b) {
        route("GET", "v1/loyalty/profile", auth = true) { obj("data" to profile(member())) }
        route("GET", "v1/loyalty/point/expiry", auth = true) {
            val a = member()
            obj("data" to profile(a).apply {
                add("credits", toJson(chunks(a).groupBy { day(it.second) }.map { (_, c) ->
                    obj("creditAmount" to c.sumOf { it.first }, "creditCode" to rules.text("credit_code"), "expiryDate" to stamp(c.minOf { it.second }))
                }))
            })
        }
        route("GET", "v1/loyalty/point/history", auth = true) {
            ok(page(member().points.reversed().map { it.copy().apply { remove("expires") } }, this, "transactions"))
        }
        route("GET", "v1/loyalty/point/qrcode", auth = true) { ok(qr("EARN:${member().customerId}")) }
        route("POST", "v1/loyalty/point/redeem/{customerId}", auth = true) {
            val a = member()
            val p = privilege(int("shopProductID")) ?: notFound("Privilege")
            val amount = int("amount")?.takeIf { it > 0 } ?: 1
            val cost = p.int("price")!! * amount
            if (shopProduct(p, a).text("redeemStatus") == "Redeemed") bad("You have already collected this coupon.")
            if (balance(a) < cost) bad("Not enough points: $cost needed, ${balance(a)} left.")
            if (cost > 0) transaction(a, -cost, p.text("shopProductName")!!, "CreditUsage")
            val coupons = (1..amount).map { issueCoupon(a, p.int("shopProductID")!!) }
            b.pam.notify(a, "Coupon collected", "${p.text("shopProductTitle")} is in your coupons.", "coupons/readytouse")
            ok(obj("shopCartID" to coupons.first().int("shopCartID").toString()))
        }
        route("GET", "v1/loyalty/privilege/list", auth = true) {
            val a = member()
            if (need("type") == "news") {
                val tag = str("tag")
                val news = m.arr("news").objects().filter { tag.isNullOrEmpty() || tag in it.arr("newsTags").strings() }.mapNotNull { n ->
                    val p = privilege(n.int("shopProductID"))!!
                    if (!usable(p, str("usageType"))) null else n.copy().apply {
                        remove("shopProductID"); addProperty("activeStartDate", stamp(now())); add("shopProduct", shopProduct(p, a))
                    }
                }
                ok(page(news, this, "newsHeaders"))
            } else {
                val category = str("categoryID")?.takeIf { it.isNotEmpty() } ?: "ALL"
                ok(page(m.arr("privileges").objects().filter { category in it.arr("categories").strings() && usable(it, str("usageType")) }
                    .map { shopProduct(it, a) }, this, "shopProducts"))
            }
        }
        route("GET", "v1/loyalty/privilege/detail/{id}", auth = true) {
            ok(shopProduct(privilege(int("id")) ?: notFound("Privilege"), member()))
        }
        route("GET", "v1/loyalty/coupon/list", auth = true) {
            val active = need("couponType") == "Active"
            val coupons = member().coupons.filter { (couponStatus(it) == "Active") == active && usable(it, str("usageType")) }
                .filter { str("justUsed") != "1" || it.bool("isUsed") }.sortedByDescending { it.int("shopCartID") }
            ok(page(coupons.map { couponJson(it) }, this, "coupons"))
        }
        route("GET", "v1/loyalty/coupon/detail/{id}", auth = true) {
            ok(couponJson(coupon(int("id"))).apply { addProperty("qrcodeExpiryDate", stamp(now() + 5 * MINUTE)) })
        }
        route("POST", "v1/loyalty/coupon/use/{customerId}", auth = true) {
            val c = coupon(int("shopCartID"))
            when (couponStatus(c)) {
                "Used" -> bad("This coupon has already been used.")
                "Expired" -> bad("This coupon has expired.")
            }
            c.addProperty("isUsed", true)
            c.addProperty("dateUsed", stamp(now()))
            // the code shown at the counter holds for the 15 minutes after use that the used-coupon list counts down
            ok(couponJson(c).apply { addProperty("qrcodeExpiryDate", stamp(now() + 15 * MINUTE)) })
        }
        route("GET", "v1/loyalty/card/list", auth = true) {
            val cards = user.clubCards.map { cardJson(it) }
            ok(obj("cards" to cards, "serverTime" to day(now()), "cardGraphicURLDefault" to m.text("card_graphic_url"),
                "cardNumber" to cards.firstOrNull()?.text("cardNumber"), "cardType" to cards.firstOrNull()?.text("cardType"),
                "cardStatus" to cards.firstOrNull()?.text("cardStatus"), "dateExpire" to cards.firstOrNull()?.text("dateExpire")))
        }
        route("POST", "v1/loyalty/card/link", auth = true) {
            val number = need("cardNumber")
            val printed = m.arr("physical_cards").objects().firstOrNull { it.text("cardNumber") == number && it.text("dateExpire") == str("dateExpire") }
                ?: throw ApiError(403, "The card number or expiry date is wrong.")
            if (accountsWithCard(number)) throw ApiError(403, "This card is already linked to an account.")
            if (printed.text("dateExpire")!! < day(now())) throw ApiError(403, "This card has expired.")
            if (user.clubCards.count { it.text("cardType") == "Physical" } >= (limit("Physical") ?: 99)) throw ApiError(403, "You have reached the card limit.")
            val card = clubCard(number, "Physical", printed.text("dateExpire")!!)
            user.clubCards += card
            ok(cardJson(card))
        }
        route("GET", "v1/loyalty/card/qrcode/{no}", auth = true) {
            val card = ownCard()
            if (cardJson(card).text("cardStatus") != "Active") bad("This card has expired.")
            ok(qr("CLUB:${card.text("cardNumber")}"))
        }
        route("DELETE", "v1/loyalty/card/delete/{no}", auth = true) { user.clubCards.remove(ownCard()); null }
        route("POST", "v1/clubcard/new", auth = true) {
            if (user.clubCards.count { it.text("cardType") == "Virtual" } >= (limit("Virtual") ?: 99)) bad("You have reached the card limit.")
            cardPayment("new", null)
        }
        route("POST", "v1/clubcard/renew", auth = true) {
            val card = user.clubCards.firstOrNull { it.text("cardNumber") == need("ReferenceCardNo") } ?: notFound("Card")
            val window = configs["clubCardRenewBeforeExpiredDay"]?.toIntOrNull() ?: 30
            if (card.text("dateExpire")!! > day(now() + window * DAY)) bad("The card can be renewed from $window days before it expires.")
            cardPayment("renew", card.text("cardNumber"))
        }
        route("GET", "v1/clubcard/transaction/{id}", auth = true) {
            val pay = payments[need("id")]?.takeIf { it.text("account") == user.customerId } ?: notFound("Transaction")
            val status = pay.text("status")
            obj("transaction_id" to pay.text("id"), "order_id" to pay.get("order").asString, "request_type" to pay.text("kind"),
                "reference_card_number" to (pay.text("card") ?: pay.text("reference")),
                "lastest_payment_status" to when (status) { "paid" -> "PAYMENT_COMPLETE"; "failed" -> "PAYMENT_FAIL"; else -> "PAYMENT_PENDING" },
                "issued_clubcard_at" to pay.text("issued"),
                // the issuing service's answer comes only when it refuses a paid card (the app reads any answer as a
                // failure); payClubCard always issues, so there is none
                "issued_clubcard_response" to null)
        }
        route("GET", "pay/clubcard/{id}") {
            val pay = payments[need("id")]?.takeIf { it.text("key") == str("key") } ?: return@route html("Payment", "Unknown payment.", 404)
            when {
                pay.text("status") == "failed" -> html("Payment failed", "The payment was cancelled.", 410)
                str("action") == "cancel" -> { pay.addProperty("status", "failed"); html("Payment cancelled", "The payment was cancelled.") }
                else -> {
                    if (pay.text("status") == null) payClubCard(pay)
                    Reply(302, "", "text/plain", mapOf("Location" to "${catalogue.text("payment_return_url")}${pay.text("id")}"))
                }
            }
        }
        oldCardRoutes()
        route("GET", "m1/exclusives", auth = true) {
            val today = day(now())
            m.arr("exclusives").objects().filter { it.text("start_date")!! <= today && today <= it.text("end_date")!! }.sortedBy { it.int("sort") }
        }
        route("POST", "m1/affiliate/register", auth = true) {
            val campaign = m.arr("campaigns").objects().firstOrNull { it.int("id") == int("id") } ?: notFound("Campaign")
            val friends = json.arr("friends_list").objects()
            if (friends.isEmpty()) invalid("friends_list", "Invite at least one friend.")
            friends.forEach { f ->
                val phone = f.text("phone_number").orEmpty().filter(Char::isDigit)
                if (!Regex("0\\d{8,9}").matches(phone)) invalid("friends_list", "${f.text("name")}'s phone number is not valid.")
                if (phone == user.phone) invalid("friends_list", "You can't invite yourself.")
            }
            user.invited[campaign.int("id")!!] = (user.invited[campaign.int("id")!!] ?: 0) + friends.size
            obj("receipt_image_url" to campaign.text("receipt_image_url"))
        }
        route("POST", "m1/affiliate/reward", auth = true) {
            val campaign = m.arr("campaigns").objects().firstOrNull { it.int("id") == int("id") } ?: notFound("Campaign")
            val id = campaign.int("id")!!
            if (id in user.rewarded) throw ApiError(410, "The voucher has already been claimed.")
            if ((user.invited[id] ?: 0) < campaign.int("friends_needed")!!) invalid("id", "Invite at least ${campaign.int("friends_needed")} friend(s) first.")
            user.rewarded += id
            val coupon = issueCoupon(user, 0, obj("shopProductCode" to "FGF", "shopProductTitle" to campaign.text("voucher_title"),
                "shopProductType" to "Voucher", "shopProductUseType" to listOf("Online"), "valid_days" to campaign.int("valid_days"),
                "coupon" to obj("type" to "fixed", "value" to campaign.int("amount"))))
            obj("title" to campaign.text("voucher_title"), "description" to campaign.text("voucher_description"), "amount" to campaign.int("amount"),
                "code" to coupon.text("couponCode"), "code_reference" to coupon.int("shopCartID").toString(), "campaign_reference" to "$id",
                "expired_date" to iso(b.shop.parseTime(coupon.text("dateActiveEnd"))!!))
        }
    }

    private fun accountsWithCard(number: String) = b.accounts.any { a -> a.clubCards.any { it.text("cardNumber") == number } }

    private fun payClubCard(pay: JsonObject) {
        val a = b.accounts.find(pay.text("account")!!)
        val months = pay.int("months")!!
        val card = pay.text("reference")?.let { ref -> a.clubCards.first { it.text("cardNumber") == ref } }?.apply {
            val from = maxOf(text("dateExpire")!!, day(b.now()))
            addProperty("dateExpire", monthsLater(from, months)); addProperty("reserveDateExpire", text("dateExpire"))
        } ?: clubCard("7001${(1..12).map { random.nextInt(10) }.joinToString("")}", "Virtual", monthsLater(day(b.now()), months))
            .also { a.clubCards += it }
        pay.addProperty("status", "paid")
        pay.addProperty("card", card.text("cardNumber"))
        pay.addProperty("issued", stamp(b.now()))
        earn(a, pay.int("total")!!, "Club card")
    }

    // ---- older member-card calls (m1/card_list, m1/card_details, m2/get_qr, m1/qr_condition, m2/pair_card)

    private fun oldCardRoutes() = with(b) {
        val left = HashMap<String, MutableMap<String, Int>>()
        fun privileges(number: String) = left.getOrPut(number) {
            m.obj("card_privileges").entrySet().filter { it.key.startsWith("amount_") && it.key != "amount_wings" }
                .associate { it.key.removePrefix("amount_") to it.value.asInt }.toMutableMap()
        }
        fun Call.physical(): JsonObject = user.clubCards.firstOrNull { it.text("cardNumber") == need("card_number") && it.text("cardType") == "Physical" }
            ?: notFound("Card")
        route("GET", "m1/card_list", auth = true) {
            user.clubCards.filter { it.text("cardType") == "Physical" }.map {
                obj("card_name" to "${user.firstName} ${user.lastName.orEmpty()}".trim(), "card_number" to it.text("cardNumber"),
                    "expired_date" to iso(b.shop.parseTime("${it.text("dateExpire")} 23:59:59")!!), "image_url" to m.text("card_graphic_url"))
            }
        }
        route("POST", "m1/card_details", auth = true) {
            val number = physical().text("cardNumber")!!
            val p = privileges(number)
            obj("privilege" to m.obj("card_privileges").copy().apply { p.forEach { (k, v) -> addProperty("amount_left_$k", v) } },
                "phone" to emptyList<Any>(), "old_customer" to false)
        }
        route("POST", "m2/get_qr", auth = true) {
            physical()
            // The app asks by coupon kind; a card's coupon is its QR code, shown at the counter.
            if (need("type") != "qr_code") invalid("type", "The type must be qr_code.")
            val terms = m.obj("terms").obj("RE")
            obj("coupon_code" to "MC-${code(8)}", "coupon_type" to "qr_code", "expired" to stamp(now() + 15 * MINUTE),
                "condition_title" to terms.text("title"), "condition_description" to terms.text("description"))
        }
        route("POST", "m1/qr_condition") { m.obj("terms").objOrNull(str("condition") ?: "RE") ?: notFound("Terms") }
        route("POST", "m2/pair_card", auth = true) {
            val number = need("card_number")
            val printed = m.arr("physical_cards").objects().firstOrNull { it.text("cardNumber") == number } ?: notFound("Card")
            if (accountsWithCard(number)) throw ApiError(403, "This card is already linked to an account.")
            user.clubCards += clubCard(number, "Physical", printed.text("dateExpire")!!)
            null
        }
    }
}
