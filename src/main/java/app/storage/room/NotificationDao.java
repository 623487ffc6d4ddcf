/*
 * Contract for storing notifications and reading them back filtered by account number.
 */
package app.storage.room;

import java.util.ArrayList;

public interface NotificationDao {

   public abstract void insert(Notification2... notifications);

   public abstract ArrayList loadForAccounts(String[] accountNumbers);
}
