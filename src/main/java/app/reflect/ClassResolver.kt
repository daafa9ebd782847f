/*
 * Base type for mapping a model class to a resolved value of type V.
 */
package app.reflect

abstract class ClassResolver<V> {
    abstract fun resolve(modelClass: Class<*>): V
}
