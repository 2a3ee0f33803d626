/*
 * Cycles a VerticalTextView through its text list. Each message 0 advances the view's index and
 * shows the entry at that index modulo the list size. It then queues the next message 0 on the
 * view's handler after stillTime ms, even while the list is empty.
 */
package app.core.base.helper;

import android.os.Handler;
import android.os.Message;

import com.galvilor.ServiceOfHunanGov.widget.VerticalTextView;

import java.util.ArrayList;

/**
 * 定时切换VerticalTextView的文字：消息0显示下一条，并在stillTime毫秒后再次发送消息0
 */
public class TextSwitchHandler extends Handler {
    public final VerticalTextView textView;
    public final long stillTime;

    public TextSwitchHandler(VerticalTextView textView, long stillTime) {
        this.textView = textView;
        this.stillTime = stillTime;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            ArrayList texts = VerticalTextView.getTexts(textView);
            if (texts.size() > 0) {
                VerticalTextView.incrementCurrentIndex(textView);
                // With three texts and the index moving from 2 to 3, 3 % 3 selects the first entry
                // again.
                textView.setText((CharSequence) texts.get(VerticalTextView.getCurrentIndex(textView) % texts.size()));
            }
            VerticalTextView.getTextHandler(textView).sendEmptyMessageDelayed(0, stillTime);
        }
    }
}
