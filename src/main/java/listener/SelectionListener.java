package listener;

import app.ui.binding.BarGraphScreenBinding;
import com.draratix.mobile.ui.common.control.BarGraphView;
import usage.ScreenViewModel;

/** The usage bar graph's selection callback: a tapped bar becomes the view model's selected index. */
public final class SelectionListener implements BarGraphView.SelectionListener {
    public final BarGraphScreenBinding binding;

    public SelectionListener(BarGraphScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onSelected(int index) {
        ScreenViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
            viewModel.setSelectedIndex(index);
        }
    }
}
