package app.base;

import app.config.service.Brand;
import app.config.service.ServiceEnvironment;

/**
 * The static block's local is never stored, so loading this class changes no state.
 */
public final class Environments {
    public static final Brand PROD_ENVIRONMENT = Brand.DPL;

    static {
        ServiceEnvironment environment = ServiceEnvironment.DEV;
    }
}
