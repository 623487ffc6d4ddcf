package iframe;

import app.service.AccountInfo;
import items.ContentItem;

/** State of the hosted payment-method form: who, which item, which kind, and how the result is kept. */
public final class IFrameState extends ContentItem {
    public AccountInfo accountInfo;
    public String customerId;
    public String walletItemId;
    public String paymentType;
    public boolean isEditing;
    public boolean saveToWallet;
    public boolean emptyWallet;
}
