package bills;

import app.account.ObservableViewModel;
import app.billing3.Account2;

import java.util.ArrayList;
import java.util.List;

/** Account setup: the loaded accounts, and those without a utility that still have to be linked one by one. */
public class BillModel extends ObservableViewModel {
    /** Links one account; the runnable runs when that account is done. */
    public interface LinkService {
        void submit(Account2 account, int index, SubmitRunnable done);
    }

    public List<Account2> accounts = new ArrayList<>();
    public final ArrayList<Account2> unlinked = new ArrayList<>();
    public boolean needsLinking;
    public boolean setupComplete;
    public LinkService service;

    public void completeSetup() {
        needsLinking = false;
        setupComplete = true;
        notifyFieldChanged(480);
    }
}
