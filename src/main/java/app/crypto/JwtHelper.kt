/*
 * Wraps Nimbus JOSE operations in one object that reports failures as SdkException: deriving a
 * 256-bit key from an EC key pair, reading a JWS payload, verifying a JWS with a key taken from
 * its own header, and making random alphanumeric strings. BouncyCastle is registered as a JCA
 * provider when the object is first used, and it is also set on each verifier. The methods share
 * no state.
 */
package app.crypto

import com.nimbusds.jose.util.Base64URL
import java.security.SecureRandom
import java.security.Security
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.SecretKey
import org.json.JSONException
import org.json.JSONObject
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSVerifier
import sdk.protocol.SdkException
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.crypto.impl.ConcatKDF

internal object JwtHelper {
    init {
        // Runs once, on first access to JwtHelper; if the provider is already installed,
        // addProvider leaves the list unchanged.
        Security.addProvider(com.nimbusds.jose.crypto.bc.BouncyCastleProviderSingleton.getInstance())
    }

    @JvmStatic
    @Throws(SdkException::class)
    fun deriveSharedSecret(
        publicKey: ECPublicKey,
        privateKey: ECPrivateKey,
        apv: String
    ): SecretKey {
        try {
            // Raw ECDH agreement of the peer's public key with the local private key; any failure
            // here or in the KDF is rethrown as SdkException.
            val sharedSecret = com.nimbusds.jose.crypto.impl.ECDH.deriveSharedSecret(publicKey, privateKey, null)
            // Concat KDF over SHA-256 gives 256 bits from an empty algorithm ID and PartyUInfo,
            // apv as length-prefixed PartyVInfo, 256 as SuppPubInfo and no SuppPrivInfo, so both
            // sides reach the same key only with the same apv.
            return ConcatKDF("SHA-256")
                .deriveKey(
                    sharedSecret,
                    256,
                    ConcatKDF.encodeStringData(null),
                    ConcatKDF.encodeDataWithLength(Base64URL.from(null)),
                    ConcatKDF.encodeDataWithLength(Base64URL.encode(apv)),
                    ConcatKDF.encodeIntData(256),
                    ConcatKDF.encodeNoData()
                )
        } catch (e: Exception) {
            throw SdkException("Can not generate ECDH secret.", e)
        }
    }

    @JvmStatic
    @Throws(SdkException::class)
    fun parsePayload(jws: String): JSONObject {
        try {
            // Only parses and does not check the signature, which verifyJws does; a malformed JWS
            // and a payload that is not a JSON object give different messages.
            val token = JWSObject.parse(jws)
            return JSONObject(token.payload.toString())
        } catch (e: java.text.ParseException) {
            throw SdkException("Parse JWS failed.", e)
        } catch (e: JSONException) {
            throw SdkException("Parse payload failed.", e)
        }
    }

    @JvmStatic
    fun generateRandomString(): String {
        val secureRandom = SecureRandom()
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        val chars = ('a'..'z').plus('A'..'Z').plus('0'..'9')
        // Each of the 16 random bytes is made unsigned and reduced modulo the 62 characters; for
        // example, byte -56 becomes 200, and 200 % 62 = 14 selects 'o'.
        return bytes.indices
            .map { chars[(bytes[it].toInt() and 0xff) % chars.size] }
            .joinToString("")
    }

    @JvmStatic
    fun verifyJws(jws: String) {
        val token = try {
            JWSObject.parse(jws)
        } catch (e: java.text.ParseException) {
            throw SdkException("JWS parsing failed", e)
        }
        val algorithm = token.header.algorithm
        // For PS256 and RS256 the key is the RSA key of the first x5c certificate; any other
        // algorithm except ES256 is rejected before verification.
        val signer: JWSVerifier = when (algorithm) {
            JWSAlgorithm.PS256, JWSAlgorithm.RS256 -> {
                val publicKey =
                    com.nimbusds.jose.util.X509CertUtils.parse(token.header.x509CertChain[0].decode())
                        .publicKey as RSAPublicKey
                RSASSAVerifier(publicKey)
            }

            JWSAlgorithm.ES256 -> {
                val ecPublicKey = try {
                    // An embedded jwk is preferred over the certificate chain, and every failure
                    // here, including having neither, is rethrown with the same message.
                    if (token.header.jwk != null) {
                        com.nimbusds.jose.jwk.ECKey.parse(token.header.jwk.toJSONString())
                    } else if (token.header.x509CertChain.size > 0) {
                        com.nimbusds.jose.jwk.ECKey.parse(com.nimbusds.jose.util.X509CertUtils.parse(token.header.x509CertChain.first().decode()))
                    } else {
                        throw SdkException("Can not parse JWS to EC key.")
                    }
                } catch (e: Exception) {
                    throw SdkException("Can not parse JWS to EC key.", e)
                }
                com.nimbusds.jose.crypto.ECDSAVerifier(ecPublicKey)
            }

            else -> throw SdkException("Algorithm mismatched")
        }
        signer.jcaContext.setProvider(com.nimbusds.jose.crypto.bc.BouncyCastleProviderSingleton.getInstance())

        try {
            if (!token.verify(signer)) throw SdkException("Can not verified JWS.")
        } catch (e: SdkException) {
            throw e
        } catch (e: Exception) {
            throw SdkException("Invalid JWS", e)
        }

        val acceptedJwsAlgorithm =
            listOf(JWSAlgorithm.PS256, JWSAlgorithm.RS256).contains(token.header.algorithm) ||
                    token.header.algorithm == JWSAlgorithm.ES256
        if (!acceptedJwsAlgorithm) throw SdkException("Algorithm mismatched")
    }
}
