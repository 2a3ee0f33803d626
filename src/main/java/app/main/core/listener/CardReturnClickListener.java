/*
 * Forwards a back-button tap, with the tapped view, to the activity's cardClick; the ButterKnife
 * base class filters rapid repeat taps before doClick runs.
 */
package app.main.core.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.CardActivity;
import com.galvilor.ServiceOfHunanGov.activity.CardActivity_ViewBinding;

/**
 * 返回按钮的点击，交给CardActivity.cardClick
 */
public class CardReturnClickListener extends DebouncingOnClickListener {
    public final CardActivity_ViewBinding binding;
    /**
     * The activity whose cardClick receives the taps that pass the debounce.
     */
    public final CardActivity target;

    public CardReturnClickListener(CardActivity_ViewBinding binding, CardActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.cardClick(view);
    }
}
