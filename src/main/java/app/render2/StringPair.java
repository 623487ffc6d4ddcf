package app.render2;

import androidx.core.util.Pair;

public final class StringPair<T> {
    public String first;
    public String second;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        if (this.first != null) {
            throw null;
        }
        if (this.second == null) {
            return true;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        // A null member hashes as 0. XOR is symmetric, so swapping first and second gives the same
        // hash.
        String str = this.first;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.second;
        return (str2 != null ? str2.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
