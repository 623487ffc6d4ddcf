package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import support.ViewModelHelper;

/**
 * Fragment version of the activity base; the view model is created in E, the lifecycle create
 * hook.
 */
public abstract class BaseFragment<VM extends MathUtils> extends Fragment implements ViewModelHost<VM> {
    public ViewModelHelper viewModelHelper;
    public VM viewModel;
    /** The parent fragment and the arguments under their R8 field names, kept from onAttach. */
    public Fragment y;
    public Bundle g;

    /** The screen's model; screens override this or one of the create methods it falls back to. */
    @Override
    public VM getViewModel() {
        return createViewModel();
    }

    /** The screen's model (the older name some screens use). */
    public VM getPresenter() {
        return viewModel;
    }

    protected VM createViewModel() {
        return createPresenter();
    }

    protected VM createPresenter() {
        return createViewState();
    }

    protected VM createViewState() {
        return (VM) onCreateViewModel();
    }

    /** The older name of the model factory some screens override. */
    public MathUtils onCreateViewModel() {
        return null;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.viewModelHelper = new ViewModelHelper(2);
        // The fragment's argument bundle is passed to the helper.
        this.viewModel = (VM) (Object)this.viewModelHelper.obtainViewModel(this, this.requireActivity().getSupportFragmentManager(), this.getArguments());
        E(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        y = getParentFragment();
        g = getArguments();
        v = getParentFragmentManager();
    }

    /** R8 names of Fragment members the decompiled screens override (E onCreate, G onDestroy, N onResume). */
    public void E(Bundle bundle) { }
    public void G() { }
    public void N() { }
    /** The host context and startActivity under the names the usage callbacks use. */
    public Context getHostContext() { return getContext(); }
    public void launchActivity(Intent intent) { startActivity(intent); }
    /** More R8 names (F onCreateView, C onActivityResult, L onPause, M onRequestPermissionsResult, v the fragment manager). */
    public android.view.View F(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle bundle) { return null; }
    public void C(int requestCode, int resultCode, Intent intent) { }
    public void L() { }
    public void M(int requestCode, String[] permissions, int[] grantResults) { }
    public FragmentManager v;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle bundle) {
        android.view.View view = F(inflater, container, bundle);
        return view != null ? view : super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) { super.onActivityResult(requestCode, resultCode, intent); C(requestCode, resultCode, intent); }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { M(requestCode, permissions, grantResults); }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((ViewModelHelper)this.viewModelHelper).getClass();
    }

    @Override
    public void onResume() {
        super.onResume();
        N();
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    @Override
    public void onPause() {
        super.onPause();
        L();
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    @Override
    public void onDestroy() {
        G();
        super.onDestroy();
        ((MathUtils) this.viewModelHelper.viewModel).getClass();
    }

    public final void showToast(final String s) {
        Toast.makeText(this.getContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public final String getScreenName(Bundle screenData) {
        // Unlike the activity, the screen name adds the bundle's string form, which is "null" when
        // there is no bundle.
        return this.getClass().getName() + "_" + screenData;
    }
}
