/*
 * Pins the brand to Brand.DPL, with brand, OPCO and BRAND all aliasing PROD_ENVIRONMENT, and
 * exposes the AppConfig environment as current.
 */
package app.base;

import app.config.service.Brand;
import app.config.service.ServiceEnvironment;

public final class Environments {
    public static final Brand PROD_ENVIRONMENT = Brand.DPL;
    public static final Brand brand = PROD_ENVIRONMENT;
    /** The operating company this build serves. */
    public static final Brand OPCO = PROD_ENVIRONMENT, BRAND = PROD_ENVIRONMENT;
    public static final Brand current = app.config.AppConfig.environment;

    static {
        ServiceEnvironment environment = ServiceEnvironment.DEV;
    }
}
