/*
 * List item that wraps one UsageTool and copies its type, for the usage tools list.
 */
package usage;

import bindings.BaseItem;

import app.billing3.UsageTool;

public final class UsageToolItem extends BaseItem {
    public enum Id { GalbeRel, Tips, SES, SmartEnergyRewards, HomeProfile, EnergyPricing, EnergyWise, PowerManagement }

    public final UsageTool data;
    public final Id type;

    public UsageToolItem(UsageTool usageTool) {
        this.data = usageTool;
        this.type = usageTool.type;
    }
}
