package app.binding

import app.config.service.ServiceConfig

object WebsiteUrls {
    val websiteUrl: String
        get() = StringBuilder().append("www.").append(ServiceConfig.OPCO.domainName).append(".com").toString()
}
