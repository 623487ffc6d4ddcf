package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AccountItemModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

/**
 * Binds one account row: masked number, date, detail and a selection icon.
 */
public final class CardItemBinding2 extends AccountRowBinding2 {

    public long dirtyFlags = -1L;
    public final TextView dateText;
    public final TextView detailText;

    public CardItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        this.labelText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[3];
        this.dateText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.detailText = textView2;
        textView2.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setAccountModel((AccountItemModel) obj);
        return true;
    }

    @Override
    public final void setAccountModel(AccountItemModel accountItemModel) {
        updateRegistration(0, accountItemModel);
        this.accountModel = accountItemModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountItemModel accountItemModel = this.accountModel;
        String str;
        Drawable drawable;
        String str3;
        String str2;
        if ((63L & j) != 0L) {
            // Bit 1 appears in every mask below, so a model change refreshes all fields.
            str = (49L & j) != 0L && accountItemModel != null ? accountItemModel.getDescription() : null;
            if ((37L & j) != 0L && accountItemModel != null) {
                // Only the last four digits of the account number are shown.
                StringBuilder builder = new StringBuilder("****");
                String number = accountItemModel.data.city;
                // Example: "123456789" becomes "****6789"; a number of four or fewer characters,
                // such as "12", is shown whole as "****12". A null number throws.
                str2 = builder.append(number.length() > 4 ? number.substring(number.length() - 4) : number).toString();
            } else {
                str2 = null;
            }
            long iconDirty = j & 35L;
            if (iconDirty != 0L) {
                boolean z;
                if (accountItemModel != null) {
                    z = accountItemModel.selected;
                } else {
                    z = false;
                }
                if (iconDirty != 0L) {
                    // Records which branch was taken through bits 128 and 64; the inner test
                    // always matches the outer one.
                    j |= z ? 128L : 64L;
                }
                // The selected flag picks one of two icon resources; a null model counts as not
                // selected.
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), z ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            } else {
                drawable = null;
            }
            if ((41L & j) != 0L && accountItemModel != null) {
                str3 = accountItemModel.getTitle();
            } else {
                str3 = null;
            }
        } else {
            str3 = null;
            str = null;
            drawable = null;
            str2 = null;
        }
        if ((37L & j) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, str2);
        }
        if ((41L & j) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, str3);
        }
        if ((49L & j) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, str);
        }
        if ((35L & j) != 0L) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit, included in every mask in d().
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        AccountItemModel accountItemModel = (AccountItemModel) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 729) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 511) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 919) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else {
            if (fieldId != 972) {
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
        }
        return true;
    }
}
