/*
 * A Throwable signalling refused redirection, always carrying one fixed message.
 */
package app.redirect

class RedirectionException : Throwable() {

    override val message: String?
        get() = "Redirection is not allowed."

}
