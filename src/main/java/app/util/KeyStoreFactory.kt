/*
 * Each call returns the Android Keystore, loaded with null so its entries can be read.
 */
package app.util

import java.security.KeyStore

class KeyStoreFactory(
    private val owner: CryptoManager
) : Function0<KeyStore> {
    override operator fun invoke(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}
