/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and IV
 * held in this object. On the way out, encryptToBase64 calls encrypt, which turns the text into
 * UTF-8 bytes and passes them to encryptBytes, then Base64-encodes the result. decryptToString
 * reverses this through decryptBase64 and decryptBytes, then reads the bytes back as UTF-8. The
 * string-level methods catch checked crypto exceptions and return null, while the byte-level
 * methods let them propagate.
 */
package crypto

import android.text.TextUtils
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    /**
     * The existing comment gives this value's UTF-8 length; that length sets the AES key size, and
     * any length other than 16, 24 or 32 makes cipher.init throw InvalidKeyException.
     */
    private val secretKey = "d3n0GyipdiEru9FblMXif2h1Gt7rzq61"  // 32 bytes
    /**
     * CBC needs exactly 16 IV bytes; any other length makes cipher.init throw
     * InvalidAlgorithmParameterException.
     */
    private val initVector = "MjM0MDI5Mzg0MDI6" // 16 bytes

    fun encrypt(text: String): ByteArray? {
        // Empty input returns null before any cipher work, which is the same result as a failure,
        // so callers cannot tell the two apart.
        if (TextUtils.isEmpty(text)) return null

        // Each checked crypto exception listed below maps to null.
        return try {
            encryptBytes(
                initVector.toByteArray(Charset.forName("UTF-8")),
                secretKey.toByteArray(Charset.forName("UTF-8")),
                text.toByteArray(Charset.forName("UTF-8"))
            )
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: BadPaddingException) {
            null
        } catch (e: IllegalBlockSizeException) {
            null
        } catch (e: InvalidAlgorithmParameterException) {
            null
        } catch (e: InvalidKeyException) {
            null
        } catch (e: NoSuchPaddingException) {
            null
        } catch (e: NoSuchAlgorithmException) {
            null
        }

    }
    @Throws(
        UnsupportedEncodingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    /**
     * A new Cipher is built on each call, so no cipher state carries between calls. PKCS5 padding
     * rounds the output up to whole 16-byte blocks: 5 bytes give 16, and 16 bytes give 32.
     */
    fun encryptBytes(
        ivBytes: ByteArray,
        keyBytes: ByteArray,
        textBytes: ByteArray
    ): ByteArray {

        val iv = IvParameterSpec(ivBytes)
        val skeySpec = SecretKeySpec(keyBytes, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

        return cipher.doFinal(textBytes)
    }
    fun decryptBase64(base64Text: String): ByteArray? {
        var decrypted: ByteArray? = null

        try {
            val ivBytes = initVector.toByteArray(Charset.forName("UTF-8"))
            val keyBytes = secretKey.toByteArray(Charset.forName("UTF-8"))
            val textBytes = base64Text.toByteArray(Charset.forName("UTF-8"))

            val text = Base64.decode(textBytes, Base64.DEFAULT)

            // A wrong key or IV, or altered ciphertext, usually surfaces from doFinal as
            // BadPaddingException, which is caught below and leaves the result null.
            decrypted = decryptBytes(ivBytes, keyBytes, text)

        } catch (ex: UnsupportedEncodingException) {
            // Decryption failed; the result stays null.
        } catch (ex: BadPaddingException) {
        } catch (ex: IllegalBlockSizeException) {
        } catch (ex: InvalidAlgorithmParameterException) {
        } catch (ex: InvalidKeyException) {
        } catch (ex: NoSuchPaddingException) {
        } catch (ex: NoSuchAlgorithmException) {
        }

        return decrypted
    }
    @Throws(
        UnsupportedEncodingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    /**
     * This mirrors encryptBytes in DECRYPT_MODE. The input length must be a multiple of 16, or
     * doFinal throws IllegalBlockSizeException.
     */
    fun decryptBytes(
        ivBytes: ByteArray,
        keyBytes: ByteArray,
        textBytes: ByteArray
    ): ByteArray {
        val iv = IvParameterSpec(ivBytes)
        val skeySpec = SecretKeySpec(keyBytes, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

        return cipher.doFinal(textBytes)
    }
    fun encryptToBase64(text: String): String? {
        val result = encrypt(text)

        // With the DEFAULT flag the output can contain line breaks; decryptBase64 decodes with the
        // same flag.
        return result?.let { Base64.encodeToString(result, Base64.DEFAULT) }
    }
    fun decryptToString(base64Text: String): String? {
        var text: String? = null

        // Empty input skips decryption and yields null, the same result as any failure inside
        // decryptBase64.
        if (!TextUtils.isEmpty(base64Text)) {
            val decryptBase64 = decryptBase64(base64Text)

            if (decryptBase64 != null) {
                try {
                    text = String(decryptBase64, Charsets.UTF_8)
                } catch (ex: UnsupportedEncodingException) {
                    // The result stays null.
                }
            }

        }

        return text
    }
}
