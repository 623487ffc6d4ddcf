/*
 * Abstract binding holder for a layout with two ImageViews, two TextViews, a RecyclerView and a
 * ConstraintLayout, driven by a ProfileModel whose setter subclasses supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import models.ProfileModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final ImageView thumbnail;

    public ProfileModel model;

    public final TextView nameText;

    public final TextView descriptionText;

    public final RecyclerView itemList;

    public final ConstraintLayout rootLayout;

    public abstract void setModel(ProfileModel profileModel);

    /**
     * Views are stored by position: the first ImageView becomes avatar, the second thumbnail, then
     * nameText, descriptionText, itemList and rootLayout. The 1 passed to ViewDataBinding reserves
     * one observable slot.
     */
    public ProfileBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, 1);
        this.avatar = imageView;
        this.thumbnail = imageView2;
        this.nameText = textView;
        this.descriptionText = textView2;
        this.itemList = recyclerView;
        this.rootLayout = constraintLayout;
    }
}
