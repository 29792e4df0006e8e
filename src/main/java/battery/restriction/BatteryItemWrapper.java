/*
 * Pairs a RestrictionType with a mutable selection flag, and equality covers both.
 * Companion.createAllItems builds one wrapper per RestrictionType in declaration order. Each
 * wrapper is preselected when BatteryModeManager's stored custom-mode ids contain that type's id.
 */
package battery.restriction;

import app.ui.BatteryModeManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BatteryItemWrapper {
    public static final Companion Companion = new Companion(null);
    private final RestrictionType item;
    /**
     * Part of equals and hashCode, so toggling it changes the hash of a wrapper already stored in
     * a hash-based collection.
     */
    private boolean selected;

    public BatteryItemWrapper(RestrictionType item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final RestrictionType getItem() {
        return this.item;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryItemWrapper)) {
            return false;
        }
        BatteryItemWrapper batteryItemWrapper = (BatteryItemWrapper) other;
        // Enum constants are singletons, so reference comparison is enough.
        if (this.item != batteryItemWrapper.item) {
            return false;
        }
        return this.selected == batteryItemWrapper.selected;
    }

    @Override
    public int hashCode() {
        // Result is item.hashCode() * 31 + (selected ? 1 : 0). Two wrappers of the same type
        // differ by exactly 1.
        int hashCode = this.item.hashCode() * 31;
        boolean isSelected = this.selected;
        int selectedHash = 0;
        if (isSelected) {
            selectedHash = 1;
        }
        return hashCode + selectedHash;
    }

    @Override
    public String toString() {
        RestrictionType restrictionType = this.item;
        boolean isSelected = this.selected;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("BatteryItemWrapper(item=");
        sb2.append(restrictionType);
        sb2.append(", selected=");
        sb2.append(isSelected);
        sb2.append(")");
        return sb2.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List createAllItems() {
            RestrictionType[] values = RestrictionType.values();
            List arrayList = new ArrayList(values.length);
            List customModeIds = BatteryModeManager.INSTANCE.getCustomModeItems();
            for (RestrictionType type : values) {
                // The int id is boxed before contains, so it matches only Integer entries in the
                // stored list.
                boolean selected = customModeIds.contains(type.getId());
                BatteryItemWrapper wrapper = new BatteryItemWrapper(type, selected);
                arrayList.add(wrapper);
            }
            return arrayList;
        }

        private Companion() {
        }
    }
}
