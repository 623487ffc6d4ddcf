package platform;

/** The recorded app's id. */
public final class AppDetails {
    public final String appId;

    public AppDetails(String appId) {
        this.appId = appId;
    }
}
