package app.action

/**
 * A link to a category's pizzas, under the name the partner coupon's link handler posts it by.
 */
typealias CategoryBySlug = OpenPizzaList
