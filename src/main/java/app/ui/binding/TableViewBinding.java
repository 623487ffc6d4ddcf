/*
 * Binds a cost table from a ScoreTableAdapter: the total of all period costs for the selected
 * account, a row adapter for the table, and left and right images used as scroll indicators.
 * setScoreTableAdapter registers the adapter in slot 0 and marks bit 1, its field changes mark
 * bits 2 and 4, and invalidateAll marks bit 16. executeBindings copies and clears the flags under
 * the lock. It then refreshes the total under mask 19 and the rows under mask 21, and attaches the
 * indicator under bit 16 alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing3.UsagePeriod;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.TableView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import usage.ScoreTableAdapter;
import usage.ScrollIndicatorView;

import java.text.SimpleDateFormat;
import java.util.List;

public final class TableViewBinding extends ImagePairBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final TextView totalText;
    public final TableView tableView;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        // The two scroll images land at indices 3 and 4 of the five-slot array and become
        // leftImage and rightImage. Indices 0 to 2 are the root, the total text and the table.
        viewIds.put(R.id.view_savings_scroll_left, 3);
        viewIds.put(R.id.view_savings_scroll_right, 4);
        VIEW_IDS = viewIds;
    }

    public TableViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }

    private TableViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[3], (ImageView) bindings[4]);
        // Replaced by invalidateAll at the end of the constructor, so the first rebind sees bit 16
        // only and runs every branch.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.totalText = (TextView) bindings[1];
        TextView textView = this.totalText;
        textView.setTag(null);
        this.tableView = (TableView) bindings[2];
        TableView tableView = this.tableView;
        tableView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScoreTableAdapter.ScoreTableRows rows;
        ScoreTableAdapter scoreTableAdapter = this.item;
        String total = null;
        // Each part reads the selected account's usage periods again, so a state change between reads
        // can make the table and total disagree.
        if ((31 & flags) != 0) {
            if ((flags & 21) != 0 && scoreTableAdapter != null) {
                // ScoreTableRows is an inner class, so each instance is created against, and tied
                // to, this particular adapter.
                rows = scoreTableAdapter.new ScoreTableRows(scoreTableAdapter.service.getSelectedAccount().utility.usageData.periods);
            } else {
                rows = null;
            }
            if ((flags & 25) != 0 && scoreTableAdapter != null) {
                List<UsagePeriod> periods = scoreTableAdapter.service.getSelectedAccount().utility.usageData.periods;
            }
            // Requires a selected account with non-null utility, usage data and periods. An empty
            // list sums to 0.0; costs 12.5 and 7.25 sum to 19.75, which numberFormat then formats
            // for display.
            if ((flags & 19) != 0 && scoreTableAdapter != null) {
                double sum = 0.0;
                for (UsagePeriod period : scoreTableAdapter.service.getSelectedAccount().utility.usageData.periods) {
                    sum += period.cost;
                }
                total = ScoreTableAdapter.numberFormat.format(sum);
            }
        } else {
            rows = null;
        }
        // With no adapter, total stays null and the text view receives null text; likewise rows
        // stays null and the table's adapter is set to null below.
        if ((flags & 19) != 0) {
            TextViewBindingAdapter.setText(this.totalText, total);
        }
        if ((flags & 21) != 0) {
            this.tableView.setAdapter(rows);
        }
        // Bit 16 is set only by invalidateAll(), so the scroll indicator is attached on a full refresh and not
        // on each data change.
        if ((flags & 16) != 0) {
            TableView tableView = this.tableView;
            ImageView imageView = this.leftImage;
            ImageView imageView2 = this.rightImage;
            SimpleDateFormat simpleDateFormat = ScoreTableAdapter.dateFormat;
            tableView.setOnScrollIndicator(new ScrollIndicatorView(imageView, imageView2));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ScoreTableAdapter scoreTableAdapter = (ScoreTableAdapter) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 952) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 326) {
            // Id 326 sets bits 2 and 4 together, refreshing both the total (mask 19) and the rows
            // (mask 21). Id 952 affects only the total and id 929 only the rows.
            synchronized (this) {
                this.dirtyFlags |= 6L;
            }
        } else if (fieldId == 929) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is taken as the adapter, so obj must be a ScoreTableAdapter or null.
        setScoreTableAdapter((ScoreTableAdapter) obj);
        return true;
    }

    @Override
    public final void setScoreTableAdapter(ScoreTableAdapter scoreTableAdapter) {
        // Slot 0 registration moves change listening to the new adapter. Bit 1 lies in masks 19
        // and 21, so total and rows are rebuilt, while the scroll indicator is not reattached.
        updateRegistration(0, scoreTableAdapter);
        this.item = scoreTableAdapter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
