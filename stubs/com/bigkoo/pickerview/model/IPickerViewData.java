// Stand-in for the Android-PickerView library (not served by any registry here): an item that a picker
// column shows by its text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
