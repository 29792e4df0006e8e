/*
 * Defines the battery-saving presets, each with a label, an icon and a fixed list of restrictions.
 * For normal, medium and full, weight and description come from that list. custom keeps an empty
 * list and instead reads its score and selected ids from BatteryModeManager, with a fixed
 * description text.
 */
package battery.restriction;

import android.content.Context;

import app.resources.IconRes;
import app.resources.StringRes;
import app.ui.BatteryModeManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public enum RestrictionPreset {
    /**
     * Weight 35: Bluetooth 20 plus NetworkOverload 15. medium adds BackgroundProcess for 50.
     */
    normal(StringRes.modeNormal, IconRes.modeNormal, CollectionsKt.listOf(new RestrictionType[]{RestrictionType.Bluetooth, RestrictionType.NetworkOverload})),
    medium(StringRes.modeMedium, IconRes.modeMedium, CollectionsKt.listOf(new RestrictionType[]{RestrictionType.Bluetooth, RestrictionType.BackgroundProcess, RestrictionType.NetworkOverload})),
    /**
     * Takes every RestrictionType in declaration order, so a newly added type joins full
     * automatically. Its current weight is 20+20+15+15 = 70.
     */
    full(StringRes.modeFull, IconRes.modeFull, ArraysKt.toList(RestrictionType.values())),
    /**
     * Never read directly, because each accessor handles custom separately.
     */
    custom(StringRes.modeCustom, IconRes.modeCustom, CollectionsKt.emptyList());

    private final int iconRes;
    private final int labelRes;
    private final List restrictions;

    RestrictionPreset(int labelRes, int iconRes, List restrictions) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.restrictions = restrictions;
    }

    /**
     * Sums the weights of the preset's list. For custom it returns the stored score and does not
     * sum.
     */
    public final int getTotalWeight() {
        if (this == custom) {
            return BatteryModeManager.INSTANCE.getCustomModeScore();
        }
        List<RestrictionType> list = this.restrictions;
        int totalWeight = 0;
        for (RestrictionType type : list) {
            totalWeight = totalWeight + type.getWeight();
        }
        return totalWeight;
    }

    public final String describe(Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        if (this == custom) {
            string = context.getString(StringRes.modeCustomText);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge\u2026de_custom_text)\n        }");
        } else {
            // Joins the label strings with ", ", no prefix or suffix. A limit of -1 means no
            // truncation, so the "..." is never appended.
            string = CollectionsKt.joinToString(this.restrictions, ", ", "", "", -1, "...", new Function1() {
                @Override
                public Object invoke(Object it) {
                    RestrictionType type = (RestrictionType) it;
                    Intrinsics.checkNotNullParameter(type, "it");
                    String string = context.getString(type.getLabelRes());
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(it.action)");
                    return string;
                }
            });
        }
        return string;
    }

    /**
     * Non-custom presets return their stored list. custom builds a new list in RestrictionType
     * declaration order, whatever order the stored ids have.
     */
    public final List getRestrictions() {
        List batteryItems;
        if (this != custom) {
            batteryItems = this.restrictions;
        } else {
            List customModeIds = BatteryModeManager.INSTANCE.getCustomModeItems();
            RestrictionType[] restrictionTypes = RestrictionType.values();
            ArrayList filteredRestrictions = new ArrayList<>();
            for (RestrictionType restrictionType : restrictionTypes) {
                if (customModeIds.contains(restrictionType.getId())) {
                    filteredRestrictions.add(restrictionType);
                }
            }
            batteryItems = filteredRestrictions;
        }
        return batteryItems;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
