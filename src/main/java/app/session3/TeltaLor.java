/*
 * Pairs a consent type with an enabled flag, and supports value equality, hashing and a string
 * form of both.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

import util.ToStringHelper;
import app.model.ConsentType;

public final class TeltaLor {

    public final ConsentType type;

    public final boolean enabled;

    public TeltaLor(ConsentType type, boolean enabled) {
        // Rejecting a null type here lets hashCode and toString use the type without their own
        // null checks.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeltaLor)) {
            return false;
        }
        TeltaLor teltaLor = (TeltaLor) other;
        return this.type == teltaLor.type && this.enabled == teltaLor.enabled;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the type hash, plus 1 when enabled. So the same type with enabled
        // true and false gives hashes exactly 1 apart.
        return (this.type.hashCode() * 31) + (this.enabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TeltaLor(type=");
        sb.append(this.type);
        sb.append(", enabled=");
        return ToStringHelper.appendClosing(sb, this.enabled, ')');
    }
}
