// Stand-in for wheelview 4.1.0 (com.contrarywind, not served): only the members this app calls, written for this project.
package com.contrarywind.listener;

/**
 * Told the index a WheelView settled on after the user scrolled or tapped it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
