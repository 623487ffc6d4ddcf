/*
 * Holds a single piece of label text.
 */
package app.billing3;

public final class Label {
    public String text;
}
