package app.binding

import app.config.service.ServiceConfig

object WebsiteUrls {
    @JvmStatic val websiteUrl: String
        get() = StringBuilder().append("www.").append(ServiceConfig.OPCO.domainName).append(".com").toString()

    /** The website address the home screen's links start with. */
    @JvmStatic fun getBaseUrl(): String = websiteUrl
}
