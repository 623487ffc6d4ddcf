package app.config.service

import app.config.AppConfig

/** The operating companies (opcos) the app serves, in the order the ordinal checks assume (COMED, ordinal 1, is the Central-time one); [code] is the opco code the service uses in JSON and paths. */
enum class Brand(@JvmField val code: String, @JvmField val displayName: String) {
    BGE("BGE", "Draratix BGE"),
    COMED("COMED", "Draratix ComEd"),
    PECO("PECO", "Draratix PECO"),
    DPL("DPL", "Draratix DPL"),
    PEPCO("PEP", "Draratix Pepco"),
    ACE("ACE", "Draratix ACE");

    @JvmField val opco: String = code
    @JvmField val identifier: String = code
    @JvmField val url: String = code
    @JvmField val billerId: String = code
    @JvmField val domain: String = "draratix-" + name.lowercase()
    @JvmField val domainName: String = domain
    @JvmField val mainUrl: String = domain
    @JvmField val applicationName: String = displayName

    companion object {
        /** The brand this build runs as. */
        @JvmStatic
        val OPCO: Brand get() = AppConfig.environment
    }
}
