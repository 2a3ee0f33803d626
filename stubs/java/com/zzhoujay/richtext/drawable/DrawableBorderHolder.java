// Stand-in for RichText 3.0.x (com.zzhoujay.richtext, not served): only the members this app calls, written for this project.
package com.zzhoujay.richtext.drawable;

/**
 * Border settings of the image placeholders.
 */
public class DrawableBorderHolder {
    public boolean showBorder;
}
