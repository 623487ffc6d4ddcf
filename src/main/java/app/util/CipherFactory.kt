/*
 * Each call returns a new AES-GCM cipher without padding.
 */
package app.util

import javax.crypto.Cipher

class CipherFactory : Function0<Cipher> {
    override fun invoke(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")
}
