/*
 * A mutable pair of nullable strings with null-safe value equality and hashing.
 */
package app.render2;

public final class StringPair<T> {
    public String first;
    public String second;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair<?> other = (StringPair<?>) obj;
        // In either slot, null matches only null.
        return (this.first == null ? other.first == null : this.first.equals(other.first))
                && (this.second == null ? other.second == null : this.second.equals(other.second));
    }

    @Override
    public final int hashCode() {
        // XORs the two hashes, counting null as 0, so ("a","b") and ("b","a") hash alike while
        // equals still tells them apart. Don't change the fields while the pair is used as a hash
        // key.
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
