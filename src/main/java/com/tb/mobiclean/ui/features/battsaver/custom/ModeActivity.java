/*
 * Lets the user pick the items that make up the custom battery mode from a RecyclerView list. Both
 * the Done button and the back key save the ids of the selected items to BatteryModeManager and
 * close the activity.
 */
package com.tb.mobiclean.ui.features.battsaver.custom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tb.mobiclean.ui.features.ViewBindingActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.BatteryModeManager;

import app.ui.ModeItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import battery.restriction.BatteryItemWrapper;

import app.resources.LayoutRes;

import app.ui.binding.ActivityCustomModeBinding;

public final class ModeActivity extends ViewBindingActivity<ActivityCustomModeBinding> {
    private ModeItemAdapter adapter;
    /**
     * Built once per activity. The same list is given to the adapter, and saveSelection reads each
     * item's isSelected from it.
     */
    private final List<BatteryItemWrapper> modes = BatteryItemWrapper.Companion.createAllItems();

    public ModeActivity() {
        super(LayoutRes.activity_custom_mode, ModeActivityInflater.INSTANCE);
    }

    /**
     * Filters the selected items, then maps them to ids in list order. For example, if only the
     * second and fourth of five items are selected, two ids are saved in that order. If nothing is
     * selected, an empty list is saved.
     */
    private final void saveSelection() {
        ArrayList selected = new ArrayList();
        for (BatteryItemWrapper item : this.modes) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        // collectionSizeOrDefault returns the size of selected, so the list is sized exactly for
        // the ids.
        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            values.add(((BatteryItemWrapper) iterator.next()).getItem().getId());
        }
        BatteryModeManager.INSTANCE.saveCustomModeItems(values);
        finish();
    }

    private final void setupList() {
        this.adapter = new ModeItemAdapter(this.modes);
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private static final void onDoneClicked(ModeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.saveSelection();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate must run first so the binding exists before the button and list are
        // wired.
        super.onCreate(bundle);
        getBinding().doneButton.setOnClickListener(view -> onDoneClicked(this, view));
        setupList();
    }

    /**
     * Back saves the current selection rather than discarding it; finish inside saveSelection
     * closes the activity without calling super.
     */
    @Override
    public void onBackPressed() {
        saveSelection();
    }
}
