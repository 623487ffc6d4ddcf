/*
 * Contract for saving usernames and looking one up by exact name.
 */
package app.storage.room;

public interface UsernameDao {

    void insert(Username... usernames);

    Username findByUserName(String userName);
}
