/*
 * Turns the battery level from a broadcast into an estimated time left and publishes it through
 * LiveData, using a single receiver that the companion's getInstance creates lazily. onReceive
 * computes an estimate only while the LiveData is still empty, so the first broadcast fixes the
 * level. refresh later recomputes from that stored level, using the current CleaningPrefs mode
 * flags and a new random extra.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.model.BatteryInfoModel;

import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryReceiver extends BroadcastReceiver {

    public static final BatteryReceiverCompanion Companion = new BatteryReceiverCompanion(null);
    private static BatteryReceiver instance;
    /**
     * Holds the latest BatteryInfoModel and stays null until the first onReceive; refresh reuses
     * its level.
     */
    private final MutableLiveData batteryLevelLiveData;

    /**
     * Public entry point that only forwards to the private constructor, so the companion can
     * create the single instance.
     */
    public BatteryReceiver(DefaultConstructorMarker marker) {
        this();
    }

    private BatteryReceiver() {
        this.batteryLevelLiveData = new MutableLiveData();
    }

    /**
     * Builds the displayed estimate: 13 minutes per level percent plus a random extra of 0–6
     * minutes (0–29 if normal mode). Ultra adds 3 hours and extreme adds 6; extreme wins if both
     * are set. Example: level 50 with extra 20 gives 670/60 = 11 h and 670 % 60 = 10 min.
     */
    private final void updateEstimate(int batteryLevel) {
        Random random = new Random();
        int timeLeftMinutes = batteryLevel * 13;
        int extraTime = random.nextInt(7);
        CleaningPrefs cp = CleaningPrefs.INSTANCE;
        if (cp.isNormalMode()) {
            extraTime = random.nextInt(30);
        }

        int hours = 0;
        if (cp.isUltraMode()) {
            hours = 3;
            extraTime = random.nextInt(30);
        }

        if (cp.isExtremeMode()) {
            hours = 6;
            extraTime = random.nextInt(30);
        }

        int totalMinutes = timeLeftMinutes + extraTime;
        // Mode hours are added on top of the whole hours from totalMinutes, so extreme mode at
        // level 50 with an extra of 20 shows 17 h 10 min.
        this.batteryLevelLiveData.setValue(new BatteryInfoModel(batteryLevel, hours + totalMinutes / 60, totalMinutes % 60));
    }

    public final void refresh() {
        // Before any broadcast has filled the LiveData, refresh does nothing.
        if (this.batteryLevelLiveData.getValue() != null) {
            Object current = this.batteryLevelLiveData.getValue();
            Intrinsics.checkNotNull(current);
            this.updateEstimate(((BatteryInfoModel) current).getLevel());
        }

    }

    @Override
    public void onReceive(@NonNull Context ctxt, @NonNull Intent intent) {
        Intrinsics.checkNotNullParameter(ctxt, "ctxt");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A broadcast without the level extra counts as level 0.
        int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        if (this.batteryLevelLiveData.getValue() == null) {
            this.updateEstimate(currentLevel);
        }

    }

    public static final class BatteryReceiverCompanion {
        public BatteryReceiverCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private BatteryReceiverCompanion() {
        }

        @NonNull
        public final BatteryReceiver getInstance() {
            // Creates the receiver on the first request and stores it in the static field, so
            // later calls return the same object.
            if (BatteryReceiver.getInstance() == null) {
                BatteryReceiver.setInstance(new BatteryReceiver(null));
            }

            BatteryReceiver receiver = BatteryReceiver.getInstance();
            Intrinsics.checkNotNull(receiver);
            return receiver;
        }
    }

    @Nullable
    public static BatteryReceiver getInstance() {
        return BatteryReceiver.instance;
    }

    public static void setInstance(BatteryReceiver instance) {
        BatteryReceiver.instance = instance;
    }

}
