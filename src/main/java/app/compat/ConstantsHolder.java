/*
 * Shares one default ApiFeature, also exposed as a one-element array holding that same instance.
 */
package app.compat;

import app.features.ApiFeature;

public final class ConstantsHolder {
    public static final ApiFeature defaultInstance = new ApiFeature();
    public static final ApiFeature[] defaultInstances = {defaultInstance};
}
