package app.account;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import support.ViewModelHelper;

/**
 * Fragment version of the activity base; the view model is created in E, the lifecycle create
 * hook.
 */
public abstract class BaseFragment<VM extends MathUtils> extends Fragment implements ViewModelHost<VM> {
    public ViewModelHelper viewModelHelper;
    public VM viewModel;

    @Override
    public void E(final Bundle bundle) {
        super.E(bundle);
        this.viewModelHelper = new ViewModelHelper(2);
        // The fragment's argument bundle is passed to the helper.
        this.viewModel = (VM) (Object)this.viewModelHelper.obtainViewModel(this, this.h().getSupportFragmentManager(), this.g);
    }

    @Override
    public final void O(final Bundle bundle) {
        ((ViewModelHelper)this.viewModelHelper).getClass();
    }

    @Override
    public void N() {
        // Sets the flag that the Fragment base class checks to confirm the superclass lifecycle
        // call was made.
        super.I = true;
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    @Override
    public void G() {
        super.I = true;
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    @Override
    public void L() {
        super.I = true;
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    public final void showToast(final String s) {
        Toast.makeText(this.j(), s, 1).show();
    }

    @Override
    public final String getScreenName(Bundle screenData) {
        // Unlike the activity, the screen name adds the bundle's string form, which is "null" when
        // there is no bundle.
        return this.getClass().getName() + "_" + screenData;
    }
}
