/*
 * Swallows long presses on the view it is attached to by returning true, which marks the event
 * consumed.
 */
package app.verify;

import android.view.View;

import com.webank.facelight.ui.FaceProtocalActivity;

public class ProtocolLongClickListener implements View.OnLongClickListener {
    public ProtocolLongClickListener(FaceProtocalActivity activity) {
        // 构造函数
    }

    @Override
    public boolean onLongClick(View view) {
        // 消费长按事件，屏蔽默认的长按行为
        return true;
    }
}
