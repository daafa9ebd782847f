// Stand-in backend (see StandInBackend.kt): accounts and OAuth-style tokens, password reset by e-mailed PIN,
// phone verification by SMS OTP, devices, language, and each account's delivery addresses, saved cards and
// tax-invoice details.
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom

internal class Account(val customerId: String, var email: String, var password: String) {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var dob: String? = null
    var language = "en"
    var facebookUid = ""
    var offersOptIn = true
    var tcIn: Boolean? = null
    var privacyIn: Boolean? = null
    var consentIds: String? = null
    var verifiedOtp = false
    var member = false
    var otpPhone: String? = null
    val devices = LinkedHashMap<String, String>()
    val addresses = mutableListOf<JsonObject>()
    val cards = mutableListOf<JsonObject>()
    val invoices = mutableListOf<JsonObject>()
    val points = mutableListOf<JsonObject>()
    val coupons = mutableListOf<JsonObject>()
    val clubCards = mutableListOf<JsonObject>()
    val invited = mutableMapOf<Int, Int>()
    val rewarded = mutableSetOf<Int>()
}

internal class Accounts(private val b: StandInBackend) {
    private val all = mutableListOf<Account>()
    private val tokens = HashMap<String, Account>()
    private val pins = HashMap<String, Pair<String, Long>>()
    private val otps = HashMap<String, Otp>()
    private val verifiedPhones = mutableSetOf<String>()
    private val random = SecureRandom()
    private var nextId = 1000
    private var nextAddress = 1

    private class Otp(val account: Account?, val phone: String, val code: String, val expires: Long, var tries: Int = 0)

    fun byToken(token: String) = tokens[token]
    fun any(test: (Account) -> Boolean) = all.any(test)
    fun find(customerId: String) = all.first { it.customerId == customerId }

    fun seed(data: JsonObject) {
        val a = create(data)
        a.verifiedOtp = data.bool("verified_otp")
        a.member = data.bool("loyalty")
        data.arr("points").objects().forEach { b.loyalty.addPoints(a, it.int("amount")!!, it.text("name")!!) }
        data.arr("coupons").ints().forEach { b.loyalty.issueCoupon(a, it) }
    }

    private fun create(data: JsonObject): Account {
        val email = data.text("email")?.trim().orEmpty()
        checkEmail(email)
        val a = Account("C${nextId++}", email, data.text("password").orEmpty())
        a.firstName = data.text("first_name")
        a.lastName = data.text("last_name")
        a.phone = data.text("phone_number")?.takeIf { it.isNotBlank() }?.also { checkPhone(it) }
        // a phone number verified by OTP while signing up, before the account existed
        if (a.phone != null && verifiedPhones.remove(a.phone)) { a.verifiedOtp = true; a.member = true; a.otpPhone = a.phone }
        a.dob = data.text("dob")
        a.facebookUid = data.text("facebook_uid").orEmpty()
        a.language = data.text("language") ?: "en"
        if (data.has("offers_opt_in")) a.offersOptIn = data.bool("offers_opt_in")
        a.tcIn = data.text("tc_in")?.toBoolean()
        a.privacyIn = data.text("privacy_in")?.toBoolean()
        a.consentIds = data.text("consent_ids")
        if (a.firstName.isNullOrBlank()) invalid("first_name", "The first name is required.")
        if (a.facebookUid.isEmpty()) checkPassword("password", a.password)
        else if (all.any { it.facebookUid == a.facebookUid }) invalid("facebook_uid", "This Facebook account is already registered.")
        all += a
        b.pam.notify(a, "Welcome", "Thanks for joining, ${a.firstName}!")
        return a
    }

