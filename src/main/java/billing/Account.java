package billing;

import java.util.ArrayList;

import app.billing3.Account2;
import app.billing3.Holder;
import app.config.service.Brand;

/** The current account as the usage card reads it: number, brand and premises (from its holders' premises). */
public final class Account {
    public final String accountNumber;
    public final ArrayList<Premise> premises = new ArrayList<>();
    private final Brand brand;

    public Account(Account2 account) {
        accountNumber = account.getAccountNumber();
        brand = account.getProvider();
        if (account.holders != null)
            for (Object item : account.holders) {
                Holder.Premise source = ((Holder) item).premise;
                if (source == null) continue;
                Premise premise = new Premise();
                premise.address = new Premise.Address();
                if (source.location != null) {
                    premise.address.region = new Premise.Address.Region();
                    premise.address.region.code = source.location.state;
                }
                premises.add(premise);
            }
    }

    public Brand getBrand() {
        return brand;
    }
}
