package config;

import java.util.Collections;
import java.util.List;

import app.config.service.ServiceConfig;

/** The service configurations the app knows: the one of this build. */
public final class ServiceConfigs {
    private ServiceConfigs() { }

    public static final List<ServiceConfig> all = Collections.singletonList(ServiceConfig.INSTANCE);
}
