package app.home;

import android.view.View;

import androidx.databinding.BaseObservable;

/** A section header row of the account activity list (account_activity_header_list_item). */
public final class HeaderListItem extends BaseObservable {
    public final Header header;

    public HeaderListItem(Header header) {
        this.header = header;
    }

    /** The header's title, subtitle, whether the title shows, and what a click on it does. */
    public static final class Header {
        public final String titleText;
        public final String subTitleText;
        public final boolean visible;
        public final View.OnClickListener listener;

        public Header(String titleText, String subTitleText, boolean visible, View.OnClickListener listener) {
            this.titleText = titleText;
            this.subTitleText = subTitleText;
            this.visible = visible;
            this.listener = listener;
        }
    }
}
