package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import K5.FormState;

/**
 * Shows a form state's title and a green or grey check icon depending on its visible flag.
 */
public final class ItemIconBinding2 extends LabeledItemBinding {
    public long mDirtyFlags;

    public ItemIconBinding2(N1.d_2 bindingComponent, View view, ImageView iconView, TextView labelText) {
        super(bindingComponent, view, iconView, labelText);
    }

    @Override
    public final void d() {
        Drawable drawable;
        long dirtyFlags;
        String labelValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FormState formState = this.item;
        // 15 covers bits 1, 2, 4 and the full-rebind bit 8.
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 1, 4 (field 512) and 8.
            if ((dirtyFlags & 13) == 0 || formState == null) {
                labelValue = null;
            } else {
                labelValue = formState.title;
            }
            // 11 is bits 1, 2 (field 729) and 8; a missing item shows the grey icon.
            if ((dirtyFlags & 11) != 0) {
                boolean visible = formState != null ? formState.visible : false;
                if ((dirtyFlags & 11) != 0) {
                    // Bits 16 and 32 lie above all masks tested, so they affect no view write.
                    dirtyFlags = visible ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                drawable = visible ? N7.d_2.c(this.iconView.getContext(), R.drawable.ic_check_green) : N7.d_2.c(this.iconView.getContext(), R.drawable.ic_check_grey);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            labelValue = null;
        }
        if ((dirtyFlags & 13) != 0) {
            O1.h_2.e(this.labelText, labelValue);
        }
        if ((dirtyFlags & 11) != 0) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void v() {
        synchronized (this) {
            // Bit 8 forces both views to be written on the next pass.
            this.mDirtyFlags = 8L;
        }
        z();
    }

    @Override
    public final boolean y(int localFieldId, int fieldId, N1.g_2 sender) {
        if (localFieldId != 0) {
            return false;
        }
        FormState formState = (FormState) sender;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 729) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId != 512) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean B(Object obj) {
        setItem((FormState) obj);
        return true;
    }

    @Override
    public final void setItem(FormState formState) {
        C(0, formState);
        this.item = formState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        a(997);
        z();
    }
}
