/*
 * Holds an ephemeral EC public key and a URL, with equality and hash both resting on those two
 * properties.
 */
package acs

import java.security.interfaces.ECPublicKey as EphemeralPublicKey

class AcsContent {
    /**
     * The getter returns null on every read, so this property always matches between instances and
     * equality comes down to acsUrl alone.
     */
    val sdkEphemPubKey: EphemeralPublicKey?
        get() = null

    var acsUrl: String? = null
        /**
         * The setter is private, so the URL can change only from inside this class.
         */
        private set

    override fun toString(): String {
        // Both key entries are written as literal null rather than read from the properties.
        return "ACSContent(sdkEphemPubKey=null, acsEphemPubKey=null, acsURL=$acsUrl)"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AcsContent) {
            return false
        } else {
            if (this.sdkEphemPubKey != other.sdkEphemPubKey) {
                return false
            }

            if (this.acsUrl != other.acsUrl) {
                return false
            } else {
                return true
            }
        }
    }

    // Hash is derived from the fields compared in equals.
    public override fun hashCode(): Int {
        // With a null URL the result is 31 * 0 + 0 = 0.
        return 31 * (sdkEphemPubKey?.hashCode() ?: 0) + (acsUrl?.hashCode() ?: 0)
    }
}
