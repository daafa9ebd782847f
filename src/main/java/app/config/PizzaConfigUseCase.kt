/*
 * Passes straight through to preference storage for the saved pizza config, which may be null.
 */
package app.config

import cartstorage.PreferenceStorage
import com.lanlenia.android.common.entity.PizzaConfig

class PizzaConfigUseCase constructor(
  private val preferenceStorage: PreferenceStorage
) {
  fun getPizzaConfig(): PizzaConfig? {
    return preferenceStorage.getPizzaConfig()
  }
}
