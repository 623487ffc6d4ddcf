package list;

import androidx.databinding.BaseObservable;

/** The spacer row at the end of the account activity list (account_activity_space_list_item); it binds nothing. */
public final class FooterListItem extends BaseObservable {
}
