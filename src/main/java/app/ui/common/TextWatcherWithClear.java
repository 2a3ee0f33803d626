package app.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Shows the clear button of an input only while the input holds text; a tap on the button empties
 * the input. Subclasses call super.afterTextChanged and add their own checks.
 */
public class TextWatcherWithClear implements TextWatcher {

    public final ImageView clearButton;
    public final EditText editText;

    public TextWatcherWithClear(ImageView clearButton, EditText editText) {
        this.clearButton = clearButton;
        this.editText = editText;
        clearButton.setOnClickListener(new ClearTextListener(editText));
        clearButton.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
