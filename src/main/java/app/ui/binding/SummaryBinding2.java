/*
 * Binding for a layout whose views are all found by id: a subtitle, a module text block, an image,
 * a title, a detail, a note, an address list and a spacer. It pushes no values to any of them. Its
 * variable is typed as UnauthMoveViewModel. Its dirty bits only mark a pending pass: 0x1 comes
 * from a whole-model change notification and 0x2 from invalidateAll, and executeBindings clears
 * both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.move.ui.UnauthMoveViewModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class SummaryBinding2 extends ListBinding {

    public long dirtyFlags;
    /**
     * Maps layout ids to slots 1–8; slot 0 is the root container, found by its binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_subtitle, 1);
        VIEW_IDS.put(R.id.cl_module_text, 2);
        VIEW_IDS.put(R.id.iv_module, 3);
        VIEW_IDS.put(R.id.tv_module_title, 4);
        VIEW_IDS.put(R.id.tv_module_detail, 5);
        VIEW_IDS.put(R.id.tv_module_note, 6);
        VIEW_IDS.put(R.id.rv_address_list, 7);
        VIEW_IDS.put(R.id.nickname_bottom_space, 8);
    }

    public SummaryBinding2(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private SummaryBinding2(DataBindingComponent bindingComponent, View view, Object[] obj) {
        // The address list in slot 7 is passed to the ListBinding parent.
        super(bindingComponent, view, (RecyclerView)obj[7]);
        dirtyFlags = -1L;
        TextView moduleTitle = (TextView)obj[4];
        ImageView imageView = (ImageView)obj[3];
        TextView moduleDetail = (TextView)obj[5];
        TextView moduleNote = (TextView)obj[6];
        ConstraintLayout clModuleText = (ConstraintLayout)obj[2];
        TextView tvSubitle = (TextView)obj[1];
        Space spcModule = (Space)obj[8];
        ConstraintLayout clContainer = (ConstraintLayout)obj[0];
        // Clears the root's binding tag, then tags the root view with this binding.
        clContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Casts the value to UnauthMoveViewModel and returns true without storing or observing it; a
     * value of another type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean flag = true;
        UnauthMoveViewModel unauthmoveviewmodel = (UnauthMoveViewModel)obj;
        return flag;
    }

    /**
     * True until executeBindings has cleared the bits left by the constructor or by a change
     * notification.
     */
    @Override
    public final boolean hasPendingBindings() {
        boolean flag = false;
        synchronized (this) {
            long l = dirtyFlags;
            boolean flag2;
            if (l != 0L) {
                flag2 = true;
            } else {
                flag2 = flag;
            }
            flag = flag2;
            return flag;

        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 makes hasPendingBindings return true until the next executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only property id 0 on slot 0 sets bit 0x1 and returns true; every other id returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            default:
                return false;

            case 0:
                UnauthMoveViewModel unauthmoveviewmodel = (UnauthMoveViewModel)obj;
                switch (j) {
                    default:
                        return false;

                    case 0:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 1L;
                        }
                        flag = true;
                        break;
                }
                return flag;
        }
    }

    /**
     * Writes nothing to views. Clearing the bits is what lets hasPendingBindings return false
     * after a pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
