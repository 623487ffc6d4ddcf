/*
 * Item contract: a size, and the view model the item displays with.
 */
package app.billing3;

public interface Listable<VM> {
    int size();
    VM viewModel();
}
