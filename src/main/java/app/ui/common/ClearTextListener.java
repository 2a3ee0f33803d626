/*
 * Click listener that empties the EditText given to its constructor, whatever view was clicked.
 */
package app.ui.common;

import android.view.View;
import android.widget.EditText;

public final class ClearTextListener
        implements View.OnClickListener {
    private final EditText editText;

    public ClearTextListener(EditText paramEditText) {
        this.editText = paramEditText;
    }

    public final void onClick(View paramView) {
        this.editText.setText("");
    }
}
