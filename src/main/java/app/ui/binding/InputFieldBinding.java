package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import K5.LookupFormState;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("ALL")
public final class InputFieldBinding extends InputImageBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(2131362391, 3);
    }

    public final DraratixTextInputWrapper inputWrapper;
    public long dirtyFlags = -1L;

    public InputFieldBinding(N1.d_2 component, View view) {
        // Four slots: root, input wrapper and edit text by tag, and the image from id-mapped slot
        // 3.
        this(component, view, N1.j_2.x(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private InputFieldBinding(N1.d_2 component, View view, Object[] bindings) {
        super(component, view, (TextInputEditText) bindings[2], (ImageView) bindings[3]);

        this.editText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.inputWrapper = (DraratixTextInputWrapper) bindings[1];
        this.inputWrapper.setTag(null);
        A(view);
        v();
    }

    @Override
    public final void v() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and alone triggers attaching the text watcher, so the
            // watcher is set once per full rebind rather than on each model change.
            dirtyFlags = 0x8L;
        }
        z();
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean B(Object variable) {
        setModel((LookupFormState) variable);
        return true;
    }

    @Override
    public final void setModel(LookupFormState Model) {
        C(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(997);
        z();
    }

    @Override
    public final boolean y(int localFieldId, int fieldId, N1.g_2 object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LookupFormState model = this.model;

        String modelAccountNumber = null;
        String modelAccountError = null;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L && model != null) {
                modelAccountNumber = model.accountNumber;
            }
            if ((dirtyFlags & 0xbL) != 0L && model != null) {
                modelAccountError = model.accountError;
            }
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            O1.h_2.e(this.editText, modelAccountNumber);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached after the text is written above so setting the model value does not echo
            // back through the watcher.
            O1.h_2.f(this.editText, textWatcher);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.inputWrapper.setError(modelAccountError);
        }
    }

    // Writes the edited text back into the model's account number.
    public final N1.f_2 textWatcher = new N1.f_2() {
        @Override
        public final void a() {
            // On each edit, the current text is pushed into the model; with no model bound the
            // edit is dropped.
            String editTextTextAttrChanged = O1.h_2.a(editText);
            LookupFormState modelAccountNumber = model;
            if (modelAccountNumber != null) {
                modelAccountNumber.setAccountNumber(editTextTextAttrChanged);
            }
        }
    };
}
