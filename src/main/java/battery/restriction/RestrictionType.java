/*
 * Lists the battery restrictions, each with a stored id, a weight summed by presets and a label
 * string resource.
 */
package battery.restriction;

import app.resources.StringRes;

public enum RestrictionType {
    WIFI(0, 20, StringRes.wifiAction),

    Bluetooth(2, 20, StringRes.bluetoothAction),

    BackgroundProcess(3, 15, StringRes.backgroundProcessAction),

    NetworkOverload(4, 15, StringRes.networkOverloadAction);

    private final int labelRes;

    /**
     * Differs from the ordinal (Bluetooth is ordinal 1 but id 2), so matching stored custom-mode
     * ids must use getId.
     */
    private final int id;

    private final int weight;

     RestrictionType(int id, int weight, int labelRes) {
        this.id = id;
        this.weight = weight;
        this.labelRes = labelRes;
    }

    public final int getId() {
        return this.id;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
