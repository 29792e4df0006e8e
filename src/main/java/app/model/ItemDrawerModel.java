/*
 * Immutable navigation drawer entry made of a string resource id, an icon resource id and an
 * action enum. The nested Companion builds the fixed list of entries, and the static getItems
 * forwards to it. Equality and hashing cover all three fields.
 */
package app.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.resources.IconRes;
import app.resources.StringRes;

public final class ItemDrawerModel {
    /**
     * Single shared Companion instance. Its public constructor takes a DefaultConstructorMarker
     * and delegates to the private one.
     */
    public static final ItemDrawerModel.Companion Companion = new ItemDrawerModel.Companion(null);
    private final int textResId;
    private final int iconResId;
    private final ItemDrawerModel.ItemDrawerAction actionType;


    public ItemDrawerModel(int textResId, int iconResId, ItemDrawerAction actionType) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        this.textResId = textResId;
        this.iconResId = iconResId;
        this.actionType = actionType;
    }


    /**
     * Each call builds a new array and a new list; nothing is cached.
     */
    public static final List<ItemDrawerModel> getItems() {
        return Companion.getItems();
    }

    public final ItemDrawerModel.ItemDrawerAction getActionType() {
        return this.actionType;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTextResId() {
        return this.textResId;
    }

    @Override
    public String toString() {
        int textResId = this.textResId;
        int iconResId = this.iconResId;
        ItemDrawerModel.ItemDrawerAction actionType = this.actionType;
        return "ItemDrawerModel(textResId=" + textResId + ", iconResId=" + iconResId + ", actionType=" + actionType + ")";
    }

    @Override
    public int hashCode() {
        return (this.textResId * 31 + this.iconResId) * 31 + this.actionType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemDrawerModel) {
                ItemDrawerModel that = (ItemDrawerModel)other;
                // actionType is compared with ==, which for enum constants is the same as value
                // equality.
                if (this.textResId == that.textResId && this.iconResId == that.iconResId && this.actionType == that.actionType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The list built by the Companion holds only SHARE, FEEDBACK and PRIVACY_POLICY from these
     * constants.
     */
    public static enum ItemDrawerAction {
        BOOST,
        BATTERY,
        CLEAN,
        CPU,
        SHARE,
        APP_MANAGER,
        FEEDBACK,
        PRIVACY_POLICY;

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<ItemDrawerModel> getItems() {
            // The returned list keeps this order: share, feedback, privacy policy. Each entry
            // pairs the matching StringRes and IconRes ids with its action.
            ItemDrawerModel[] items = new ItemDrawerModel[]{new ItemDrawerModel(StringRes.share, IconRes.share, ItemDrawerModel.ItemDrawerAction.SHARE), new ItemDrawerModel(StringRes.feedback, IconRes.feedback, ItemDrawerModel.ItemDrawerAction.FEEDBACK), new ItemDrawerModel(StringRes.privacyPolicy, IconRes.privacyPolicy, ItemDrawerModel.ItemDrawerAction.PRIVACY_POLICY)};
            // Kotlin's listOf over an array wraps it as a fixed-size list, so callers cannot add
            // or remove entries.
            return CollectionsKt.listOf(items);
        }

        private Companion() {
        }

    }
}
