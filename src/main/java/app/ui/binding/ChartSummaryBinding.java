/*
 * Fills a bill-breakdown card from a ChartSummary. Three amounts and their spoken descriptions
 * come from the latest billing balance (delivery, supply, taxes), the legend shows their sum, and
 * the pie chart takes the summary's slices. setSummary registers the summary in observable slot 0
 * and sets bit 1, onFieldChange turns each observed property into a bit, and invalidateAll sets
 * bit 1024. executeBindings takes and clears the bits under the lock, formats only the values
 * whose masks are pending with the shared ChartSummary.numberFormat, and writes each one to its
 * view under the same mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing3.BillingBalance;
import charts.ChartSummary;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.PieChartView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class ChartSummaryBinding extends OutageActionClickListener {
    /**
     * Views located by resource id rather than by binding tag; mapBindings places them at slots 9,
     * 10 and 11 of the twelve-slot array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final PieChartView pieChart;
    public final TextView legendText;
    /**
     * Pending-change bits; the constructor's invalidateAll replaces the all-ones start value with
     * 1024.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.breakdown_delivery_icon, 9);
        VIEWS_WITH_IDS.put(R.id.breakdown_supply_icon, 10);
        VIEWS_WITH_IDS.put(R.id.breakdown_taxes_icon, 11);
    }

    public ChartSummaryBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, mapBindings(bindable, root, 12, null, VIEWS_WITH_IDS));
    }

    private ChartSummaryBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // Slots 3 to 8 are the six amount and label text views kept by the base class; slot 0 is
        // the root, 1 the pie chart and 2 the legend.
        super(bindable, root,
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5]);

        this.billAmount.setTag(null);
        this.billLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.pieChart = (PieChartView) bindings[1];
        this.pieChart.setTag(null);
        this.legendText = (TextView) bindings[2];
        this.legendText.setTag(null);
        this.previousAmount.setTag(null);
        this.previousLabel.setTag(null);
        this.currentAmount.setTag(null);
        this.currentLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is routed to setSummary; a non-ChartSummary object throws
        // ClassCastException at this cast.
        setSummary((ChartSummary) obj);
        return true;
    }

    @Override
    public final void setSummary(ChartSummary obj) {
        // Moves the slot-0 listener to obj, so its property changes reach onFieldChange with index
        // 0.
        updateRegistration(0, obj);
        this.summary = obj;
        synchronized (this) {
            // Bit 1 is in every mask, so a new summary refreshes every view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChartSummary summary = this.summary;

        String billText = null;
        String billDesc = null;
        String previousText = null;
        String paymentsText = null;
        String paymentsDesc = null;
        String currentText = null;
        String prevDesc = null;
        String currDesc = null;
        ArrayList slices = null;

        // 0x7ff spans bits 1 through 1024; with no pending bit every value stays null and nothing
        // below is written.
        if ((0x7ffL & flags) != 0) {
            NumberFormat nf = ChartSummary.numberFormat;

            // 0x601 is bits 1, 512 and 1024; the delivery charge becomes the bill amount text.
            if ((flags & 0x601L) != 0 && summary != null) {
                double billValue = summary.source.latest().billing.balance.deliveryCharges;
                billText = nf.format(billValue);
            }

            // 0x409 adds bit 8. The legend text is supply plus delivery plus taxes, e.g. 10.0 +
            // 20.0 + 5.0 = 35.0 before formatting.
            if ((flags & 0x409L) != 0 && summary != null) {
                BillingBalance balance = summary.source.latest().billing.balance;
                double sum = balance.supplyCharges + balance.deliveryCharges + balance.taxesAndFees;
                paymentsText = nf.format(sum);
            }

            // 0x421 adds bit 32; the previous-amount text shows the supply charges.
            if ((flags & 0x421L) != 0 && summary != null) {
                double payments = summary.source.latest().billing.balance.supplyCharges;
                previousText = nf.format(payments);
            }

            // 0x441 adds bit 64; the formatted taxes figure is the single argument to the
            // breakdown_taxes_desc string.
            if ((flags & 0x441L) != 0 && summary != null) {
                double current = summary.source.latest().billing.balance.taxesAndFees;
                currDesc = summary.stringProvider.getString(R.string.breakdown_taxes_desc, new Object[]{nf.format(current)});
            }

            if ((flags & 0x481L) != 0 && summary != null) {
                double current = summary.source.latest().billing.balance.taxesAndFees;
                currentText = nf.format(current);
            }

            // Same sum as the legend text but gated by bit 4, so the legend's text and its
            // description refresh independently.
            if ((flags & 0x405L) != 0 && summary != null) {
                BillingBalance balance = summary.source.latest().billing.balance;
                double sum = balance.supplyCharges + balance.deliveryCharges + balance.taxesAndFees;
                paymentsDesc = summary.stringProvider.getString(R.string.breakdown_total_desc, new Object[]{nf.format(sum)});
            }

            if ((flags & 0x501L) != 0 && summary != null) {
                double bill = summary.source.latest().billing.balance.deliveryCharges;
                billDesc = summary.stringProvider.getString(R.string.breakdown_delivery_desc, new Object[]{nf.format(bill)});
            }

            // 0x403 adds bit 2; the chart receives summary.slices, or null when the summary is
            // null.
            if ((flags & 0x403L) != 0 && summary != null) {
                slices = summary.slices;
            }

            if ((flags & 0x411L) != 0 && summary != null) {
                double prevPayments = summary.source.latest().billing.balance.supplyCharges;
                prevDesc = summary.stringProvider.getString(R.string.breakdown_supply_desc, new Object[]{nf.format(prevPayments)});
            }
        }

        // Each write repeats its value's mask, so views whose bits are clear keep their current
        // content.
        if ((0x601L & flags) != 0) {
            TextViewBindingAdapter.setText(this.billAmount, billText);
        }
        // content descriptions are only set from API level 4 on
        if ((0x501L & flags) != 0 && SDK_INT >= 4) {
            this.billLabel.setContentDescription(billDesc);
        }
        if ((0x403L & flags) != 0) {
            this.pieChart.setData(slices);
        }
        if ((0x405L & flags) != 0 && SDK_INT >= 4) {
            this.legendText.setContentDescription(paymentsDesc);
        }
        if ((0x409L & flags) != 0) {
            TextViewBindingAdapter.setText(this.legendText, paymentsText);
        }
        if ((0x421L & flags) != 0) {
            TextViewBindingAdapter.setText(this.previousAmount, previousText);
        }
        if ((0x411L & flags) != 0 && SDK_INT >= 4) {
            this.previousLabel.setContentDescription(prevDesc);
        }
        if ((0x481L & flags) != 0) {
            TextViewBindingAdapter.setText(this.currentAmount, currentText);
        }
        if ((0x441L & flags) != 0 && SDK_INT >= 4) {
            this.currentLabel.setContentDescription(currDesc);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1024 alone is in every mask, which forces a full rebind on the next pass.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int a) {
        switch (index) {
            case 0:
                ChartSummary summary = (ChartSummary) obj;
                // marks the bindings that depend on the changed property
                if (a == 0) {
                    synchronized (this) {
                        // Property 0 sets bit 1, which refreshes every view.
                        this.dirtyFlags |= 1L;
                    }
                } else if (a == 653) {
                    synchronized (this) {
                        // 0x3fe sets bits 2 through 512 at once; every block's mask holds one of
                        // them, so property 653 refreshes every view even though bit 1 stays
                        // clear.
                        this.dirtyFlags |= 0x3feL;
                    }
                } else if (a == 208) {
                    synchronized (this) {
                        // Bits 4 to 512 each feed exactly one value: 4 the legend description, 8
                        // the legend text, 16 the supply description, 32 the supply text, 64 the
                        // taxes description, 128 the taxes text, 256 the delivery description and
                        // 512 the delivery text.
                        this.dirtyFlags |= 4L;
                    }
                } else if (a == 209) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else if (a == 927) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else if (a == 926) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else if (a == 930) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else if (a == 931) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else if (a == 245) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                } else if (a == 244) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                } else {
                    // Any other property returns false, so no rebind follows.
                    return false;
                }
                return true;
            default:
                // Only slot 0 is registered, by setSummary.
                return false;
        }
    }
}
