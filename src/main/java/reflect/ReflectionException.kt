/*
 * Checked Exception that carries an IllegalAccessException as its cause.
 */
package reflect

class ReflectionException(cause: IllegalAccessException)
    : Exception(cause)
