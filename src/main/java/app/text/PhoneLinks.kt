package app.text

/** Listeners of the phone links in a screen's text. */
object PhoneLinks {
    fun interface EmergencyCallListener {
        fun onEmergencyCall(phoneNumber: String)
    }
}
