/*
 * Binds an account form layout to an AccountViewModel through a single 64-bit dirty mask.
 * onFieldChange turns each model property notification into one or more dirty bits. setViewModel
 * and invalidateAll set bit 0 and bit 35, which every binding mask also contains. executeBindings
 * snapshots and clears the mask, works out values from the model (or defaults when none is bound),
 * and then pushes them to the inherited inputs, icons, guideline and info text, and to the two
 * checkboxes and the root layout. Inverse listeners carry widget edits back the other way and are
 * attached only during a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.config.service.Brand;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import app.base.Environments;
import kotlin.jvm.internal.PropertyReference;
import app.registration.AccountViewModel;
import app.binding.AccessibilityUtils;
import app.binding.SegmentedControlUtils;

public final class AccountFormBinding extends TextInputFormBinding {
    /**
     * Maps the layout ids of views that have no binding expressions to fixed slots 25 to 31 of the
     * views array, so mapBindings can find them without tags; slots 0 to 24 come from the binding
     * tags in the layout.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * Inverse listener for fourthEdit: reads the widget's current text and, when a model is bound,
     * looks up the model property at index 2; with no model it does nothing.
     */
    public final InverseBindingListener addressChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding binding = AccountFormBinding.this;
            String newValue = TextViewBindingAdapter.getTextString(binding.fourthEdit);
            AccountViewModel viewModel = binding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[2];
                throw null;
            }
        }
    };
    /**
     * Inverse listener for sixthEdit: reads the text and, when a model is bound, looks up property
     * index 6; a null model makes it a no-op.
     */
    public final InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding binding = AccountFormBinding.this;
            String newValue = TextViewBindingAdapter.getTextString(binding.sixthEdit);
            AccountViewModel viewModel = binding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[6];
                throw null;
            }
        }
    };
    public final CheckBox firstCheckBox;
    /**
     * Inverse listener for the first checkbox: reads its checked state and, when a model is bound,
     * looks up property index 13.
     */
    public final InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AccountFormBinding accountFormBinding = AccountFormBinding.this;
            accountFormBinding.firstCheckBox.isChecked();
            AccountViewModel viewModel = accountFormBinding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[13];
                throw null;
            }
        }
    };
    public final CheckBox secondCheckBox;
    /**
     * Inverse listener for the second checkbox: reads its checked state and, when a model is
     * bound, looks up property index 0.
     */
    public final InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AccountFormBinding accountFormBinding = AccountFormBinding.this;
            accountFormBinding.secondCheckBox.isChecked();
            AccountViewModel viewModel = accountFormBinding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[0];
                throw null;
            }
        }
    };
    /**
     * Bit 0 marks the model itself, bits 1 to 34 mark single properties set in onFieldChange, and
     * bit 35 asks for a full rebind; bits 36 and 37 are tested in executeBindings. Starts as all
     * ones until the constructor's invalidateAll replaces it, and is guarded by synchronized(this)
     * on each read-modify-write.
     */
    public long dirtyFlags = -1L;
    /**
     * Inverse listener for secondEdit: reads the text and, when a model is bound, looks up
     * property index 3.
     */
    public final InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding binding = AccountFormBinding.this;
            String newValue = TextViewBindingAdapter.getTextString(binding.secondEdit);
            AccountViewModel viewModel = binding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[3];
                throw null;
            }
        }
    };
    public final ConstraintLayout rootLayout;
    /**
     * Inverse listener for thirdEdit: reads the text and, when a model is bound, looks up property
     * index 1.
     */
    public final InverseBindingListener thirdChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding binding = AccountFormBinding.this;
            String newValue = TextViewBindingAdapter.getTextString(binding.thirdEdit);
            AccountViewModel viewModel = binding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[1];
                throw null;
            }
        }
    };
    /**
     * Inverse listener for firstEdit: reads the text and, when a model is bound, looks up property
     * index 5.
     */
    public final InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding binding = AccountFormBinding.this;
            String newValue = TextViewBindingAdapter.getTextString(binding.firstEdit);
            AccountViewModel viewModel = binding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[5];
                throw null;
            }
        }
    };
    /**
     * Inverse listener for fifthEdit: reads the text and, when a model is bound, looks up property
     * index 4.
     */
    public final InverseBindingListener zipChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding binding = AccountFormBinding.this;
            String newValue = TextViewBindingAdapter.getTextString(binding.fifthEdit);
            AccountViewModel viewModel = binding.model;
            if (viewModel != null) {
                PropertyReference<Object> property = AccountViewModel.properties[4];
                throw null;
            }
        }
    };

    static {
        SparseIntArray sparseIntArray = VIEW_INDEX_MAP;
        sparseIntArray.put(R.id.termsGuideline, 25);
        sparseIntArray.put(R.id.firstAcceptText, 26);
        sparseIntArray.put(R.id.firstCheckboxText, 27);
        sparseIntArray.put(R.id.secondAcceptText, 28);
        sparseIntArray.put(R.id.firstTermsButton, 29);
        sparseIntArray.put(R.id.secondTermsButton, 30);
        sparseIntArray.put(R.id.secondCheckboxText, 31);
    }

    public AccountFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 32-slot array, filling slots from binding tags
        // and from VIEW_INDEX_MAP; 32 covers the highest mapped index, 31.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, null, VIEW_INDEX_MAP));
    }

    private AccountFormBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Hands the tagged views to the parent binding in the parent's parameter order, not in
        // index order. Each index must match the layout's tag numbering, or a cast here fails with
        // ClassCastException.
        super(bindingComponent, view, (DraratixTextInputWrapper) views[21], (DraratixTextInputWrapper) views[19], (TextInputEditText) views[20], (TextInputEditText) views[6], (TextInputEditText) views[2], (TextInputEditText) views[4], (TextInputEditText) views[8],
                (ImageView) views[13], (ImageView) views[16], (ImageView) views[17], (ImageView) views[18], (ImageView) views[15], (ImageView) views[14],
                (DraratixTextInputWrapper) views[5], (DraratixTextInputWrapper) views[1], (DraratixTextInputWrapper) views[3],
                (TextView) views[12], (View) views[10], (Guideline) views[11], (DraratixTextInputWrapper) views[7], (TextInputEditText) views[22]);
        // Views in slots 25 to 31 are only cast into locals and kept in no field, because no
        // binding touches them.
        TextView termsScreenAcceptText = (TextView) views[26];
        TextView termsScreenCheckboxText1 = (TextView) views[29];
        TextView termsScreenCheckboxText2 = (TextView) views[30];
        TextView termsScreenCheckboxText = (TextView) views[27];
        TextView termsScreenSecondCheckboxText = (TextView) views[31];
        TextView termsScreenSecondAcceptText = (TextView) views[28];
        View termsDivider = (View) views[25];
        // Clears the binding tags that mapBindings relied on, so the views no longer carry them
        // once they are wired into fields.
        firstInputLayout.setTag(null);
        secondInputLayout.setTag(null);
        firstEdit.setTag(null);
        secondEdit.setTag(null);
        thirdEdit.setTag(null);
        fourthEdit.setTag(null);
        fifthEdit.setTag(null);
        firstIcon.setTag(null);
        secondIcon.setTag(null);
        thirdIcon.setTag(null);
        fourthIcon.setTag(null);
        fifthIcon.setTag(null);
        sixthIcon.setTag(null);
        thirdInputLayout.setTag(null);
        fourthInputLayout.setTag(null);
        fifthInputLayout.setTag(null);
        infoText.setTag(null);
        dividerView.setTag(null);
        guideline.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        // The checkboxes and the root layout are fields of this class rather than the parent, so
        // they are assigned here before their tags are cleared.
        firstCheckBox = (CheckBox) views[23];
        firstCheckBox.setTag(null);
        secondCheckBox = (CheckBox) views[24];
        secondCheckBox.setTag(null);
        rootLayout = (ConstraintLayout) views[9];
        rootLayout.setTag(null);
        sixthInputLayout.setTag(null);
        sixthEdit.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then sets bit 35 and
        // schedules the first full pass, which is the pass that attaches the inverse listeners.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setViewModel(Object obj) {
        // The cast fails with ClassCastException on any non-AccountViewModel argument; null passes
        // through and later selects the no-model defaults.
        AccountViewModel viewModel = (AccountViewModel) obj;
        // Observer slot 0 is the one onFieldChange accepts, so property notifications from this
        // model arrive with i == 0.
        updateRegistration(0, viewModel);
        this.model = viewModel;
        synchronized (this) {
            // Bit 0 is in every binding mask, so replacing the model refreshes every bound view on
            // the next pass.
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that its model property changed; requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits and gets its own later pass instead of being lost.
        long previousValue;
        synchronized (this) {
            previousValue = dirtyFlags;
            dirtyFlags = 0L;
        }
        AccountViewModel newValue = this.model;
        boolean thirdIconVisible;
        float guidePercent;
        String contentDescription;
        boolean fifthLayoutEnabled;
        boolean fifthIconVisible;
        boolean fourthIconVisible;
        boolean firstLayoutEnabled;
        boolean fourthLayoutEnabled;
        boolean firstIconVisible;
        boolean secondIconVisible;
        // 0xfffffffffL covers bits 0 to 35. If none of them is set, the else branch fills in
        // defaults, and every setter below stays skipped because each mask includes one of those
        // bits.
        if ((0xfffffffffL & previousValue) != 0L) {
            // Each mask is bit 35, plus bit 0, plus one property bit. For example, 0x820000001L is
            // full rebind, model replaced, or bit 29, which onFieldChange sets for property id 15.
            // The same mask gates the sixthEdit text further down.
            if ((previousValue & 0x820000001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[6];
                throw null;
            }
            // Bit 23 is set by ids 377 and 609. With no model bound, the third icon is shown.
            if ((previousValue & 0x800800001L) != 0L) {
                if (newValue != null) {
                    throw null;
                }
                thirdIconVisible = true;
            } else {
                thirdIconVisible = false;
            }
            if ((previousValue & 0x800000801L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[3];
                throw null;
            }
            // Bit 31 comes from property id 144; the same mask gates the first checkbox's
            // visibility further down.
            long checkBoxDirty = previousValue & 0x880000001L;
            int checkBoxSign = checkBoxDirty < 0L ? -1 : checkBoxDirty == 0L ? 0 : 1;
            if ((previousValue & 0x800100001L) != 0L && newValue != null) {
                throw null;
            }
            if ((previousValue & 0x900000001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[0];
                throw null;
            }
            if ((previousValue & 0x800008001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[12];
                throw null;
            }
            // Bit 5 is set by id 472. The layout is enabled only when a model is bound and
            // isSupportedUtilityBrand returns true; with a null model it stays disabled.
            if ((previousValue & 0x800000021L) != 0L && newValue != null) {
                fifthLayoutEnabled = AccessibilityUtils.isSupportedUtilityBrand();
            } else {
                fifthLayoutEnabled = false;
            }
            if ((previousValue & 0x800000101L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[2];
                throw null;
            }
            if ((previousValue & 0x800000081L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[8];
                throw null;
            }
            if ((previousValue & 0x800000011L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[1];
                throw null;
            }
            if ((previousValue & 0x800000041L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[8];
                throw null;
            }
            // Bit 21 is set by ids 390 and 609. A null model leaves the fifth icon visible.
            if ((previousValue & 0x800200001L) != 0L) {
                if (newValue != null) {
                    throw null;
                }
                fifthIconVisible = true;
            } else {
                fifthIconVisible = false;
            }
            if ((previousValue & 0x800000009L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[7];
                throw null;
            }
            // Bit 24 is set by ids 387 and 609. A null model leaves the fourth icon visible.
            if ((previousValue & 0x801000001L) != 0L) {
                if (newValue != null) {
                    throw null;
                }
                fourthIconVisible = true;
            } else {
                fourthIconVisible = false;
            }
            if ((previousValue & 0x804000001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[11];
                throw null;
            }
            if ((previousValue & 0x800000401L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[9];
                throw null;
            }
            if ((previousValue & 0x800001001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[10];
                throw null;
            }
            if ((previousValue & 0x800000005L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[7];
                throw null;
            }
            // Bit 28 is set by id 16. The first input layout follows the same brand check as the
            // fifth and is disabled when there is no model.
            if ((previousValue & 0x810000001L) != 0L && newValue != null) {
                firstLayoutEnabled = AccessibilityUtils.isSupportedUtilityBrand();
            } else {
                firstLayoutEnabled = false;
            }
            // Bit 1 is set by id 338. The fourth input layout uses the same brand check.
            if ((previousValue & 0x800000003L) != 0L && newValue != null) {
                fourthLayoutEnabled = AccessibilityUtils.isSupportedUtilityBrand();
            } else {
                fourthLayoutEnabled = false;
            }
            if ((previousValue & 0x800010001L) != 0L && newValue != null) {
                AccountViewModel.refreshState();
                throw null;
            }
            // Bits 33 and 34 come from ids 274 and 892. When these bits, bit 0 or bit 35 are
            // dirty, bit 36 is added to the local snapshot only, never to dirtyFlags.
            long brandDirty = previousValue & 0xe00000001L;
            if (brandDirty != 0L && brandDirty != 0L) {
                previousValue |= 0x1000000000L;
            }
            if ((previousValue & 0x800004001L) != 0L && newValue != null) {
                AccountViewModel.refreshState();
                throw null;
            }
            // Bit 19 is set by ids 990 and 609. A null model shows the first icon.
            if ((previousValue & 0x800080001L) != 0L) {
                if (newValue != null) {
                    AccountViewModel.refreshState();
                    throw null;
                }
                firstIconVisible = true;
            } else {
                firstIconVisible = false;
            }
            // Bit 17 is set by ids 613 and 609. The float literal matters here: 1 / 5.0F is 0.2,
            // so with no model the guideline sits at 20% of the parent, whereas integer 1 / 5
            // would give 0.
            if ((previousValue & 0x800020001L) != 0L) {
                if (newValue != null) {
                    AccountViewModel.refreshState();
                    throw null;
                }
                guidePercent = 1 / 5.0F;
            } else {
                guidePercent = 0.0F;
            }
            if ((previousValue & 0x808000001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[5];
                throw null;
            }
            if ((previousValue & 0x840000001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[13];
                throw null;
            }
            // Bit 18 is set by ids 614 and 609. With no model, the description is built from a
            // string resource formatted with a single null argument.
            if ((previousValue & 0x800040001L) != 0L) {
                if (newValue != null) {
                    AccountViewModel.refreshState();
                    throw null;
                }
                contentDescription = infoText.getResources().getString(2132019001, new Object[]{null});
            } else {
                contentDescription = null;
            }
            if ((previousValue & 0x800000201L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[9];
                throw null;
            }
            if ((previousValue & 0x802000001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[11];
                throw null;
            }
            if ((previousValue & 0x800002001L) != 0L && newValue != null) {
                PropertyReference<Object> property = AccountViewModel.properties[10];
                throw null;
            }
            // Bit 22 is set by ids 375 and 609. A null model shows the second icon.
            if ((previousValue & 0x800400001L) != 0L) {
                if (newValue != null) {
                    throw null;
                }
                secondIconVisible = true;
            } else {
                secondIconVisible = false;
            }
        } else {
            // These defaults exist only to satisfy definite assignment, since every setter that
            // reads them is skipped when bits 0 to 35 are clear.
            contentDescription = null;
            thirdIconVisible = false;
            guidePercent = 0.0F;
            firstLayoutEnabled = false;
            secondIconVisible = false;
            fifthIconVisible = false;
            fourthIconVisible = false;
            fifthLayoutEnabled = false;
            fourthLayoutEnabled = false;
            firstIconVisible = false;
        }
        // Bit 37 is tested here but not set by any method in this class; when it and a model are
        // present, the current brand is read.
        if ((previousValue & 0x2000000000L) != 0L && newValue != null) {
            Brand brand = Environments.currentBrand;
            Brand bge = Brand.BGE;
        }
        // Same bits as brandDirty: ids 274 and 892, model, or full rebind decide whether the
        // second checkbox's visibility is refreshed.
        long secondCheckBoxDirty = previousValue & 0xe00000001L;
        if ((previousValue & 0x810000001L) != 0L) {
            SegmentedControlUtils.setEnabledIf(firstInputLayout, firstLayoutEnabled);
        }
        if ((previousValue & 0x802000001L) != 0L) {
            secondInputLayout.setErrorEnabled(false);
        }
        if ((previousValue & 0x804000001L) != 0L) {
            secondInputLayout.setError(null);
        }
        if ((previousValue & 0x808000001L) != 0L) {
            TextViewBindingAdapter.setText(firstEdit, null);
        }
        // Bit 35 alone gates attaching the text watchers and checkbox listeners, so they are wired
        // only after invalidateAll, including the constructor's call, and not on ordinary property
        // changes.
        if ((0x800000000L & previousValue) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstEdit, null, null, null, nameChangedListener);
            TextViewBindingAdapter.setTextWatcher(secondEdit, null, null, null, emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(thirdEdit, null, null, null, thirdChangedListener);
            TextViewBindingAdapter.setTextWatcher(fourthEdit, null, null, null, addressChangedListener);
            TextViewBindingAdapter.setTextWatcher(fifthEdit, null, null, null, zipChangedListener);
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondCheckListener);
            TextViewBindingAdapter.setTextWatcher(sixthEdit, null, null, null, codeChangedListener);
        }
        if ((previousValue & 0x800000801L) != 0L) {
            TextViewBindingAdapter.setText(secondEdit, null);
        }
        if ((previousValue & 0x800000011L) != 0L) {
            TextViewBindingAdapter.setText(thirdEdit, null);
        }
        if ((previousValue & 0x800000101L) != 0L) {
            TextViewBindingAdapter.setText(fourthEdit, null);
        }
        // Bit 14 is set by id 609, so a change to it clears fifthEdit and hides the divider in one
        // step; 8 is View.GONE.
        if ((previousValue & 0x800004001L) != 0L) {
            TextViewBindingAdapter.setText(fifthEdit, null);
            dividerView.setVisibility(8);
        }
        if ((previousValue & 0x800080001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(firstIcon, firstIconVisible);
        }
        if ((0x800400001L & previousValue) != 0L) {
            SegmentedControlUtils.setVisibleIf(secondIcon, secondIconVisible);
        }
        if ((previousValue & 0x800800001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(thirdIcon, thirdIconVisible);
        }
        if ((previousValue & 0x801000001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(fourthIcon, fourthIconVisible);
        }
        if ((previousValue & 0x800200001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(fifthIcon, fifthIconVisible);
        }
        // Bit 20 is set by ids 610 and 609; the sixth icon is then set to GONE.
        if ((previousValue & 0x800100001L) != 0L) {
            sixthIcon.setVisibility(8);
        }
        // Bits 9 and 10 are both set by id 289, so the third layout's error flag and error text
        // refresh together; id 371 touches only bit 9.
        if ((0x800000201L & previousValue) != 0L) {
            thirdInputLayout.setErrorEnabled(false);
        }
        if ((previousValue & 0x800000401L) != 0L) {
            thirdInputLayout.setError(null);
        }
        // With no model bound, fourthLayoutEnabled is false, so this disables the fourth input
        // layout.
        if ((previousValue & 0x800000003L) != 0L) {
            SegmentedControlUtils.setEnabledIf(fourthInputLayout, fourthLayoutEnabled);
        }
        // Id 339 sets both bits 2 and 3 (value 12), refreshing the fourth layout's error flag and
        // text together; id 373 sets bit 2 alone.
        if ((previousValue & 0x800000005L) != 0L) {
            fourthInputLayout.setErrorEnabled(false);
        }
        if ((previousValue & 0x800000009L) != 0L) {
            fourthInputLayout.setError(null);
        }
        if ((previousValue & 0x800000021L) != 0L) {
            SegmentedControlUtils.setEnabledIf(fifthInputLayout, fifthLayoutEnabled);
        }
        // Id 473 sets bits 6 and 7 (value 192), refreshing the fifth layout's error flag and text;
        // id 374 sets bit 6 alone.
        if ((previousValue & 0x800000041L) != 0L) {
            fifthInputLayout.setErrorEnabled(false);
        }
        if ((previousValue & 0x800000081L) != 0L) {
            fifthInputLayout.setError(null);
        }
        if ((0x800040001L & previousValue) != 0L) {
            // setContentDescription is guarded by an API level check of 4 or above; the visible
            // text is then cleared either way.
            if (ViewDataBinding.SDK_INT >= 4) {
                infoText.setContentDescription(contentDescription);
            }
            TextViewBindingAdapter.setText(infoText, null);
        }
        if ((previousValue & 0x800010001L) != 0L) {
            dividerView.setBackgroundResource(0);
        }
        // The guideline's layout params are changed in place and then set again, because
        // setLayoutParams is what triggers a new layout with the new percent.
        if ((previousValue & 0x800020001L) != 0L) {
            View guidelineView = guideline;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guidelineView.getLayoutParams();
            layoutParams.guidePercent = guidePercent;
            guidelineView.setLayoutParams(layoutParams);
        }
        // Bit 30 is set by id 667; the first checkbox is unchecked.
        if ((previousValue & 0x840000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, false);
        }
        // Bit 31 (id 144) hides the first checkbox; the two checkboxes are gated by different
        // bits.
        if ((previousValue & 0x880000001L) != 0L) {
            firstCheckBox.setVisibility(8);
        }
        if ((previousValue & 0x900000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, false);
        }
        if (secondCheckBoxDirty != 0L) {
            secondCheckBox.setVisibility(8);
        }
        // Bit 15 is set by id 200; the root constraint layout is then hidden.
        if ((previousValue & 0x800008001L) != 0L) {
            rootLayout.setVisibility(8);
        }
        // Id 611 sets bits 12 and 13 (value 12288), refreshing the sixth layout's error flag and
        // text together; id 378 sets bit 12 alone.
        if ((previousValue & 0x800001001L) != 0L) {
            sixthInputLayout.setErrorEnabled(false);
        }
        if ((0x800002001L & previousValue) != 0L) {
            sixthInputLayout.setError(null);
        }
        // Bit 29 is set by id 15.
        if ((previousValue & 0x820000001L) != 0L) {
            TextViewBindingAdapter.setText(sixthEdit, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the bit that requests a full rebind
            dirtyFlags = 34359738368L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object observable, int i2) {
        // Only observer slot 0, the model registered in setViewModel, is handled.
        if (i != 0) {
            return false;
        }
        AccountViewModel accountViewModel = (AccountViewModel) observable;
        // Id 0 is the data binding id for a change to all properties, so it sets bit 0, which
        // every mask contains.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (i2 == 338) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (i2 == 373) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (i2 == 339) {
            synchronized (this) {
                this.dirtyFlags |= 12L;
            }
            return true;
        } else if (i2 == 337) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (i2 == 472) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (i2 == 473) {
            synchronized (this) {
                this.dirtyFlags |= 192L;
            }
            return true;
        } else if (i2 == 374) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (i2 == 471) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else if (i2 == 289) {
            synchronized (this) {
                this.dirtyFlags |= 1536L;
            }
            return true;
        } else if (i2 == 371) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else if (i2 == 287) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (i2 == 611) {
            synchronized (this) {
                this.dirtyFlags |= 12288L;
            }
            return true;
        } else if (i2 == 378) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        } else if (i2 == 609) {
            synchronized (this) {
                this.dirtyFlags |= 0x1ff4000L;
            }
            return true;
        } else if (i2 == 200) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        } else if (i2 == 612) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        } else if (i2 == 613) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        } else if (i2 == 614) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        } else if (i2 == 990) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
            return true;
        } else if (i2 == 610) {
            synchronized (this) {
                this.dirtyFlags |= 1048576L;
            }
            return true;
        } else if (i2 == 390) {
            synchronized (this) {
                this.dirtyFlags |= 2097152L;
            }
            return true;
        } else if (i2 == 375) {
            synchronized (this) {
                this.dirtyFlags |= 4194304L;
            }
            return true;
        } else if (i2 == 377) {
            synchronized (this) {
                this.dirtyFlags |= 8388608L;
            }
            return true;
        } else if (i2 == 387) {
            synchronized (this) {
                this.dirtyFlags |= 16777216L;
            }
            return true;
        } else if (i2 == 368) {
            synchronized (this) {
                this.dirtyFlags |= 33554432L;
            }
            return true;
        } else if (i2 == 175) {
            synchronized (this) {
                this.dirtyFlags |= 100663296L;
            }
            return true;
        } else if (i2 == 176) {
            synchronized (this) {
                this.dirtyFlags |= 134217728L;
            }
            return true;
        } else if (i2 == 16) {
            synchronized (this) {
                this.dirtyFlags |= 268435456L;
            }
            return true;
        } else if (i2 == 15) {
            synchronized (this) {
                this.dirtyFlags |= 536870912L;
            }
            return true;
        } else if (i2 == 667) {
            synchronized (this) {
                this.dirtyFlags |= 1073741824L;
            }
            return true;
        } else if (i2 == 144) {
            synchronized (this) {
                this.dirtyFlags |= 2147483648L;
            }
            return true;
        } else if (i2 == 300) {
            synchronized (this) {
                this.dirtyFlags |= 4294967296L;
            }
            return true;
        } else if (i2 == 274) {
            synchronized (this) {
                this.dirtyFlags |= 8589934592L;
            }
            return true;
        } else if (i2 != 892) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 17179869184L;
            }
            return true;
        }
    }
}
