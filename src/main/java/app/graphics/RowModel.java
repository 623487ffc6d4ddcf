package app.graphics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.account.AccountViewModel;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.config.service.Brand;
import app.home.HomeCardItem;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import service.AccountStore;

/** Model of a simple home card row: the discover card's links, on the selected account's details. */
public class RowModel extends HomeCardItem {
    @SuppressWarnings("unchecked")
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties = new kotlin.reflect.KProperty[1];
    /** The selected account's details have loaded. */
    public final AccountViewModel.Value<Boolean> flagDelegate = (property, owner) -> getDetails() != null;
    public final StringResolver strings;
    public final AccountStore accountStore;
    private final MoveServiceApi accounts;

    public RowModel(StringResolver strings, MoveServiceApi accounts) {
        this.strings = strings;
        this.accounts = accounts;
        this.accountStore = new AccountStore(accounts);
    }

    /** The selected account's details, with their program flags. */
    public AccountDetails getDetails() {
        Account2 account = accounts.getCurrentAccount();
        AccountDetails details = account != null ? account.utility : null;
        if (details != null) details.applyProgramFlags();
        return details;
    }

    /** Opens a link in the browser. */
    public static void openLink(View view, String url) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The brands' cases in the card's link choices (secure site, terms). */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$config$Brand = new int[Brand.values().length];

        static {
            $SwitchMap$config$Brand[Brand.BGE.ordinal()] = 1;
            $SwitchMap$config$Brand[Brand.DPL.ordinal()] = 2;
            $SwitchMap$config$Brand[Brand.ACE.ordinal()] = 3;
            $SwitchMap$config$Brand[Brand.PEPCO.ordinal()] = 4;
        }
    }
}
