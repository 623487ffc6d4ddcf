/*
 * Carries the values sent for a session: an optional wid, the required sid, lid and asset strings,
 * an optional IP handling value and an optional request body. The constructor rejects a null sid,
 * lid or asset. The other three may be null, and they are compared and hashed null-safely, with
 * null counting as 0. A constant passed value of 1, which is not a field, is also mixed into the
 * hash and printed.
 */
package app.session3;

import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringHash;

public final class SessionInfoData {

    public final Long wid;

    public final String sid;

    public final String lid;

    public final String asset;

    public final Integer ipHandling;

    public final RequestBody sessionData;

    /**
     * wid, ipHandling and sessionData are not checked, so each may be null.
     */
    public SessionInfoData(Long wid, String sid, String lid, String asset, Integer ipHandling, RequestBody sessionData) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(lid, "lid");
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.wid = wid;
        this.sid = sid;
        this.lid = lid;
        this.asset = asset;
        this.ipHandling = ipHandling;
        this.sessionData = sessionData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfoData)) {
            return false;
        }
        SessionInfoData sessionInfoData = (SessionInfoData) other;
        return Intrinsics.areEqual(this.wid, sessionInfoData.wid) && Intrinsics.areEqual(this.sid, sessionInfoData.sid) && Intrinsics.areEqual(this.lid, sessionInfoData.lid) && (1 == 1) && Intrinsics.areEqual(this.asset, sessionInfoData.asset) && Intrinsics.areEqual(this.ipHandling, sessionInfoData.ipHandling) && Intrinsics.areEqual(this.sessionData, sessionInfoData.sessionData);
    }

    @Override
    public final int hashCode() {
        // Hashes in this order: wid (null as 0), sid, lid, then the hash of the constant 1,
        // multiplying by 31 between steps. Asset, ipHandling and sessionData follow in the next
        // lines, with any null counting as 0.
        int passedHash = (Integer.valueOf(1).hashCode() + StringHash.combine(this.lid, StringHash.combine(this.sid, (this.wid == null ? 0 : this.wid.hashCode()) * 31, 31), 31)) * 31;
        int assetHash = StringHash.combine(this.asset, passedHash, 31);
        Integer num = this.ipHandling;
        return (this.sessionData == null ? 0 : this.sessionData.hashCode()) + ((assetHash + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as the text null, and the passed entry always
        // reads 1.
        return "SessionInfoData(wid=" + this.wid + ", sid=" + this.sid + ", lid=" + this.lid + ", passed=" + String.valueOf(Integer.valueOf(1)) + ", asset=" + this.asset + ", ipHandling=" + this.ipHandling + ", sessionData=" + this.sessionData + ')';
    }
}
