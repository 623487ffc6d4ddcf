/*
 * Binds one AccountSummaryItem into a list row: the masked account number goes to the title, the
 * selected flag to the icon, the street number to the subtitle, the masked tail to the footer, and
 * a spoken summary to the root's content description. setModel registers the item for property
 * callbacks, onFieldChange turns each property id into one bit of dirtyFlags, and executeBindings
 * reads and clears those bits, then rewrites only the views whose mask they hit. Bit 0x1 means the
 * whole model changed and 0x40 means invalidate all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.move.ui.AccountSummaryItem;
import app.service.StringResolver;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

@SuppressWarnings("ALL")
public final class ContentItemBinding extends ImageTextBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ContentItemBinding(DataBindingComponent component, View view) {
        // mapBindings fills a five-slot array from views carrying binding tags: slot 0 is the root
        // ConstraintLayout, slots 1 to 4 the icon and three text views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private ContentItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);

        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask tested in executeBindings, so the next pass rewrites
            // every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setModel((AccountSummaryItem) variable);
        return true;
    }

    @Override
    public final void setModel(AccountSummaryItem Model) {
        // Registering at local slot 0 makes the item's property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is also in every mask, so a new item refreshes every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Each known property id sets one bit from 0x2 to 0x20; for example id 511 sets 0x8, which
        // only the title mask 0x49 contains, so only the title is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 183) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 729) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 511) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 919) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 972) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else {
            // Unknown ids return false, reporting that no rebind is needed.
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving mid-pass sets new bits
            // and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccountSummaryItem model = this.model;

        String contentDescription = null;
        boolean modelSelected = false;
        String modelGetMaskedTail;
        String modelDescription;
        String modelMaskAccountNumber;

        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each mask is 0x40 and 0x1 plus one property bit: 0x61 footer, 0x49 title, 0x45 icon,
            // 0x51 subtitle, 0x43 content description.
            modelGetMaskedTail = (dirtyFlags & 0x61L) != 0L && model != null ? model.getMaskedTail() : null;
            modelMaskAccountNumber = (dirtyFlags & 0x49L) != 0L && model != null ? model.maskAccountNumber() : null;
            if ((dirtyFlags & 0x45L) != 0L && model != null) {
                modelSelected = model.getSelected();
            }
            if ((dirtyFlags & 0x51L) != 0L && model != null) {
                modelDescription = model.accountDetails.getStreetNumber();
                if (modelDescription == null) {
                    modelDescription = "";
                }
            } else {
                modelDescription = null;
            }
            // The description joins up to three resolved strings, each added only when its source
            // text is non-empty; with an empty street number the result is the account-number part
            // followed by the tail part, and with all three empty it stays the empty string.
            if ((dirtyFlags & 0x43L) != 0L && model != null) {
                // content description is built from the account number, details and masked tail
                int accountNumberLength = model.maskAccountNumber().length();
                StringResolver resolver = model.selectionListener;
                contentDescription = "";
                if (accountNumberLength > 0) {
                    contentDescription = resolver.resolve(R.string.unauth_move_account_description, model.maskAccountNumber());
                }
                String details = model.accountDetails.getStreetNumber();
                if ((details == null ? "" : details).length() > 0) {
                    String detailsText = model.accountDetails.getStreetNumber();
                    contentDescription = contentDescription + resolver.resolve(R.string.unauth_move_account_street_number, detailsText == null ? "" : detailsText);
                }
                if (model.getMaskedTail().length() > 0) {
                    contentDescription = contentDescription + resolver.resolve(R.string.unauth_move_account_street, model.getMaskedTail());
                }
            }
        } else {
            modelMaskAccountNumber = null;
            modelGetMaskedTail = null;
            contentDescription = null;
            modelDescription = null;
            modelSelected = false;
        }

        // Each view is written only when its own mask is hit, leaving the others untouched.
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, modelMaskAccountNumber);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            this.iconView.setSelected(modelSelected);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, modelDescription);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, modelGetMaskedTail);
        }
        // The content description is set only when the static ViewDataBinding.SDK_INT value is at least 4.
        if ((dirtyFlags & 0x43L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.rootLayout.setContentDescription(contentDescription);
        }
    }
}
