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
    /** The operating company (brand) of this build; the same as environment. */
    public static final Brand OPCO = environment;
    public static final Brand brand = environment;
    /** Requests to hosts containing this (the sign-in service) get no Authorization header. */
    public static final String SERVICE_ENVIRONMENT = "b2clogin";
}
