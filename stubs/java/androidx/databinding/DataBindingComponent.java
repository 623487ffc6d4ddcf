// Stand-in for the androidx.databinding runtime, which the registry does not serve.
package androidx.databinding;

/** Supplies instance binding adapters; the app's layouts use static adapters only. */
public interface DataBindingComponent {
}
