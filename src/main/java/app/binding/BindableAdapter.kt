/*
 * Contract for adapters that accept a whole replacement list of items.
 */
package app.binding

interface BindableAdapter<T> {
    fun setData(newItems: List<T>)
}
