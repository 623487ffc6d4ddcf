package app.base;

import app.config.service.Brand;

/** Build settings: the operating company this build serves (Gradle generated it; there is no Gradle here). */
public final class BuildConfig {
    public static final Brand OPCO = Environments.OPCO;
}
