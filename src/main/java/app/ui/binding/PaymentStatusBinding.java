/*
 * Binds a SelectableQuestion to one TextView: its label as text, a radio-button drawable at the
 * end, and a content description that depends on selection. setViewModel, also reached through
 * setVariable, observes the question in slot 0. onFieldChange maps property ids to dirty bits, and
 * executeBindings rebuilds only the outputs whose masks those bits touch. Bit 0x1 is a new or
 * wholly changed question, 0x2 and 0x4 are single properties, and 0x8 comes from invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.registration.SelectableQuestion;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class PaymentStatusBinding extends StateBinding {

    public long dirtyFlags;
    /**
     * The only bound view; the text, the end drawable and the content description all go to it.
     */
    public final TextView statusText;

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // All bits are set until invalidateAll below narrows them to 0x8.
        dirtyFlags = -1L;
        // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 the status text,
        // both found by binding tag.
        Object[] objArr = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout)objArr[0];
        linearLayout.setTag(null);
        TextView textview = (TextView)objArr[1];
        statusText = textview;
        textview.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Ignores variableId; any value is cast to SelectableQuestion and handed to setViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setViewModel((SelectableQuestion)obj);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            long l = dirtyFlags;
            boolean flag;
            if (l != 0L) {
                flag = true;
            } else {
                flag = z;
            }
            z = flag;
            return z;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask executeBindings tests (0xb, 0xd, 0xf), so the next pass
            // rewrites the text, the drawable and the description.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Returns true, which schedules a rebind, only for property ids 0, 729 and 674 on slot 0.
     */
    @Override
    public final boolean onFieldChange(int i, Object observable, int j) {
        switch (i) {
            default:
                return false;

            case 0:
                SelectableQuestion selectablequestion = (SelectableQuestion)observable;
                switch (j) {
                    default:
                        return false;

                    case 0:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 1L;
                        }
                        return true;

                    // Bit 0x2 feeds the selection-based outputs: the drawable (mask 0xb) and the
                    // description (mask 0xf).
                    case 729:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 2L;
                        }
                        return true;

                    // Bit 0x4 feeds the label text (mask 0xd) and the description (mask 0xf).
                    case 674:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 4L;
                        }
                        return true;
                }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        String stateDescription2;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change during the pass schedules another
            // one.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        SelectableQuestion selectquestion = mViewModel;
        String question;
        boolean flag1;
        Drawable drawable;
        if ((l & 0xfL) != 0L) {
            if ((l & 0xdL) != 0L && selectquestion != null) {
                question = selectquestion.label;
            } else {
                question = null;
            }
            Boolean boolean1;
            if (selectquestion != null) {
                boolean1 = selectquestion.selected;
            } else {
                boolean1 = null;
            }
            // A null selected value, or no question at all, counts as unselected.
            if (boolean1 == null) {
                flag1 = false;
            } else {
                flag1 = boolean1;
            }
            // The pairs 32/16 and 128/64 record the selected branch; 128 is the bit that picks the
            // formatted description below.
            if ((l & 0xbL) != 0L) {
                if (flag1) {
                    l |= 32L;
                } else {
                    l |= 16L;
                }
            }
            if ((l & 0xfL) != 0L) {
                if (flag1) {
                    l |= 128L;
                } else {
                    l |= 64L;
                }
            }
            if ((l & 0xbL) != 0L) {
                int i;
                if (flag1) {
                    i = R.drawable.ic_radio_checked;
                } else {
                    i = R.drawable.ic_radio_unchecked;
                }
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusText.getContext(), i);
            } else {
                drawable = null;
            }
        } else {
            flag1 = false;
            question = null;
            drawable = null;
        }
        // 0xc0 is set whenever 0xf was dirty, because exactly one of 128 or 64 was added above.
        if ((l & 0xc0L) != 0L) {
            if (selectquestion != null) {
                // Reads the label again because the earlier read is skipped when only bit 0x2 is
                // dirty. Without this, a selection change alone would build the description from
                // null.
                question = selectquestion.label;
            }
            if ((128L & l) != 0L) {
                // For a selected question, the description is a resource string formatted with the
                // label as its argument.
                stateDescription2 = statusText.getResources().getString(2132017262, new Object[] {
                    question
                });
            } else {
                stateDescription2 = null;
            }
        } else {
            stateDescription2 = null;
        }
        if ((l & 0xfL) != 0L) {
            // Unselected questions use the plain label as the description; selected ones use the
            // formatted string. For example, a selected question labelled "Paid" gets the resource
            // string formatted with "Paid".
            String stateDescription = question;
            if (flag1) {
                stateDescription = stateDescription2;
            }
            // The content description is applied only when ViewDataBinding.SDK_INT is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                statusText.setContentDescription(stateDescription);
            }
        }
        if ((l & 0xdL) != 0L) {
            // The text is written only when the label or everything changed; a selection change
            // alone leaves it as it is.
            TextViewBindingAdapter.setText(statusText, question);
        }
        if ((l & 0xbL) != 0L) {
            // Puts the checked or unchecked radio icon at the end of the text, following the
            // selection.
            TextViewBindingAdapter.setDrawableEnd(statusText, drawable);
        }
    }

    /**
     * Registers the new question in slot 0 so its changes reach onFieldChange, stores it in
     * mViewModel, sets bit 0x1, notifies property 997 and schedules a rebind.
     */
    @Override
    public final void setViewModel(SelectableQuestion selectablequestion) {
        updateRegistration(0, selectablequestion);
        mViewModel = selectablequestion;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
