/*
 * Identifies a session by account and property ids, a local session id, a platform description, a
 * connectivity code and an IP handling value. The main constructor rejects a null local id or
 * platform and validates the connectivity code. The other two constructors give zero ids, an empty
 * local id, the default Multiplatform, connectivity 3 and IP handling 0.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

import animation.LongHash;

import app.enums.BillingApiClient;
import app.util.StringHash;

public final class Session {

    public final long accountId;

    public final long propertyId;

    public final String localSessionId;

    public final Multiplatform platform;

    public final int connectivityType;

    public final int ipHandling;

    public Session() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Session)) {
            return false;
        }
        Session session = (Session) other;
        return this.accountId == session.accountId && this.propertyId == session.propertyId && Intrinsics.areEqual(this.localSessionId, session.localSessionId) && Intrinsics.areEqual(this.platform, session.platform) && this.connectivityType == session.connectivityType && this.ipHandling == session.ipHandling;
    }

    @Override
    public final int hashCode() {
        // Folds the two ids through LongHash.LONG_HASH, then the local id, the platform hash, the
        // connectivity index from BillingApiClient.indexOf and finally ipHandling, multiplying by
        // 31 between steps.
        return Integer.hashCode(this.ipHandling) + ((BillingApiClient.indexOf(this.connectivityType) + ((this.platform.hashCode() + StringHash.combine(this.localSessionId, LongHash.LONG_HASH(Long.hashCode(this.accountId) * 31, 31, this.propertyId), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Session(accountId=");
        sb.append(this.accountId);
        sb.append(", propertyId=");
        sb.append(this.propertyId);
        sb.append(", localSessionId=");
        sb.append(this.localSessionId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", connectivityType=");
        int connectivity = this.connectivityType;
        // Connectivity codes 1 to 5 print as names, and any other code prints null. ipHandling
        // prints as its raw int.
        sb.append(connectivity == 1 ? "NONE" : connectivity == 2 ? "WIFI" : connectivity == 3 ? "MOBILE" : connectivity == 4 ? "ETHERNET" : connectivity == 5 ? "BLUETOOTH" : "null");
        sb.append(", ipHandling=");
        sb.append(this.ipHandling);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The int argument is ignored. The default connectivity 3 prints as MOBILE.
     */
    public Session(int unused) {
        this(0L, 0L, "", new Multiplatform(0), 3, 0);
    }

    public Session(long accountId, long propertyId, String localSessionId, Multiplatform platform, int connectivityType, int ipHandling) {
        Intrinsics.checkNotNullParameter(localSessionId, "localSessionId");
        Intrinsics.checkNotNullParameter(platform, "platform");
        // Only the connectivity code is checked. ipHandling is stored as given, with no range
        // check.
        BillingApiClient.checkCode(connectivityType, "connectivityType");
        this.accountId = accountId;
        this.propertyId = propertyId;
        this.localSessionId = localSessionId;
        this.platform = platform;
        this.connectivityType = connectivityType;
        this.ipHandling = ipHandling;
    }
}
