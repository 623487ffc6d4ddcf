package support;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.account.MathUtils;
import app.account.ViewModelHost;

/** Gets a screen's view model from its host; viewModel holds the one obtained. */
public final class ViewModelHelper {
    public final int mode;
    public MathUtils viewModel;

    public ViewModelHelper(int mode) {
        this.mode = mode;
    }

    public MathUtils obtainViewModel(ViewModelHost<?> host, FragmentManager fragmentManager, Bundle arguments) {
        if (this.viewModel == null) {
            this.viewModel = host.getViewModel();
        }
        return this.viewModel;
    }
}
