/*
 * Abstract binding for the nickname editing layout. It holds the NicknameViewModel, the text
 * input, its container and a label, and reserves one observable slot for the model. setViewModel
 * and getViewModel forward to the account setter and field, and inflate builds the binding for
 * fragment_edit_account_nickname.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.ui.nickname.NicknameViewModel;
import com.draratix.mobile.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public NicknameViewModel account;

    public final TextInputEditText textInput;

    public final FrameLayout containerLayout;

    public final TextView labelView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public InputBindingBase(DataBindingComponent bindingComponent, View root, TextInputEditText textInput, FrameLayout containerLayout, TextView labelView) {
        // One observable slot; AccountPickerBinding2 registers the account at slot 0.
        super(bindingComponent, root, 1);
        this.textInput = textInput;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
    }

    public abstract void setAccount(NicknameViewModel account);

    /**
     * Forwards to the subclass setter, so the dirty bits and rebind still happen.
     */
    public void setViewModel(NicknameViewModel model) { setAccount(model); }
    public NicknameViewModel getViewModel() { return account; }

    public static InputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding that DataBindingUtil returns for this layout is cast to InputBindingBase.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_account_nickname, root, attachToRoot);
    }
}
