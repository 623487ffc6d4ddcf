// Stand-in for the androidx.databinding runtime, which the registry does not serve.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
