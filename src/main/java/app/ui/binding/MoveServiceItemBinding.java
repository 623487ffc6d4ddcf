/*
 * Abstract binding that holds the views of one move-service row, a checkbox, nine text views and
 * eight image views, plus a MoveServiceState variable that a subclass binds through
 * setMoveService.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a checkbox, text labels and images for a move service item.
 */
public abstract class MoveServiceItemBinding extends ViewDataBinding {

        public static final int VIEW_TYPE_DEFAULT = 0;

        // variables
        public MoveServiceState moveService;

        /**
         * Parameters alternate between images and texts in an order that differs from the field
         * declarations; since many share a type, two passed in swapped order still compile and
         * land in the wrong fields.
         */
        public MoveServiceItemBinding(DataBindingComponent component, View root, CheckBox checkBox,
                                      ImageView imageOne, ImageView imageTwo, TextView textOne,
                                      TextView textTwo, ImageView imageThree,
                                      TextView textThree, ImageView imageFour,
                                      TextView textFour, TextView textFive,
                                      ImageView imageFive, TextView textSix, ImageView imageSix,
                                      TextView textSeven, ImageView imageSeven,
                                      TextView textEight,
                                      ImageView imageEight, TextView textNine) {
                // One local field slot is reserved, so a subclass can observe one object for
                // property changes.
                super(component, root, 1);

                // views
                this.checkBox = checkBox;
                this.imageOne = imageOne;
                this.imageTwo = imageTwo;
                this.textOne = textOne;
                this.textTwo = textTwo;
                this.imageThree = imageThree;
                this.textThree = textThree;
                this.imageFour = imageFour;
                this.textFour = textFour;
                this.textFive = textFive;
                this.imageFive = imageFive;
                this.textSix = textSix;
                this.imageSix = imageSix;
                this.textSeven = textSeven;
                this.imageSeven = imageSeven;
                this.textEight = textEight;
                this.imageEight = imageEight;
                this.textNine = textNine;
        }

        // views
        public final CheckBox checkBox;

        public final ImageView imageOne;

        public final TextView textOne;

        public final ImageView imageTwo;

        public final TextView textTwo;

        public final ImageView imageThree;

        public final TextView textThree;

        public final ImageView imageFour;

        public final TextView textFour;

        public final TextView textFive;

        public final ImageView imageFive;

        public final TextView textSix;

        public final ImageView imageSix;

        public final TextView textSeven;

        public final ImageView imageSeven;

        public final TextView textEight;

        public final ImageView imageEight;

        public final TextView textNine;

        /**
         * The abstract setter leaves storing the value and scheduling a rebind to the subclass.
         */
        public abstract void setMoveService(MoveServiceState moveService);
}
