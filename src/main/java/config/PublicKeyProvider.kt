package config

/**
 * The public key that the card tokenizer sends with each card; it is a setting, the system
 * property "payment.public.key".
 */
object PublicKeyProvider {

    fun publicKey(): String = System.getProperty("payment.public.key").orEmpty()
}
