/*
 * Declares one method returning an item's display text for a picker.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}
