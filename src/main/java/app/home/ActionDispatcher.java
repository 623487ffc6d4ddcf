package app.home;

/**
 * One card of the home list: its type (the ordinal is the adapter's view type), its model and the
 * listener its actions go to. Cards override the hooks they need.
 */
public abstract class ActionDispatcher<M> {
    public enum ActionType { None, Bill, Upgrade, Appointment, TeachEdit, Prepaid, Pay, Usage, SmartRewards, Offer, Outage, Notice, Banner, News, Discover, AccountInformation }

    public interface ActionListener { void onAction(ActionType actionType, Object data); }
    public interface ComponentControllerInterface extends ActionListener { }

    public ActionType type = ActionType.None;
    public M model;
    public ActionListener listener;

    /** The default card order when the customer has saved none. */
    public static ActionType[] defaultTypes() {
        return new ActionType[] { ActionType.Pay, ActionType.Usage, ActionType.Outage, ActionType.Notice, ActionType.Discover, ActionType.AccountInformation };
    }

    public static ActionType[] defaultItems() { return defaultTypes(); }

    /** A card's model; cards that keep it under another name override getState. */
    public Object getModel() { return getState(); }
    public Object getState() { return model; }
    public Object getViewModel() { return getModel(); }

    public void setListener(ActionListener listener) {
        this.listener = listener;
        if (getModel() instanceof HomeCardItem) ((HomeCardItem) getModel()).listener = listener;
    }

    public void register(ActionListener listener) { setListener(listener); }
    public void load(boolean loading) { }
    public void refresh(boolean force) { load(force); }
    public void refresh() { refresh(false); }
    public void hide() { }
    public void show(boolean animated) { }
    public void setExpanded(boolean expanded) { if (expanded) show(false); else hide(); }
}
