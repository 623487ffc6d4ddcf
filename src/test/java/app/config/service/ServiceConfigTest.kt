package app.config.service

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceConfigTest {
    @After
    fun clear() {
        System.clearProperty(ServiceConfig.SERVER_URL_PROPERTY)
    }

    @Test
    fun serverAddressComesFromTheSettingWithoutTrailingSlash() {
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, "http://localhost:4567/")
        assertEquals("http://localhost:4567", ServiceConfig.getBaseUrl(ServiceEnvironment.PRODUCTION))
        assertEquals("http://localhost:4567", ServiceConfig.getApiBaseUrl(ServiceEnvironment.PRODUCTION))
        assertEquals("draratix-mobile", ServiceConfig.getClientId(ServiceEnvironment.PRODUCTION))
        assertEquals("draratix-mobile-stage", ServiceConfig.getClientId(ServiceEnvironment.STAGE))
    }
}
