/*
 * Holds one piece of memo text.
 */
package app.billing3;

public final class Memo {
    public String text;
}
