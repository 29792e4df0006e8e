/*
 * Keeps one process-wide clean mode, starting at first, and hands it to callbacks. observeMode
 * invokes the given callback synchronously with the current mode, then sets modeSet; nothing shown
 * changes currentMode or reads modeSet. CleanMode ties each of its four constants to a numeric id
 * and a title string resource.
 */
package app.state;

import androidx.annotation.NonNull;

import app.resources.StringRes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CleanModeStore {

    public static final CleanModeStore INSTANCE = new CleanModeStore();
    private static CleanModeStore.CleanMode currentMode = CleanModeStore.CleanMode.first;
    private static boolean modeSet;

    public final void observeMode(@NonNull Function1 onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        onResult.invoke(currentMode);
        if (!modeSet) {
            modeSet = true;
        }

    }

    private CleanModeStore() {
    }

    public static enum CleanMode {
        /**
         * Ids run 0 to 3 in declaration order, matching each constant's ordinal.
         */
        first(0L, StringRes.firstModeTitle),
        second(1L, StringRes.secondModeTitle),
        third(2L, StringRes.thirdModeTitle),
        fourth(3L, StringRes.fourthModeTitle);

        private final long id;
        private final int titleRes;
        public static final CleanMode.CleanModeCompanion Companion = new CleanMode.CleanModeCompanion(null);

        private CleanMode(long id, int title) {
            this.id = id;
            this.titleRes = title;
        }

        public static final class CleanModeCompanion {
            public CleanModeCompanion(DefaultConstructorMarker marker) {
                this();
            }

            private CleanModeCompanion() {
            }
        }
    }

}
