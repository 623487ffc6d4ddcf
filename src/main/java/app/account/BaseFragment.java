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

    /** The screen's model; screens override this or one of the create methods it falls back to. */
    @Override
    public VM getViewModel() {
        return createViewModel();
    }

    protected VM createViewModel() {
        return createPresenter();
    }

    protected VM createPresenter() {
        return createViewState();
    }

    protected VM createViewState() {
        return null;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.viewModelHelper = new ViewModelHelper(2);
        // The fragment's argument bundle is passed to the helper.
        this.viewModel = (VM) (Object)this.viewModelHelper.obtainViewModel(this, this.requireActivity().getSupportFragmentManager(), this.getArguments());
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((ViewModelHelper)this.viewModelHelper).getClass();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    public final void showToast(final String s) {
        Toast.makeText(this.getContext(), s, 1).show();
    }

    @Override
    public final String getScreenName(Bundle screenData) {
        // Unlike the activity, the screen name adds the bundle's string form, which is "null" when
        // there is no bundle.
        return this.getClass().getName() + "_" + screenData;
    }
}
