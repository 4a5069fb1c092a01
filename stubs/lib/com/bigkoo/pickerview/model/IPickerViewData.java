// Replacement for bigkoo pickerview's IPickerViewData (not served by any registry): an item that names itself in a picker column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
