// Stand-in for wheelview 4.1.0 (com.contrarywind, not served): only the members this app calls, written for this project.
package com.contrarywind.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
