// Stand-in for RichText 3.0.x (com.zzhoujay.richtext, not served): only the members this app calls, written for this project.
package com.zzhoujay.richtext;

/**
 * The kind of source text.
 */
public enum RichType {
    html
}
