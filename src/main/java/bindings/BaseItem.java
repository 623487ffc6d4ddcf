package bindings;

import androidx.databinding.BaseObservable;

/** Base of the observable list items that a row binding shows. */
public class BaseItem extends BaseObservable {
}
