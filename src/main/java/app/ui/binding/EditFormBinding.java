/*
 * Binds an identity form layout to an IdentityViewModel in both directions. Property changes on
 * the model set bits in dirtyFlags, and executeBindings then reads only the properties whose masks
 * match and writes them into the inputs, labels and button wrappers. Text typed into the two
 * inputs flows back to the model through the two inverse listeners, which are attached as text
 * watchers on a full rebind. dirtyFlags is shared by the change callbacks and the rebind pass and
 * is guarded by synchronizing on the binding. With no model set, every read falls back to null or
 * false.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalDate;

import app.moving.IdentityViewModel;
import app.util.DateFormats;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class EditFormBinding extends InputFormBinding {
    /**
     * Places the views found by id at slots 8 to 12 of the 13-slot array that mapBindings fills;
     * of these, the constructor reads only slot 11.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final TextFieldListener firstFieldListener = new TextFieldListener();

    public final SecondTextFieldListener secondFieldListener = new SecondTextFieldListener();
    /**
     * The -1 lasts only until the constructor's invalidateAll() replaces it with 2048.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.draratix.mobile.R.id.format_title, 8);
        viewIds.put(com.draratix.mobile.R.id.format_subtitle, 9);
        viewIds.put(com.draratix.mobile.R.id.format_footer, 10);
        viewIds.put(com.draratix.mobile.R.id.format_frame, 11);
        viewIds.put(com.draratix.mobile.R.id.buffer_space, 12);
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextInputEditText) views[3],
                (TextInputEditText) views[2], (ImageView) views[11],
                (DraratixButtonInputWrapper) views[4], (DraratixButtonInputWrapper) views[6],
                (DraratixTextInputWrapper) views[1], (TextView) views[7], (TextView) views[5]);
        // Clears the tags that mapBindings matched on. setRootTag then ties this binding to the
        // root view, and invalidateAll() schedules the first full bind.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.textInput.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is routed to setIdentityViewModel, so obj must be an IdentityViewModel
        // or null, or the cast throws ClassCastException.
        setIdentityViewModel((IdentityViewModel) obj);
        return true;
    }

    @Override
    public final void setIdentityViewModel(IdentityViewModel identityViewModel) {
        // Registering at local slot 0 routes the model's property callbacks to onFieldChange with
        // localFieldId 0. Bit 1 then makes every property mask below match on the next pass.
        updateRegistration(0, identityViewModel);
        this.item = identityViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces the new variable under property id 997, the same id
        // ToggleRowBinding.setVariable accepts for its variable.
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later rebind instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IdentityViewModel identityViewModel = this.item;
        boolean dateOfBirthTextMissing = false;
        boolean dateOfBirthMissing = false;
        String dateOfBirthText = null;
        String firstHint = null;
        String secondHint = null;
        String ssnNo = null;
        String driverLicense = null;
        String ageErrorText = null;
        String ssnErrorText = null;
        boolean ageErrorEnabled = false;
        boolean ssnErrorEnabled = false;
        // Bit 2048 is the full-rebind bit set by invalidateAll(), and bit 1 marks a new view model; each
        // property mask below combines them with that property's own bit, e.g. 2113 = 2048 + 64 +
        // 1 for the date-of-birth text.
        if ((dirty & 4093) != 0) {
            // Example: a change of property 291 sets only bit 64. 64 & 2113 is nonzero while every
            // other mask misses, so this pass rewrites just firstButton's hint and secondLabel's
            // text.
            if ((dirty & 2113) != 0) {
                dateOfBirthText = identityViewModel != null ? identityViewModel.getDateOfBirthText() : null;
                dateOfBirthTextMissing = dateOfBirthText == null;
                if ((dirty & 2113) != 0) {
                    dirty |= dateOfBirthTextMissing ? 40960 : 20480;
                }
                Resources resources = this.firstButton.getResources();
                // A null date-of-birth text gives the empty_state hint; otherwise the hint is the
                // drivers_license_number string.
                if (dateOfBirthTextMissing) {
                    firstHint = resources.getString(com.draratix.mobile.R.string.empty_state);
                } else {
                    firstHint = resources.getString(com.draratix.mobile.R.string.drivers_license_number);
                }
            }
            if ((dirty & 2065) != 0) {
                ssnNo = identityViewModel != null ? identityViewModel.getSsnNo() : null;
            }
            // The age error shows when isEnabled() is false. A null model counts as false, so with
            // no model the error is enabled.
            if ((dirty & 2305) != 0) {
                ageErrorEnabled = !(identityViewModel != null ? identityViewModel.isEnabled() : false);
            }
            if ((dirty & 2561) != 0) {
                ageErrorText = identityViewModel != null ? identityViewModel.getAgeErrorText() : null;
            }
            if ((dirty & 2053) != 0) {
                // The SSN error display follows isSsnLengthInvalid(), so a null view model leaves
                // it off.
                ssnErrorEnabled = identityViewModel != null ? identityViewModel.isSsnLengthInvalid() : false;
            }
            if ((dirty & 2081) != 0) {
                driverLicense = identityViewModel != null ? identityViewModel.getDriverLicense() : null;
            }
            if ((dirty & 2057) != 0) {
                ssnErrorText = identityViewModel != null ? identityViewModel.getSsnErrorText() : null;
            }
            // Mask 3201 covers two property bits, 128 (id 236) and 1024 (id 345), so either one
            // refreshes the title. Only bit 128 refreshes the second button's hint, through mask
            // 2177.
            if ((dirty & 3201) != 0) {
                dateOfBirthMissing = (identityViewModel != null ? identityViewModel.dateOfBirth : null) == null;
                if ((dirty & 2177) != 0) {
                    dirty |= dateOfBirthMissing ? 131072 : 65536;
                }
                if ((dirty & 3201) != 0) {
                    // Bit 262144 is set only when a date exists, and that bit is what lets the
                    // formatting step below run.
                    dirty |= dateOfBirthMissing ? 524288 : 262144;
                }
                if ((dirty & 2177) != 0) {
                    secondHint = this.secondButton.getResources().getString(dateOfBirthMissing
                            ? com.draratix.mobile.R.string.empty_state
                            : com.draratix.mobile.R.string.date_of_birth);
                }
            }
        }
        if ((dirty & 2113) != 0) {
            // When the text is null, the label shows the drivers_license_number string from
            // secondLabel's resources instead.
            if (dateOfBirthTextMissing) {
                dateOfBirthText = this.secondLabel.getResources().getString(com.draratix.mobile.R.string.drivers_license_number);
            }
        } else {
            dateOfBirthText = null;
        }
        LocalDate dateOfBirth;
        String formattedDate;
        // The date is formatted only when bit 262144 was set and the model still holds a date;
        // otherwise formattedDate stays null.
        if ((dirty & 262144) != 0 && identityViewModel != null
                && (dateOfBirth = identityViewModel.dateOfBirth) != null) {
            formattedDate = dateOfBirth.format(DateFormats.INSTANCE.getUsDate());
        } else {
            formattedDate = null;
        }
        String dateOfBirthLabel;
        if ((dirty & 3201) != 0) {
            // With no date of birth the title shows the "date of birth" label; otherwise it shows
            // the date formatted by DateFormats.INSTANCE.getUsDate().
            dateOfBirthLabel = dateOfBirthMissing
                    ? this.firstLabel.getResources().getString(com.draratix.mobile.R.string.date_of_birth)
                    : formattedDate;
        } else {
            dateOfBirthLabel = null;
        }
        // Each write below runs under the same mask as its read above, so values left null by a
        // missed mask are never applied.
        if ((dirty & 2081) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, driverLicense);
        }
        // Watchers are attached only on a full rebind (bit 2048), which follows invalidateAll().
        // The listeners then push each edit back to the model.
        if ((dirty & 2048) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondFieldListener);
        }
        if ((dirty & 2065) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, ssnNo);
        }
        if ((dirty & 2113) != 0) {
            this.firstButton.setHint(firstHint);
            TextViewBindingAdapter.setText(this.secondLabel, dateOfBirthText);
        }
        if ((dirty & 2177) != 0) {
            this.secondButton.setHint(secondHint);
        }
        if ((dirty & 2305) != 0) {
            this.secondButton.setErrorEnabled(ageErrorEnabled);
        }
        if ((dirty & 2561) != 0) {
            this.secondButton.setErrorMessage(ageErrorText);
        }
        if ((dirty & 2053) != 0) {
            this.textInput.setErrorEnabled(ssnErrorEnabled);
        }
        if ((dirty & 2057) != 0) {
            this.textInput.setError(ssnErrorText);
        }
        if ((dirty & 3201) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, dateOfBirthLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is part of every mask, so the next pass recomputes all values and reattaches
            // the watchers.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0, the identity view model, is registered; callbacks from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Each view model property id marks its own dirty bit for the next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 992) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 902) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 903) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (fieldId == 257) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 291) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (fieldId == 236) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (fieldId == 993) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (fieldId == 46) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else {
            // An unlisted property id returns false, so no rebind is requested.
            if (fieldId != 345) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        }
        return true;
    }

    // Writes edits of the first input back into the view model.
    public class TextFieldListener implements InverseBindingListener {
        private TextFieldListener() {
        }

        @Override
        public void onChange() {
            // Reads the input's current text; with no model set, the edit is dropped.
            String textString = TextViewBindingAdapter.getTextString(firstInput);
            IdentityViewModel identityViewModel = item;
            if (identityViewModel != null) {
                identityViewModel.setDriverLicense(textString);
            }
        }
    }

    // Writes edits of the second input back into the view model.
    public class SecondTextFieldListener implements InverseBindingListener {
        private SecondTextFieldListener() {
        }

        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(secondInput);
            IdentityViewModel identityViewModel = item;
            if (identityViewModel != null) {
                identityViewModel.setSsnNo(textString);
            }
        }
    }
}
