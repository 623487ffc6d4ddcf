/*
 * Wraps one stored notification record as an observable row item for data binding.
 */
package app.alerts;

import androidx.databinding.BaseObservable;
import app.storage.room.Notification2;

public final class AccountItem extends BaseObservable {
    public Notification2 account;
}
