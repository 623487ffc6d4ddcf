/*
 * Base activity that builds a ViewModelHelper in onCreate and asks it for the screen's model,
 * passing the activity, its support fragment manager and the intent extras. getModel and
 * getPresenter both return that stored model, which is null until onCreate has run. The screen
 * name is always the class name, whatever bundle is passed.
 */
package app.account;

import android.os.Bundle;

import compat.CompatActivity;

import support.ViewModelHelper;

public abstract class BaseActivity2<VM extends MathUtils> extends CompatActivity implements ViewModelHost<VM> {

    public ViewModelHelper viewModelHelper;
    public VM viewModel;

    /** The screen's model (the name some screens use). */
    public VM getModel() {
        return viewModel;
    }

    /** The screen's model (the older name some screens use). */
    public VM getPresenter() {
        return viewModel;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.viewModelHelper = new ViewModelHelper(2);
        // The cast to VM is unchecked, so a helper that returns a model of another class fails
        // only later, when the model is used as VM.
        this.viewModel = (VM) (Object)viewModelHelper.obtainViewModel(this, this.getSupportFragmentManager(), this.getIntent().getExtras());
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((ViewModelHelper)this.viewModelHelper).getClass();
    }

    @Override
    public final String getScreenName(Bundle screenData) {
        // The bundle is ignored, so every instance of one activity class reports the same name.
        return this.getClass().getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MathUtils)((ViewModelHelper)this.viewModelHelper).viewModel).getClass();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MathUtils)((ViewModelHelper)this.viewModelHelper).viewModel).getClass();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MathUtils)((ViewModelHelper)this.viewModelHelper).viewModel).getClass();
    }
    
}
