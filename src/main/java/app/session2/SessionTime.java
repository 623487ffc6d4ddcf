/*
 * Immutable pair of foreground and background timestamps with value-style equality, a copy helper
 * and readable text output. The no-argument and int constructors stamp both dates with the
 * construction time. `copy` builds a new instance, and each bit of its mask keeps one date from
 * the source.
 */
package app.session2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SessionTime {
    public final Date foregroundTime;
    public final Date backgroundTime;

    public SessionTime() {
        this(0);
    }

    // Each set bit of the mask takes that value from the given instance instead of the argument
    public static SessionTime copy(SessionTime sessionTime, Date foregroundTime, Date backgroundTime, int mask) {
        if ((mask & 1) != 0) {
            foregroundTime = sessionTime.foregroundTime;
        }
        if ((mask & 2) != 0) {
            backgroundTime = sessionTime.backgroundTime;
        }
        return new SessionTime(foregroundTime, backgroundTime);
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionTime)) {
            return false;
        }
        SessionTime sessionTime = (SessionTime) other;
        Date foregroundTime = sessionTime.foregroundTime;
        if (!Intrinsics.areEqual(this.foregroundTime, foregroundTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundTime, sessionTime.backgroundTime)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Throws if either date is null, although equals accepts nulls through Intrinsics.areEqual.
        int hash = foregroundTime.hashCode() * 31;
        return backgroundTime.hashCode() + hash;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "SessionTime(foregroundTime=" + foregroundTime + ", backgroundTime=" + backgroundTime + ")";
    }

    /**
     * The int argument is ignored; both dates are set to the current time, from two separate Date
     * objects.
     */
    public SessionTime(int unused) {
        this(new Date(), new Date());
    }

    public SessionTime(Date foregroundTime, Date backgroundTime) {
        this.foregroundTime = foregroundTime;
        this.backgroundTime = backgroundTime;
    }
}