    private fun checkEmail(email: String, self: Account? = null) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) invalid("email", "The email must be a valid email address.")
        if (all.any { it !== self && it.email.equals(email, ignoreCase = true) }) invalid("email", "The email has already been taken.")
    }

    private fun checkPassword(field: String, password: String) {
        if (password.length < 6) invalid(field, "The password must be at least 6 characters.")
    }

    private fun checkPhone(phone: String) {
        if (!Regex("0\\d{8,9}").matches(phone)) invalid("phone_number", "The phone number must be 9 or 10 digits starting with 0.")
    }

    private fun issue(a: Account): JsonObject {
        val token = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        tokens[token] = a
        return obj("access_token" to token, "token_type" to "Bearer", "created_at" to iso(b.now()))
    }

    fun user(a: Account) = obj(
        "customer_id" to a.customerId, "first_name" to a.firstName, "last_name" to a.lastName, "email" to a.email,
        "phone_number" to a.phone, "facebook_uid" to a.facebookUid, "payment_method" to "cash", "language" to a.language,
        "facebook_connected" to a.facebookUid.isNotEmpty(), "dob" to a.dob, "offers_opt_in" to a.offersOptIn,
        "tc_in" to a.tcIn, "privacy_in" to a.privacyIn, "verified_otp" to a.verifiedOtp, "verified_dob" to !a.dob.isNullOrEmpty(),
        "consent_ids" to a.consentIds)

    private fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    fun routes() = with(b) {
        route("POST", "m2/oauth/token") {
            when (need("grant_type")) {
                "password" -> {
                    val a = all.firstOrNull { it.email.equals(need("username").trim(), true) && it.password == need("password") }
                        ?: throw ApiError(401, "The email or password is incorrect.")
                    issue(a)
                }
                "assertion" -> {
                    if (need("provider") != "facebook") invalid("provider", "Unsupported provider.")
                    // No Facebook to ask here: the assertion token names the Facebook user it was issued to.
                    issue(all.firstOrNull { it.facebookUid.isNotEmpty() && it.facebookUid == need("token") }
                        ?: throw ApiError(401, "No account is linked to this Facebook account."))
                }
                else -> throw ApiError(400, "Unsupported grant type.")
            }
        }
        route("GET", "m1/oauth/refresh", auth = true) { issue(user) }
        route("DELETE", "m1/oauth/revoke", auth = true) { tokens.remove(token); null }
        route("POST", "m2/users") { issue(create(json)) }
        route("POST", "m1/validate_email") { checkEmail(need("email").trim()); null }
        route("GET", "m2/my_user", auth = true) { user(user) }
        route("PUT", "m2/my_user", auth = true) { updateProfile(this) }
        route("POST", "m2/my_user", auth = true) { updateProfile(this) }
        route("PUT", "m1/facebook_connect", auth = true) {
            val uid = need("facebook_uid")
            if (all.any { it !== user && it.facebookUid == uid }) invalid("facebook_uid", "This Facebook account is linked to another account.")
            user.facebookUid = uid
            user(user)
        }
        route("POST", "m2/language_settings", auth = true) {
            user.language = need("language").takeIf { it == "en" || it == "th" } ?: invalid("language", "The language must be en or th.")
            user(user)
        }
        route("POST", "m1/forgot_password") {
            val a = all.firstOrNull { it.email.equals(need("email").trim(), true) } ?: throw ApiError(404, "No account uses this email.")
            val pin = digits(6)
            pins[a.email] = pin to now() + 30 * MINUTE
            send(a.email, "Your password reset PIN is $pin. It is valid for 30 minutes.")
            obj("message" to "A PIN has been sent to ${a.email}.")
        }
        route("POST", "m1/forgot_password_confirmation") {
            val a = all.firstOrNull { it.email.equals(need("email").trim(), true) } ?: throw ApiError(404, "No account uses this email.")
            val pin = pins[a.email]
            if (pin == null || pin.first != need("pin") || pin.second < now()) invalid("pin", "The PIN is wrong or has expired.")
            checkPassword("new_password", need("new_password"))
            a.password = need("new_password")
            pins.remove(a.email)
            tokens.values.removeAll { it === a }
            null
        }
        route("POST", "m1/user/add_device", auth = true) { user.devices[need("device_id")] = need("fcm_token"); null }
        route("POST", "m1/user/remove_device", auth = true) { user.devices.remove(need("device_id")); null }
        // signed in: verifies the account's phone; signed out: a phone for an account about to be created
        route("POST", "m1/otp/create") {
            val phone = need("phonenumber").also { checkPhone(it) }
            if (all.any { it !== signedIn && it.verifiedOtp && it.phone == phone }) invalid("phonenumber", "This phone number is used by another account.")
            val ref = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
            val otp = Otp(signedIn, phone, digits(6), now() + 5 * MINUTE)
            otps[ref] = otp
            send(phone, "Your OTP is ${otp.code} (ref $ref). It is valid for 5 minutes.")
            obj("phone" to phone, "ref" to ref, "retry" to 3, "expire" to iso(otp.expires))
        }
        route("POST", "m1/otp/verify") {
            val otp = otps[need("ref")]?.takeIf { it.account === signedIn && it.phone == need("phonenumber") }
                ?: invalid("ref", "This OTP reference is unknown.")
            if (otp.expires < now() || otp.tries >= 3) invalid("code", "The OTP has expired. Please request a new one.")
            if (otp.code != need("code")) { otp.tries++; invalid("code", "The OTP is incorrect.") }
            otps.remove(need("ref"))
            val user = signedIn ?: run { verifiedPhones += otp.phone; null }
            user?.phone = otp.phone
            user?.otpPhone = otp.phone
            user?.verifiedOtp = true
            user?.member = true
            obj("status" to "success", "data" to obj("token" to need("ref")), "message" to "The phone number is verified.")
        }
        route("POST", "m1/update_phone_number", auth = true) {
            val phone = need("phone_number")
            if (user.otpPhone != phone) invalid("phone_number", "Verify this phone number by OTP first.")
            user.phone = phone
            obj("code" to "200", "response" to "The phone number is updated.")
        }
        addressRoutes(); cardRoutes(); invoiceRoutes()
    }

    private fun updateProfile(call: Call): JsonObject = with(call) {
        val a = user
        val email = str("email_address")?.trim()?.takeIf { it.isNotEmpty() && !it.equals(a.email, true) }?.also { checkEmail(it, a) }
        val password = str("new_password")?.takeIf { it.isNotEmpty() }?.also {
            if (str("current_password") != a.password) invalid("current_password", "The current password is incorrect.")
            checkPassword("new_password", it)
        }
        val phone = str("phone_number")?.takeIf { it.isNotEmpty() && it != a.phone }?.also { checkPhone(it) }
        email?.let { a.email = it }
        password?.let { a.password = it }
        phone?.let { a.phone = it; a.verifiedOtp = false }
        str("name")?.takeIf { it.isNotBlank() }?.let { a.firstName = it }
        str("last_name")?.let { a.lastName = it }
        str("dob")?.takeIf { it.isNotBlank() }?.let { a.dob = it }
        if (json.has("offers_opt_in")) a.offersOptIn = json.bool("offers_opt_in")
        user(a)
    }

    // ---- delivery addresses

    private fun address(call: Call, old: JsonObject?): JsonObject = with(call) {
        val lat = str("lat")?.toDoubleOrNull() ?: old?.get("latitude")?.asDouble ?: invalid("lat", "The location is required.")
        val lng = str("long")?.toDoubleOrNull() ?: old?.get("longitude")?.asDouble ?: invalid("long", "The location is required.")
        val area = b.shop.area(str("province_id") ?: old?.text("province_id"), str("district_id") ?: old?.text("district_id"),
            str("subdistrict_id") ?: old?.text("subdistrict_id"), lat, lng)
        val store = b.shop.deliveringStore(lat, lng)
        fun pick(name: String) = str(name)?.takeIf { it.isNotEmpty() } ?: old?.text(name)
        val parts = listOfNotNull(pick("number"), pick("building_or_village"), pick("address_info"),
            area.text("subdistrict_name"), area.text("district_name"), area.text("province_name"), area.text("post_code"))
        obj("name" to (pick("name") ?: area.text("subdistrict_name")), "number" to pick("number"),
            "building_or_village" to pick("building_or_village"), "address_info" to pick("address_info"),
            "notes" to pick("notes"), "contact_number" to pick("contact_number"), "area_id" to pick("area_id"),
            "address" to parts.filter { it.isNotBlank() }.joinToString(", "), "latitude" to lat, "longitude" to lng,
            "lat" to lat, "long" to lng, "store_id" to store?.int("id"), "store_name" to store?.text("name"),
            "is_serviceable" to (store != null)).also { a -> area.entrySet().forEach { a.add(it.key, it.value) } }
    }

    private fun saveAddress(a: Account, address: JsonObject, id: Int, makeDefault: Boolean) {
        address.addProperty("id", id)
        address.addProperty("address_id", id)
        address.addProperty("address_name", address.text("name"))
        if (makeDefault || a.addresses.isEmpty()) a.addresses.forEach { it.addProperty("default", false); it.addProperty("is_default", false) }
        val isDefault = makeDefault || a.addresses.isEmpty() || a.addresses.firstOrNull { it.int("id") == id }?.bool("default") == true
        address.addProperty("default", isDefault)
        address.addProperty("is_default", isDefault)
        val i = a.addresses.indexOfFirst { it.int("id") == id }
        if (i >= 0) a.addresses[i] = address else a.addresses += address
    }

    private fun Call.savedAddress(): JsonObject = user.addresses.firstOrNull { it.int("id") == int("id") } ?: notFound("Address")

    private fun addressRoutes() = with(b) {
        route("GET", "m1/addresses", auth = true) { user.addresses }
        route("POST", "m1/addresses", auth = true) {
            address(this, null).also { saveAddress(user, it, nextAddress++, json.bool("default")) }
        }
        route("GET", "m1/addresses/find") {
            val lat = str("lat")?.toDoubleOrNull() ?: invalid("lat", "The lat field is required.")
            val lng = str("long")?.toDoubleOrNull() ?: invalid("long", "The long field is required.")
            signedIn?.addresses?.firstOrNull { distanceKm(lat, lng, it.get("latitude").asDouble, it.get("longitude").asDouble) < 0.1 }
                ?: b.shop.reverseGeocode(lat, lng)
        }
        val update: Call.() -> Any? = {
            val old = savedAddress()
            address(this, old).also { saveAddress(user, it, old.int("id")!!, json.bool("default")) }
        }
        route("PUT", "m1/addresses/{id}", auth = true, update)
        route("POST", "m1/addresses/{id}", auth = true, update)
        route("DELETE", "m1/addresses/{id}", auth = true) {
            val gone = savedAddress()
            user.addresses.remove(gone)
            if (gone.bool("default")) user.addresses.firstOrNull()?.run { addProperty("default", true); addProperty("is_default", true) }
            null
        }
    }

    // ---- the card gateway's token vault (what the gateway SDK stand-in posts card details to) and saved cards,
    // each made from a vault token that has not been used yet

    private val vault = HashMap<String, JsonObject>()

    private fun luhn(number: String) = number.reversed().map { it - '0' }
        .mapIndexed { i, d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum() % 10 == 0

    private fun cardRoutes() = with(b) {
        route("POST", "gateway/tokens") {
            if (token?.startsWith("Basic ") != true) throw ApiError(401, "The public key is missing.")
            val card = json.objOrNull("card") ?: invalid("card", "The card is required.")
            val number = card.text("number").orEmpty().filter { it.isDigit() }
            val month = card.int("expiration_month") ?: 0
            val year = (card.int("expiration_year") ?: 0).let { if (it in 0..99) 2000 + it else it }
            val now = java.time.Instant.ofEpochMilli(now()).atZone(zone)
            if (number.length !in 12..19 || !luhn(number)) invalid("number", "The card number is invalid.")
            if (month !in 1..12 || year * 12 + month < now.year * 12 + now.monthValue) invalid("expiration_month", "The card has expired.")
            if (!Regex("\\d{3,4}").matches(card.text("security_code").orEmpty())) invalid("security_code", "The security code is invalid.")
            // The brand comes from the first digit alone. Every number starting with 3 is named
            // JCB, though American Express numbers begin with 34 or 37. Every number starting with
            // 2 is named MasterCard, though MasterCard's 2-series covers only 2221 to 2720.
            val token = obj("object" to "token", "id" to "tokn_${digits(16)}", "used" to false, "card" to obj(
                "name" to card.text("name"), "last_digits" to number.takeLast(4), "expiration_month" to month, "expiration_year" to year,
                "brand" to when (number[0]) { '4' -> "Visa"; '5', '2' -> "MasterCard"; '3' -> "JCB"; else -> "Card" }))
            vault[token.text("id")!!] = token
            token
        }
        route("GET", "m1/cards", auth = true) { user.cards }
        route("POST", "m1/cards", auth = true) {
            val token = vault[need("token")]?.takeIf { !it.bool("used") } ?: invalid("token", "The card token is invalid or used.")
            token.addProperty("used", true)
            val card = token.obj("card")
            if (user.cards.any { it.text("last_digits") == card.text("last_digits") && it.int("expiration_year") == card.int("expiration_year") })
                invalid("token", "This card is already saved.")
            obj("id" to "card_${digits(10)}", "last_digits" to card.text("last_digits"), "brand" to card.text("brand"),
                "expiration_month" to card.int("expiration_month"), "expiration_year" to card.int("expiration_year"),
                "default_card" to user.cards.isEmpty()).also { user.cards += it }
        }
        route("DELETE", "m1/cards", auth = true) {
            val card = user.cards.firstOrNull { it.text("id") == need("id") } ?: notFound("Card")
            user.cards.remove(card)
            if (card.bool("default_card")) user.cards.firstOrNull()?.addProperty("default_card", true)
            null
        }
        route("GET", "m1/cards/default", auth = true) { user.cards.firstOrNull { it.bool("default_card") } ?: notFound("Default card") }
        route("POST", "m1/cards/{id}/make_default", auth = true) {
            val card = user.cards.firstOrNull { it.text("id") == need("id") } ?: notFound("Card")
            user.cards.forEach { it.addProperty("default_card", it === card) }
            card
        }
    }

    // ---- tax-invoice details

    private fun invoiceRoutes() = with(b) {
        route("GET", "m1/tax_invoice_details", auth = true) { user.invoices }
        route("POST", "m1/tax_invoice_details", auth = true) {
            if (!Regex("\\d{13}").matches(need("tax_id"))) invalid("tax_id", "The tax id must be 13 digits.")
            if (!Regex("\\d{5}").matches(need("postal_code"))) invalid("postal_code", "The postal code must be 5 digits.")
            val id = int("id")?.takeIf { it > 0 }
            val old = id?.let { i -> user.invoices.firstOrNull { it.int("id") == i } ?: notFound("Tax invoice detail") }
            val invoice = obj("id" to (id ?: (user.invoices.maxOfOrNull { it.int("id")!! } ?: 0) + 1), "tax_id" to need("tax_id"),
                "company_name" to need("company_name"), "company_address" to need("company_address"),
                "branch_id" to (str("branch_id")?.takeIf { it.isNotBlank() } ?: "00000"), "postal_code" to need("postal_code"))
            if (old != null) user.invoices[user.invoices.indexOf(old)] = invoice else user.invoices += invoice
            user.invoices
        }
        route("DELETE", "m1/tax_invoice_details", auth = true) {
            user.invoices.remove(user.invoices.firstOrNull { it.int("id") == int("id") } ?: notFound("Tax invoice detail"))
            user.invoices
        }
    }
}
