/*
 * Runs when the click animation on a complaint row ends. It takes the complaint at the stored
 * position from the activity's list and reports the view through invokeReportComplaint. It then
 * opens ReplyActivity with the complaint's id, title and content.
 */
package app.core.main.ui.listener;

import android.content.Intent;
import android.view.animation.Animation;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ReplyActivity;
import com.galvilor.ServiceOfHunanGov.entity.UserMsgComplaint;

import app.ui.common.ClickAnimator;

/**
 * 点击投诉的动画结束后：记录这次浏览，再打开该投诉的回复页（extras id、title、content）
 */
public class ComplaintItemCallback implements ClickAnimator.AnimationCallback {
    public final ComplaintActivity activity;
    public final int position;

    public ComplaintItemCallback(ComplaintActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAnimationFinished(Animation animation) {
        // The lookup happens when the animation ends, so it reads the list as it stands then, not
        // as it was at the click.
        UserMsgComplaint complaint = (UserMsgComplaint) ComplaintActivity.getComplaintList(activity).get(position);
        ComplaintActivity.invokeReportComplaint(activity, complaint.getMsgId());
        Intent intent = new Intent(ComplaintActivity.getActivityContext(activity), ReplyActivity.class);
        intent.putExtra("id", complaint.getMsgId());
        intent.putExtra("title", complaint.getMsgTitle());
        intent.putExtra("content", complaint.getMsgContent());
        activity.startActivity(intent);
    }
}
