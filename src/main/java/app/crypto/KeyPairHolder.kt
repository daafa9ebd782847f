/*
 * Process-wide mutable slot for one KeyPair, null until assigned.
 */
package app.crypto

import java.security.KeyPair

object KeyPairHolder {
    var keyPair: KeyPair? = null
}
