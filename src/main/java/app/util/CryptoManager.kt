package app.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES/GCM encryption with a key kept in the Android key store; the output is the 12-byte IV
 * followed by the ciphertext.
 */
class CryptoManager {
    private val cipher: () -> Cipher = CipherFactory()
    private val keyStore: KeyStore by lazy(KeyStoreFactory(this))
    private val keyGenerator: KeyGenerator by lazy(KeyGeneratorFactory(this))

    private fun key(): SecretKey = keyStore.getKey(ALIAS, null) as? SecretKey
        ?: keyGenerator.apply {
            init(KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build())
        }.generateKey()

    @Synchronized
    fun encrypt(plain: ByteArray): ByteArray {
        val c = cipher().apply { init(Cipher.ENCRYPT_MODE, key()) }
        return c.iv + c.doFinal(plain)
    }

    @Synchronized
    fun decrypt(data: ByteArray): ByteArray {
        val c = cipher().apply { init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, data, 0, IV_SIZE)) }
        return c.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }

    companion object {
        const val ALIAS = "draratix_preferences_key"
        private const val IV_SIZE = 12
    }
}
