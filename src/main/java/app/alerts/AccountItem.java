package app.alerts;

import app.databinding.BindableItem;
import app.storage.room.Notification2;

/**
 * Wraps one Notification2 for the list row binding.
 */
public final class AccountItem extends BindableItem {
    public Notification2 account;
}
