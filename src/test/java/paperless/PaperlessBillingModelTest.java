package paperless;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.AccountDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paperless selection: only eligible accounts count, and "changed" means a selection differs from the enrollment. */
@RunWith(RobolectricTestRunner.class)
public class PaperlessBillingModelTest {
    private static BillLine line(boolean paperless, boolean eligible) {
        AccountDetails account = new AccountDetails();
        account.paperless = paperless;
        account.paperlessEligible = eligible;
        return new BillLine(account);
    }

    @Test
    public void selectAllEnrollsEveryEligibleAccountOnly() {
        PaperlessBillingModel model = new PaperlessBillingModel();
        BillLine eligible = line(false, true);
        BillLine ineligible = line(false, false);
        model.bills.clear();
        model.bills.add(eligible);
        model.bills.add(ineligible);
        assertFalse(model.hasChanges());
        assertFalse(model.isAllPaperless());
        model.selectAll(true);
        assertTrue(eligible.selected);
        assertFalse(ineligible.selected);
        assertTrue(model.isAllPaperless());
        assertTrue(model.hasChanges());
    }
}
