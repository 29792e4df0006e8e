/*
 * Gates ViewPager's touch handling behind one flag that starts enabled. While the flag is off,
 * both methods return false, so the pager neither takes gestures from its children nor scrolls
 * itself.
 */
package com.tb.mobiclean.ui.features.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager. While paging is disabled, swipes do not move it; pages can still be selected
 * in code.
 */
public final class PagingViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public PagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enablePaging() {
        pagingEnabled = true;
    }

    public void disablePaging() {
        pagingEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while paging is disabled the superclass never sees the event
        // at all.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
