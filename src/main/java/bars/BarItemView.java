package bars;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.model.BarItemData;
import app.ui.binding.BarRowBinding;
import com.draratix.mobile.R;

/** One bar of a BarGraphView: the bar_view layout bound to its BarItemData. */
public class BarItemView extends FrameLayout {
    public final BarRowBinding binding;

    public BarItemView(Context context) {
        super(context);
        binding = new BarRowBinding(DataBindingUtil.getDefaultComponent(),
                LayoutInflater.from(context).inflate(R.layout.bar_view, this, false));
        addView(binding.getRoot());
    }

    public BarItemData getData() {
        return binding.item;
    }

    public void setData(BarItemData data) {
        binding.setItem(data);
        binding.executePendingBindings();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        BarItemData data = getData();
        if (data != null && data.selected != selected) {
            data.selected = selected;
            data.update(729);
        }
    }
}
