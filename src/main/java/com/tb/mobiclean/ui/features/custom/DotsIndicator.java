/*
 * Shows a row of 8dp dot images in which one dot is drawn as selected. setDotCount builds the dots
 * and marks the one at selectedIndex. setSelected then swaps the images of the old and new dot.
 * Both methods work on the dotViews list, so setSelected must follow a setDotCount call whose
 * count is greater than both indexes involved.
 */
package com.tb.mobiclean.ui.features.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.state.DeviceUtils;

import app.resources.IconRes;

public final class DotsIndicator extends LinearLayout {
    /**
     * Starts at 0, so unless it is changed first, the dot that setDotCount draws selected is the
     * first one.
     */
    private int selectedIndex;
    private final ArrayList<ImageView> dotViews = new ArrayList<>();

    public DotsIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Each dot is 8dp square. Every dot except the last gets a 16dp end margin, so space appears
     * only between dots and not after the final one.
     */
    private final ImageView createDot(boolean isLast) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DeviceUtils.INSTANCE.dpToPx(8.0f), (int) DeviceUtils.INSTANCE.dpToPx(8.0f));
        if (!isLast) {
            layoutParams.setMarginEnd((int) DeviceUtils.INSTANCE.dpToPx(16.0f));
        }
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Dots are appended and existing views are never removed, so a second call adds a further set
     * after the first. A count of 0 or less adds nothing.
     */
    public final void setDotCount(int count) {
        int i = 0;
        while (i < count) {
            ImageView imageView = createDot(i == count - 1);

            if (i == this.selectedIndex) {
                imageView.setImageResource(IconRes.dot_selected);
            } else {
                imageView.setImageResource(IconRes.dot_unselected);
            }
            this.dotViews.add(imageView);
            addView(imageView);
            i = i + 1;
        }
    }

    public final void setSelected(int index) {
        // Only the previous and the new dot are repainted. If either index is outside 0..size-1,
        // ArrayList.get throws IndexOutOfBoundsException before or after selectedIndex changes.
        this.dotViews.get(this.selectedIndex).setImageResource(IconRes.dot_unselected);
        this.selectedIndex = index;
        this.dotViews.get(index).setImageResource(IconRes.dot_selected);
    }
}
