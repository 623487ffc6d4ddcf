/*
 * Each call returns a new AES key generator from the Android Keystore provider, whose keys live in
 * that keystore.
 */
package app.util

import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator

class KeyGeneratorFactory(
    private val owner: CryptoManager
) : Function0<KeyGenerator> {
    override operator fun invoke(): KeyGenerator =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
}
