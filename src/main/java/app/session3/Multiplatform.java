/*
 * Describes a client platform as a type, a version text and a language text. Both constructors set
 * these to PlatformType.ANDROID, a fixed version literal and an empty language. Equality, hashing
 * and the string form cover all three values.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

import app.model.PlatformType;
import util.ToStringHelper;
import app.util.StringHash;

public final class Multiplatform {

    public final PlatformType type;

    public final String version;

    public final String language;

    public Multiplatform() {
        // Delegates to the int constructor, which ignores its argument.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Multiplatform)) {
            return false;
        }
        Multiplatform multiplatform = (Multiplatform) other;
        return this.type == multiplatform.type && Intrinsics.areEqual(this.version, multiplatform.version) && Intrinsics.areEqual(this.language, multiplatform.language);
    }

    @Override
    public final int hashCode() {
        // Folds the type and then the version through StringHash.combine with multiplier 31, then
        // adds the language hash last. Language must be non-null, and both constructors ensure
        // that.
        return this.language.hashCode() + StringHash.combine(this.version, this.type.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Multiplatform(type=");
        sb.append(this.type);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", language=");
        return ToStringHelper.appendClosing(sb, this.language, ')');
    }

    public Multiplatform(int unused) {
        PlatformType platformType = PlatformType.ANDROID;
        this.type = platformType;
        this.version = "1.11.4";
        this.language = "";
    }
}
