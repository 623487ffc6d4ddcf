package app.config.service

enum class RegistrationType(private val parameter: String) {
    REGISTER("register");

    fun toUrlParameter(userId: String?): String = if (userId.isNullOrEmpty()) parameter else "$parameter&userId=$userId"
}
