/*
 * Returns the stored config's flashDealShow as a Long, or 0 when it is absent.
 */
package app.config

class FlashDealUseCase constructor(
  private val pizzaConfigUseCase: PizzaConfigUseCase
) {
  fun getFlashDealShow(): Long {
    return pizzaConfigUseCase.getPizzaConfig()?.flashDealShow?.toLong() ?: 0L
  }
}
