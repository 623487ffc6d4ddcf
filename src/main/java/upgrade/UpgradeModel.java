package upgrade;

import rows.TitledModel;

/** Model of the home card asking to upgrade the device's system. */
public class UpgradeModel extends TitledModel {
}
