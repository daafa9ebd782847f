package app.crypto

import fh.c_2
import java.security.SecureRandom
import java.security.Security
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.SecretKey
import org.json.JSONException
import org.json.JSONObject
import rg.p_2
import rg.r_2
import rg.s_2
import sdk.protocol.SdkException
import sg.d_2
import ug.j_2

internal object JwtHelper {
    init {
        Security.addProvider(tg.a_2.a())
    }

    @JvmStatic
    @Throws(SdkException::class)
    fun deriveSharedSecret(
        publicKey: ECPublicKey,
        privateKey: ECPrivateKey,
        apv: String
    ): SecretKey {
        try {
            val sharedSecret = ug.o_2.a(publicKey, privateKey, null)
            return j_2("SHA-256")
                .j(
                    sharedSecret,
                    256,
                    j_2.o(null),
                    j_2.k(c_2.g(null)),
                    j_2.k(c_2.e(apv)),
                    j_2.m(256),
                    j_2.n()
                )
        } catch (e: Exception) {
            throw SdkException("Can not generate ECDH secret.", e)
        }
    }

    @JvmStatic
    @Throws(SdkException::class)
    fun parsePayload(jws: String): JSONObject {
        try {
            val token = r_2.k(jws)
            return JSONObject(token.b().toString())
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
        return bytes.indices
            .map { chars[(bytes[it].toInt() and 0xff) % chars.size] }
            .joinToString("")
    }

    @JvmStatic
    fun verifyJws(jws: String) {
        val token = try {
            r_2.k(jws)
        } catch (e: java.text.ParseException) {
            throw SdkException("JWS parsing failed", e)
        }
        val algorithm = token.h().i()
        val signer: s_2 = when (algorithm) {
            p_2.O, p_2.H -> {
                val publicKey =
                    fh.o_2.a(token.h().h()[0].a())
                        .publicKey as RSAPublicKey
                d_2(publicKey)
            }

            p_2.K -> {
                val ecPublicKey = try {
                    if (token.h().g() != null) {
                        xg.b_2.m(token.h().g().d())
                    } else if (token.h().h().size > 0) {
                        xg.b_2.l(fh.o_2.a(token.h().h().first().a()))
                    } else {
                        throw SdkException("Can not parse JWS to EC key.")
                    }
                } catch (e: Exception) {
                    throw SdkException("Can not parse JWS to EC key.", e)
                }
                sg.c_2(ecPublicKey)
            }

            else -> throw SdkException("Algorithm mismatched")
        }
        signer.b().b(tg.a_2.a())

        try {
            if (!token.n(signer)) throw SdkException("Can not verified JWS.")
        } catch (e: SdkException) {
            throw e
        } catch (e: Exception) {
            throw SdkException("Invalid JWS", e)
        }

        val acceptedJwsAlgorithm =
            listOf(p_2.O, p_2.H).contains(token.h().i()) ||
                    token.h().i() == p_2.K
        if (!acceptedJwsAlgorithm) throw SdkException("Algorithm mismatched")
    }
}
