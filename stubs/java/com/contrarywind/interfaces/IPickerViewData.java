// Stand-in for wheelview 4.1.0 (com.contrarywind, not served): only the members this app calls, written for this project.
package com.contrarywind.interfaces;

/**
 * An item that tells a WheelView the text to show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
