/*
 * Indexed access to a wheel's items, plus the reverse lookup from an item to its index.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

/** The items of a WheelView. */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object item);
}
