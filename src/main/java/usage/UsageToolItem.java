package usage;

import bindings.BaseItem;

import app.billing3.UsageTool;

/**
 * Wraps one UsageTool as a list item and keeps the tool by reference.
 */
public final class UsageToolItem extends BaseItem {
    public final UsageTool data;

    public UsageToolItem(UsageTool usageTool) {
        this.data = usageTool;
    }
}
