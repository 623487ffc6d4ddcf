/*
 * Binds a TransferServiceViewModel to a yes/no pair of radio buttons and two option texts.
 * setModel, onFieldChange and invalidateAll record dirty bits: 1 for the model, 2, 4 and 8 for
 * field groups, and 32 for full invalidation. executeBindings takes and clears these bits under
 * the lock, computes only the values whose mask is hit, then writes them to the views. The first
 * option text is a formatted mailing address, and the second is built from the selected account's
 * ids and owner names; both are reached through the model's activity view model. Click listeners
 * are attached only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.moving.TransferServiceViewModel;
import app.billing3.Holder;
import app.listener.OptionClickListener;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

public final class RadioGroupBinding extends RadioChoiceBinding {
    public final OptionClickListener yesClickListener;
    public final OptionClickListener noClickListener;
    public long mDirtyFlags;
    public final RadioButton yesButton;
    public final RadioButton noButton;

    /**
     * mapBindings walks the layout into 13 slots, using sViewsWithIds to place id-only views in
     * slots 5 to 12. Slots 0 to 4 hold the root, the two option texts and the two buttons.
     */
    public RadioGroupBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, sViewsWithIds));
    }

    private RadioGroupBinding(DataBindingComponent _bindingComponent, View _root, Object[] object) {
        // Slot 2 becomes firstOptionView and slot 1 becomes secondOptionView, the reverse of slot
        // order.
        super(_bindingComponent, _root, (TextView) object[2], (TextView) object[1]);
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) object[0]).setTag(null);
        this.yesButton = (RadioButton) object[3];
        this.yesButton.setTag(null);
        this.noButton = (RadioButton) object[4];
        this.noButton.setTag(null);

        this.firstOptionView.setTag(null);
        this.secondOptionView.setTag(null);
        this.setRootTag(_root);
        // The two listeners differ only in the 1 or 2 they are built with, which keeps the yes and
        // no clicks apart.
        this.yesClickListener = new OptionClickListener(this, 1);
        this.noClickListener = new OptionClickListener(this, 2);
        // invalidateAll sets bit 32, which is in every mask of executeBindings, so the first bind
        // fills all views and attaches the listeners.
        this.invalidateAll();
    }

    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is taken as the model, so an object of another type fails the cast.
        this.setModel((TransferServiceViewModel) variable);
        return true;
    }

    public final void setModel( TransferServiceViewModel model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    public final void executeBindings() {
        long dirtyFlags;
        String secondOptionText;
        String firstOptionString;
        boolean noButtonChecked;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean yesButtonChecked = false;
        secondOptionText = null;
        firstOptionString = null;
        TransferServiceViewModel model = this.model;
        if ((dirtyFlags & 63L) != 0L) {
            int secondOptionString;
            // Mask 41 is bits 1, 8 and 32. The no button gets the inverse of getTransferService,
            // so with a null model the yes button is unchecked and the no button is checked.
            if ((dirtyFlags & 41) != 0L) {
                boolean finalAddressCondition = false;

                if (model != null) {
                    boolean value = model.getTransferService();
                    finalAddressCondition = value;
                }

                yesButtonChecked = finalAddressCondition;
                secondOptionString = !finalAddressCondition ? 1 : 0;
            } else {
                secondOptionString = 0;
            }
            // Mask 37 is bits 1, 4 and 32. For example, a field change with id 905 leaves the
            // flags at 4, which reaches masks 63 and 37 but not 41 or 35, so only firstOptionView
            // is rewritten.
            if ((dirtyFlags & 37) != 0L && model != null) {
                firstOptionString = MoveServiceViewModel.Companion
                        .formatAddress(model.getActivityViewModel().mailingAddress);
            }

            // Mask 49 reads the repository's selected account (the value is not shown).
            if ((dirtyFlags & 49) != 0L && model != null) {
                (model.getRepository()).getSelectedAccount();
            }

            // Mask 35 is bits 1, 2 and 32, so a change reported with id 210 or 913 rebuilds this
            // text. Each of the four findSelectedAccount results is null-checked on its own, so a
            // missing account, details or owner leaves that piece null before joinAddressLines
            // combines them.
            if ((dirtyFlags & 35) != 0L && model != null) {
                MoveServiceViewModel addrVm = model.getActivityViewModel();

                Holder holder = addrVm.findSelectedAccount();

                String idsStr = null;
                if (holder != null && holder.details != null
                        && holder.details.ids != null) {
                    // The ids are joined in list order with a comma and a space between them.
                    idsStr = String.join(", ", holder.details.ids);
                }
                String lastNameStringFinal;

                Holder holder2 = addrVm.findSelectedAccount();

                String lastNameString = null;
                if (holder2 != null && holder2.details != null
                        && holder2.details.owner != null) {
                    lastNameString = holder2.details.owner.last;
                }
                lastNameStringFinal = lastNameString;

                Holder holder3 = addrVm.findSelectedAccount();
                String middleNameString = null;
                if (holder3 != null && holder3.details != null
                        && holder3.details.owner != null) {
                    middleNameString = holder3.details.owner.middle;
                }
                final String middleNameStringFinal = middleNameString;

                Holder holder4 = addrVm.findSelectedAccount();

                String firstNameString = null;
                if (holder4 != null && holder4.details != null
                        && holder4.details.owner != null) {
                    firstNameString = holder4.details.owner.first;
                }
                final String firstNameStringFinal = firstNameString;
                secondOptionText = MoveServiceViewModel.Companion
                        .joinAddressLines(idsStr, lastNameStringFinal,
                                middleNameStringFinal, firstNameStringFinal);
            }

            // secondOptionString is 1 only when the mask 41 branch saw a false transfer service
            // value or a null model.
            noButtonChecked = secondOptionString != 0;
        } else {
            yesButtonChecked = false;
            noButtonChecked = false;
        }

        if ((dirtyFlags & 41) != 0L) {
            CompoundButtonBindingAdapter.setChecked(yesButton, yesButtonChecked);
            CompoundButtonBindingAdapter.setChecked(noButton, noButtonChecked);
        }
        // Bit 32 comes only from invalidateAll, so a new model keeps the listeners that are
        // already set.
        if ((dirtyFlags & 32) != 0L) {
            yesButton.setOnClickListener(yesClickListener);
            noButton.setOnClickListener(noClickListener);
        }
        if ((dirtyFlags & 37) != 0L) {
            TextViewBindingAdapter.setText(firstOptionView, firstOptionString);
        }
        if ((dirtyFlags & 35) != 0L) {
            TextViewBindingAdapter.setText(secondOptionView, secondOptionText);
        }
    }

    public final boolean onFieldChange(int n, Object observable, int n2) {
        // Only local field 0, the registered model, is handled. Ids 210 and 913 share bit 2, 905
        // maps to 4 and 962 maps to 8. Any other id returns false, so no rebind is requested.
        if (n != 0) {
            return false;
        }
        TransferServiceViewModel model = (TransferServiceViewModel) observable;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else {
            if (n2 == 210) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            if (n2 == 913) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            if (n2 == 905) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            if (n2 == 962) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Pairs layout view ids with slot indexes 5 through 12 in the array built by mapBindings. The
     * views in those slots are not kept as fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(
                2131362734, 5);
        RadioGroupBinding.sViewsWithIds.put(2131362733, 6);
        RadioGroupBinding.sViewsWithIds.put(2131362726, 7);
        RadioGroupBinding.sViewsWithIds.put(2131362731, 8);
        RadioGroupBinding.sViewsWithIds.put(2131362730, 9);
        RadioGroupBinding.sViewsWithIds.put(2131362728, 10);
        RadioGroupBinding.sViewsWithIds.put(2131362727, 11);
        RadioGroupBinding.sViewsWithIds.put(R.id.nickname_bottom_space, 12);
    }
}
