package app.config;

import app.config.service.Brand;
import app.config.service.ServiceEnvironment;

/**
 * Build-wide constants fixing the brand, service environment and service code this build runs
 * against.
 */
public final class AppConfig {
    public static final Brand environment = Brand.DPL;
    public static final ServiceEnvironment buildType = ServiceEnvironment.PRODUCTION;
    public static final Integer serviceCode = 799424;
}
