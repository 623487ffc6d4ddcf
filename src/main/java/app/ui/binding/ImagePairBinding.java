/*
 * Abstract base holding a left and a right ImageView and a ScoreTableAdapter variable. The
 * concrete binding implements setScoreTableAdapter and uses the one observable slot reserved by
 * the 1 passed upward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import usage.ScoreTableAdapter;

public abstract class ImagePairBinding extends ViewDataBinding {

    public static final int UNSET = 0;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public ScoreTableAdapter item;

    public ImagePairBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, ImageView imageView2) {
        super(bindingComponent, view, 1);
        this.leftImage = imageView;
        this.rightImage = imageView2;
    }

    public abstract void setScoreTableAdapter(ScoreTableAdapter scoreTableAdapter);
}
