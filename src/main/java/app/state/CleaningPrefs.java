/*
 * Wraps one private SharedPreferences file with typed accessors for cleaning, cooling and boost
 * timestamps, three power mode flags, a mode name and a referrer flag. A timestamp counts as
 * active for ten minutes after it is stored: isWithinCooldown resets an expired value to 0 and
 * then compares it against the clock. The garbage size is a random figure stored on first need and
 * kept until markCleaned zeroes it.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tb.mobiclean.App;

import java.util.concurrent.TimeUnit;

import battery.restriction.RestrictionPreset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class CleaningPrefs {

    public static final CleaningPrefs INSTANCE;
    private static final SharedPreferences prefs;
    private static final long cooldownMillis;

    public final String getModeName() {
        return prefs.getString("mode_name", RestrictionPreset.normal.name());
    }

    public final long getCooldownMillis() {
        return cooldownMillis;
    }

    public final int getGarbageSize() {
        int size = prefs.getInt("garbage_size", 0);
        // A stored nonzero size is returned as is, and a zero is kept only while a clean is within
        // its cooldown. Ten minutes after markCleaned, isCleaned turns false, and a new size from
        // 500 to 1499 is drawn and saved.
        if ((size != 0 || this.isCleaned())) {
            return size;
        } else {
            int rand = Random.Default.nextInt(500, 1500);
            prefs.edit().putInt("garbage_size", rand).apply();
            return rand;
        }
    }

    private final boolean isWithinCooldown(String key) {
        long time = prefs.getLong(key, 0);
        // Expired timestamps are cleared with a synchronous commit before the check. With the
        // 600000 ms cooldown, a value stored at t and read at t + 700000 is older than now minus
        // 600000, so it becomes 0.
        if (time != 0 && time < System.currentTimeMillis() - this.cooldownMillis) {
            prefs.edit().putLong(key, 0).commit();
            time = 0;
        }

        // A zero or never-set key gives 600000 > now, which is false, so it reads as inactive.
        return time + this.cooldownMillis > System.currentTimeMillis();
    }

    public final void markCleaned() {
        prefs.edit().putInt("garbage_size", 0).apply();
        prefs.edit().putLong("cleaned", System.currentTimeMillis()).apply();
    }

    public final boolean isCleaned() {
        return this.isWithinCooldown("cleaned");
    }

    public final void markCooled() {
        prefs.edit().putLong("cooled", System.currentTimeMillis()).apply();
    }

    public final boolean isCooled() {
        return this.isWithinCooldown("cooled");
    }

    public final void setBoostered(boolean boosted) {
        // Storing 0 makes isBoostered false at once.
        long boostedValue = boosted ? System.currentTimeMillis() : 0;
        prefs.edit().putLong("boostered", boostedValue).apply();
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, the caller omitted boosted, which then
     * defaults to true.
     */
    public static void setBoostered$default(CleaningPrefs cleaningPrefs, boolean boosted, int mask, Object ignored) {
        if ((mask & 1) != 0)
            boosted = true;
        cleaningPrefs.setBoostered(boosted);
    }

    public final boolean isBoostered() {
        return this.isWithinCooldown("boostered");
    }

    public final boolean isNormalMode() {
        return prefs.getBoolean("normal_mode_b", true);
    }

    public final boolean isUltraMode() {
        return prefs.getBoolean("ultra_mode_b", false);
    }

    public final boolean isExtremeMode() {
        return prefs.getBoolean("extreme_mode_b", false);
    }

    public final void setExtremeMode() {
        prefs.edit().putBoolean("normal_mode_b", false)
                .putBoolean("ultra_mode_b", false)
                .putBoolean("extreme_mode_b", true)
                .apply();
    }

    public final void setLastMode(@NonNull String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        prefs.edit().putString("lastChoosenMode", mode).apply();
    }

    public final boolean isReferrerSent() {
        return prefs.getBoolean("referrer_sent", false);
    }

    public final void markReferrerSent() {
        prefs.edit().putBoolean("referrer_sent", true).apply();
    }

    public final void setModeName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        prefs.edit().putString("mode_name", name).apply();
    }

    private CleaningPrefs() {
    }

    static {
        INSTANCE = new CleaningPrefs();
        // This runs on first use of the class, so App's instance must already exist.
        prefs = App.Companion.requireInstance().getSharedPreferences("morgan", Context.MODE_PRIVATE);
        cooldownMillis = TimeUnit.MINUTES.toMillis(10L);
    }
}
