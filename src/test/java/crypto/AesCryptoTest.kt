/*
 * Round-trips a JSON cart string through AesCrypto: the Base64 result must differ from the input
 * and decrypt back to it exactly.
 */
package crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesCryptoTest {

    @Test
    fun storedTextDecryptsToWhatWasEncrypted() {
        val cart = """{"items":[{"id":7,"quantity":2}]}"""

        // The !! fails the test if encryption gives null.
        val stored = AesCrypto.encryptToBase64(cart)!!

        assertNotEquals(cart, stored)
        assertEquals(cart, AesCrypto.decryptToString(stored))
    }
}
