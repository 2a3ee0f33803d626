// Stand-in for LoopView 0.2.x (com.weigan.loopview, not served): only the members this app calls, written for this project.
package com.weigan.loopview;

/**
 * Told the index a LoopView settled on after the user scrolled or tapped it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
