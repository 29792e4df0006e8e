/*
 * Blends a colour by an intensity that grows with the logarithm of a value divided by display
 * density. It does this only when tinting is enabled and the input colour, ignoring alpha, equals
 * the target colour. The Context constructor reads the enabled flag and the three colours from
 * Material theme attributes, with false or 0 as defaults; the other constructor takes them
 * directly. tint layers the threshold colour over the opaque input, may add a faint second tint,
 * then restores the input's alpha.
 */
package ui.tint;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class HeatTinter {

    private final boolean enabled;
    private final int threshold;
    private final int tintColor;
    private final int targetColor;
    private final float density;

    public HeatTinter(Context context) {
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public HeatTinter(boolean enabled, int threshold, int tintColor, int targetColor, float density) {
        this.enabled = enabled;
        this.threshold = threshold;
        this.tintColor = tintColor;
        this.targetColor = targetColor;
        this.density = density;
    }

    public int applyTint(int kind, float heatValue) {
        if (!enabled || !matchesTarget(kind)) {
            // Colours that are not tinted are returned unchanged, including their alpha.
            return kind;
        }
        return tint(kind, heatValue);
    }

    private boolean matchesTarget(int kind) {
        // Alpha is forced to 255 before comparing, so a translucent version of the target colour
        // still matches.
        return ColorUtils.setAlphaComponent(kind, 255) == targetColor;
    }

    public int tint(int color, float limit) {
        float intensity = computeIntensity(limit);
        int alphaBits = Color.alpha(color);
        int tinted = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), threshold, intensity);
        if (intensity > 0F && tintColor != 0) {
            // The second layer is added only when intensity is positive and tintColor is nonzero,
            // at alpha OFFSET, which is 5 out of 255.
            tinted = MaterialColors.layer(tinted, ColorUtils.setAlphaComponent(tintColor, OFFSET));
        }
        // restore the original alpha of the input color
        return ColorUtils.setAlphaComponent(tinted, alphaBits);
    }

    public float computeIntensity(float limit) {
        // A zero or negative density or limit gives no tint and avoids dividing by zero.
        if (density <= 0F || limit <= 0F) {
            return 0F;
        }
        // For density 2 and limit 8: log1p(4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈ 9.24, giving
        // about 0.092 after dividing by 100; the result is capped at 1.
        float scaled = (float) Math.log1p(limit / density) * 4.5F + 2F;
        return Math.min(scaled / 100F, 1F);
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static final int OFFSET = (int) Math.round(5.1000000000000005);
}
