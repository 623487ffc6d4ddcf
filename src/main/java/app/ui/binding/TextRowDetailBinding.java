/*
 * Fills one account row from the AccountDetails of a RowModel: the account number, service and
 * mailing addresses with their hint views, and a status line picked from three string formats by
 * which addresses exist. setVariable and onFieldChange mark bits in dirtyFlags under the lock and
 * request a rebind; executeBindings clears them and recomputes each value only when its mask
 * overlaps. Bit 128 from invalidateAll and bit 1 from a new or wholly changed model are in every
 * mask, so either one refreshes all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.graphics.RowModel;
import app.base.Environments;
import app.billing3.AccountDetails;
import app.binding.SegmentedControlUtils;
import app.service.StringResolver;

import com.draratix.mobile.R;

/**
 * Binds one text row to an RowModel, tracking which derived fields need refreshing
 * through bits in dirtyFlags.
 */
public final class TextRowDetailBinding extends TextRowBinding2 {

    /**
     * Slots 7 to 11 of the 12-slot mapBindings array are found by view id; none of those views is
     * kept as a field.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set so the first pass rebinds everything; invalidateAll() then narrows it to 128.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdToIndex.put(R.id.topLayout, 7);
        viewIdToIndex.put(R.id.titleText, 8);
        viewIdToIndex.put(R.id.subtitleText, 9);
        viewIdToIndex.put(R.id.rightText, 10);
        viewIdToIndex.put(R.id.separatorBottom, 11);
    }

    public TextRowDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects all twelve slots before the private constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdToIndex));
    }

    // Receives the mapped views once so they can be handed to the superclass constructor.
    private TextRowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 1 to 6 are tagged views handed to the superclass; slot 0 is the FrameLayout root
        // whose tag is cleared below.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);

        // Clears the tags that located these views; the views found by id keep theirs.
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.primaryText.setTag(null);
        this.primaryHint.setTag(null);
        this.secondaryText.setTag(null);
        this.secondaryHint.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);

        // Attaches the binding to root before invalidateAll() schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {

        // Treats obj as a RowModel for any variableId; a value of another type throws
        // ClassCastException before any state changes.
        RowModel status = (RowModel) obj;
        // Moves the slot 0 observer onto the new model so its property notifications reach
        // onFieldChange.
        this.updateRegistration(0, status);
        this.status = status;
        synchronized (this) {
            // Bit 1 is in every mask below, so a new model refreshes every text and visibility.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(997);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {

        long localDirty;
        synchronized (this) {
            localDirty = this.dirtyFlags;
            // Clearing under the lock means notifications that arrive mid-pass set bits for the
            // next pass.
            this.dirtyFlags = 0L;
        }

        RowModel currentStatus = this.status;

        // Values stay null or false when their mask is clear; the setters below test the same
        // masks, so those defaults are never written.
        String detailLabel = null, primaryVal = null, secondaryVal = null;
        boolean hasSecondary = false, hasPrimary = false;
        String statusLabel = null;

        // 255 covers bits 1 to 128; with none set, nothing below is computed or written.
        if ((localDirty & 255L) != 0L) {

            // Mask 145 (bits 1, 16, 128): serviceAddress becomes the primary text, with an empty
            // string when the details or the address are null; a null RowModel leaves it null.
            if ((localDirty & 145L) != 0L) {
                if (currentStatus != null) {
                    AccountDetails details = currentStatus.getDetails();
                    if (details != null)
                        primaryVal = details.serviceAddress;
                    if (primaryVal == null)
                        primaryVal = "";
                }
            }

            // Mask 161 (bits 1, 32, 128): the secondary views show only when a mailing address
            // exists.
            if ((localDirty & 161L) != 0L) {
                if (currentStatus != null) {
                    AccountDetails details = currentStatus.getDetails();
                    hasSecondary = details != null && details.mailingAddress != null;
                }
            }

            // Mask 133 (bits 1, 4, 128): the account number, left null when the details are
            // missing.
            if ((localDirty & 133L) != 0L) {
                if (currentStatus != null) {
                    AccountDetails details = currentStatus.getDetails();
                    if (details != null)
                        detailLabel = details.accountNumber;
                }
            }

            // Mask 193 (bits 1, 64, 128): mailingAddress, with an empty string when the details or
            // the address are null.
            if ((localDirty & 193L) != 0L) {
                if (currentStatus != null) {
                    AccountDetails details = currentStatus.getDetails();
                    if (details != null)
                        secondaryVal = details.mailingAddress;
                    if (secondaryVal == null)
                        secondaryVal = "";
                }
            }

            // Mask 137 (bits 1, 8, 128): the primary views show only when a service address
            // exists.
            if ((localDirty & 137L) != 0L) {
                if (currentStatus != null) {
                    AccountDetails details = currentStatus.getDetails();
                    hasPrimary = details != null && details.serviceAddress != null;
                }
            }

            // Mask 131 (bits 1, 2, 128) builds the status line, passing the PROD environment's
            // display name to every format. Example: service address set and mailing address null
            // skip the all format and take the last format; both null give an empty string.
            if ((localDirty & 131L) != 0L) {
                if (currentStatus != null) {

                    AccountDetails details = currentStatus.getDetails();
                    String primaryLabel = details != null ? details.serviceAddress : null;

                    StringResolver resolver = currentStatus.strings;

                    if (primaryLabel != null) {

                        AccountDetails d2 = currentStatus.getDetails();
                        if (d2 != null && d2.mailingAddress != null)
                            statusLabel = resolver.resolve(R.string.debt_amount__format_all_placeholder,
                                    Environments.PROD_ENVIRONMENT.displayName);
                    }

                    // Reached when the service address or the mailing address is missing.
                    if (statusLabel == null) {

                        AccountDetails d3 = currentStatus.getDetails();
                        if (d3 != null && d3.serviceAddress != null)
                            statusLabel = resolver.resolve(R.string.debt_amount__format_last_placeholder,
                                    Environments.PROD_ENVIRONMENT.displayName);

                        else {

                            AccountDetails d4 = currentStatus.getDetails();
                            String secLabel = d4 != null ? d4.mailingAddress : null;

                            // Only the mailing address exists here, so the total format applies.
                            if (secLabel != null)
                                statusLabel = resolver.resolve(R.string.debt_amount__format_total_placeholder,
                                        Environments.PROD_ENVIRONMENT.displayName);
                            else
                                statusLabel = "";
                        }
                    }
                }
            }
        }

        if ((131L & localDirty) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }

        if ((133L & localDirty) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, detailLabel);
        }

        if ((145L & localDirty) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, primaryVal);
        }

        if ((137L & localDirty) != 0L) {
            // The value and its hint share one visibility, so a missing address hides both.
            SegmentedControlUtils.setVisibleIf(this.primaryText, hasPrimary);

            SegmentedControlUtils.setVisibleIf(this.primaryHint, hasPrimary);
        }

        if ((193L & localDirty) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryVal);
        }

        if ((161L & localDirty) != 0L) {

            SegmentedControlUtils.setVisibleIf(this.secondaryText, hasSecondary);

            SegmentedControlUtils.setVisibleIf(this.secondaryHint, hasSecondary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 128, which every mask includes, so one full pass
            // follows.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int bitUpdate) {
        // Only slot 0 is registered; any other field id or property id returns false, so no rebind
        // is requested.
        switch (fieldId) {

            case 0 -> {

                RowModel statusRef = (RowModel) observable;

                // bitUpdate 0 signals a whole-model change, and bit 1 refreshes everything.
                if (bitUpdate == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;

                } else if (bitUpdate == 364) {
                    synchronized (this) {
                        // Bit 2 reaches only the status mask 131.
                        this.dirtyFlags |= 2L;
                    }

                    return true;

                } else if (bitUpdate == 17) {
                    synchronized (this) {
                        // Bit 4 reaches only the account number mask 133.
                        this.dirtyFlags |= 4L;
                    }

                    return true;

                } else if (bitUpdate == 283) {
                    synchronized (this) {
                        // 24 is bits 8 and 16, so the primary visibility and the primary text
                        // refresh together.
                        this.dirtyFlags |= 24L;
                    }

                    return true;

                } else if (bitUpdate == 360) {
                    synchronized (this) {
                        // 96 is bits 32 and 64, the secondary visibility and the secondary text.
                        this.dirtyFlags |= 96L;
                    }

                    return true;
                }
            }
        }

        return false;
    }
}
