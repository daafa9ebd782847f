package app.ui.ext

import kotlin.reflect.KProperty

/**
 * Property delegate that stores a Long and reads 0 until a value is first set.
 */
class NullableLongDelegate {

    private var value: Long? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long = value ?: 0L

    operator fun setValue(thisRef: Any?, property: KProperty<*>, longValue: Long) {
        value = longValue
    }
}
