/*
 * Gives every activity built on it slide transitions: starting another activity plays the
 * right-side pair, and finishing plays the left-side pair.
 */
package app.ui.base;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;

import androidx.appcompat.app.AppCompatActivity;

abstract public class AnimatedActivity extends AppCompatActivity {

    public final void overrideAnimation(final boolean isEnter) {
        if (isEnter) {
            overridePendingTransition(R.anim.ac_right_in, R.anim.ac_right_out);
        } else {
            overridePendingTransition(R.anim.ac_left_in, R.anim.ac_left_out);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition must follow super.finish or super.startActivity, since it
        // applies to the transition those calls just requested.
        super.finish();
        overrideAnimation(false);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overrideAnimation(true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overrideAnimation(true);
    }

}
