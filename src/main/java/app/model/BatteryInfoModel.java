/*
 * Immutable record of a battery level plus an hours and a minutes figure. Equality covers all
 * three ints, but only level has a getter.
 */
package app.model;

public final class BatteryInfoModel {
    private final int level;
    private final int hours;
    private final int minutes;

    public BatteryInfoModel(int level, int hours, int minutes) {
        this.level = level;
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "BatteryInfoModel(level=" + level + ", hours=" + hours + ", minutes=" + minutes + ")";
    }

    @Override
    public int hashCode() {
        // The hash is (level*31 + hours)*31 + minutes. For example, level 50, 2 hours and 30
        // minutes give (1550 + 2)*31 + 30 = 48142.
        int result = level;
        result = result * 31;
        result += hours;
        result = result * 31;
        result += minutes;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryInfoModel)) {
            return false;
        }
        BatteryInfoModel that = (BatteryInfoModel) other;
        // The int fields are compared in declaration order, and the first mismatch returns false.
        if (level != that.level) {
            return false;
        }
        if (hours != that.hours) {
            return false;
        }
        if (minutes != that.minutes) {
            return false;
        }
        return true;
    }
}
