package app.list;

import androidx.databinding.BaseObservable;

/** The "view more" footer row of the account activity list (account_activity_view_more_list_item). */
public final class ViewMoreListItem extends BaseObservable {
    public final ViewMoreItem viewMoreItem;

    public ViewMoreListItem(ViewMoreItem viewMoreItem) {
        this.viewMoreItem = viewMoreItem;
    }

    /** What a click on the footer does. */
    public static final class ViewMoreItem {
        public final ViewMoreClickListener clickListener;

        public ViewMoreItem(ViewMoreClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
