package common;

import core.Logger;

/** What the SDK's activity listener logs through. */
public final class SdkComponents {
    public final Logger logger;

    public SdkComponents(Logger logger) {
        this.logger = logger;
    }
}
