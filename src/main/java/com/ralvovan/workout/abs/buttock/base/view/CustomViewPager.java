/*
 * A NoScrollViewPager with the constructor used for layout inflation, and setScanScroll, which
 * only forwards to setScroll.
 */
package com.ralvovan.workout.abs.buttock.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvovan.workout.abs.buttock.view.NoScrollViewPager;

/** NoScrollViewPager under the name and setter its callers use. */
public class CustomViewPager extends NoScrollViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scroll) {
        setScroll(scroll);
    }
}
