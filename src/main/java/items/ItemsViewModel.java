package items;

import java.util.ArrayList;
import java.util.List;

import app.billing3.Reference2;
import app.service.MoveServiceApi;
import app.service.SessionApi;

/** The energy tips list of the current premise; loading and loaded follow the tips request. */
public class ItemsViewModel extends base.BaseViewModel {
    public List<Reference2> items = new ArrayList<>();
    public boolean loaded;
    public boolean loading;
    public MoveServiceApi moveService;
    public SessionApi sessionApi;

    public final boolean hasItems() {
        return items != null && !items.isEmpty();
    }
}
