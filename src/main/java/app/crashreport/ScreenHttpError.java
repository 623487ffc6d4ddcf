/*
 * Value object pairing a required status code with an optional endpoint URL, equal only when both
 * fields are equal. The constructor takes the status code first and rejects a null one through the
 * Kotlin null check, while the endpoint may be null.
 */
package app.crashreport;

import util.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenHttpError {
    public final String endpointUrl;
    public final String statusCode;

    public ScreenHttpError(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "statusCode");
        this.statusCode = str;
        this.endpointUrl = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenHttpError)) {
            return false;
        }
        ScreenHttpError screenHttpError = (ScreenHttpError) obj;
        String str = screenHttpError.statusCode;
        if (!Intrinsics.areEqual(this.statusCode, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endpointUrl, screenHttpError.endpointUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null endpoint hashes as 0; for example status "404" with no endpoint gives 51512 * 31
        // = 1596872.
        return (this.endpointUrl == null ? 0 : this.endpointUrl.hashCode()) + (this.statusCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenHttpError(statusCode=");
        sb.append(this.statusCode);
        sb.append(", endpointUrl=");
        return ToStringHelper.appendClosing(sb, this.endpointUrl, ')');
    }
}
