package com.pelnelio.scm.application.data

/**
 * The app's fixed cipher settings, keys and client credentials. The values are this build's own,
 * shared with the local stand-in backend (stubs/java/backend).
 */
object SecureConstant {
    /**
     * This is the algorithm/mode/padding form that javax.crypto.Cipher.getInstance takes. PKCS5
     * padding fills each message to a multiple of 16 bytes.
     */
    val transformation = "AES/CBC/PKCS5Padding"
    val algorithm = "AES"

    // AES key and IV of the encrypted request parameters (16 characters each)
    val key = "scmLocalParamKey"
    val secureValue = "000102030405060708090a0b0c0d0e0f"
    val secretKey = "scmLocalInvoiceK"
    val initVector = "scmLocalInvoiceV"
    val apiKey = "scm-local-api-key"
    val clientId = "scm-local-client"
    val clientSecret = "scm-local-client-secret"

    fun getKeyAlias(): String = "scm_biometric_key"

    /**
     * Returns a new 16-byte array, the AES block size, on every call.
     */
    fun getIv(): ByteArray = ByteArray(16)
}
