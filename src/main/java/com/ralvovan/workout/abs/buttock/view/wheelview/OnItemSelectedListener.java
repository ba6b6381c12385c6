/*
 * Callback receiving the index of the item that was selected.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
