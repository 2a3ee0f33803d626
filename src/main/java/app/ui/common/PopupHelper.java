/*
 * Reads login preferences and shows a dropdown popup whose arrow follows its anchor. showPopup
 * creates a new PopupWindow and stores it in the static field. It also adds a layout listener
 * that, on every layout pass, centres the arrow under the anchor and hides it when the window
 * opens above the anchor.
 */
package app.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvilor.ServiceOfHunanGov.R;

import e.t.CommonUtils;

/**
 * description : popup帮助类
 */
public class PopupHelper {
    public static PopupWindow popupWindow;

    /**
     * 获取Base64编码后的用户id
     */
    public static String getUserId(Context context) {
        String id = (String) CommonUtils.getPreference(context, "userId", "");
        return Base64Util.encode(id);
    }

    /**
     * 获取用户登录状态
     */
    public static boolean isUserLoggedIn(Context context) {
        return (boolean) CommonUtils.getPreference(context, "userIsLogin", false);
    }

    public static PopupWindow showPopup(View popupView, Context context, View locationView, int maxWidth) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupView);

        // 监听弹窗布局事件
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The static field is read at layout time, so this is whichever window showPopup
            // created most recently.
            PopupWindow popup = popupWindow;
            // popupView must contain an up_arrow view whose parent is a LinearLayout, because its
            // params are cast below.
            View upArrow = popupView.findViewById(R.id.up_arrow);

            // 获得popup的left
            int[] popupLocation = new int[2];
            popupView.getLocationOnScreen(popupLocation);
            int popupLeft = popupLocation[0];

            // 获得locationView的left
            int[] locationViewLocation = new int[2];
            locationView.getLocationOnScreen(locationViewLocation);
            int locationViewLeft = locationViewLocation[0];

            // 箭头移动的距离为上面两个left的距离之差加上locationView的宽度的一半，再减去箭头宽度的一半
            int newArrowLeftMargin = locationViewLeft - popupLeft + locationView.getWidth() / 2 - upArrow.getWidth() / 2;
            upArrow.setVisibility(popup.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) upArrow.getLayoutParams();
            // setLayoutParams requests another layout, which fires this listener again, so
            // updating only on change stops a loop.
            if (params.leftMargin != newArrowLeftMargin) {
                params.leftMargin = newArrowLeftMargin;
                upArrow.setLayoutParams(params);
            }
        });

        // maxWidth goes through CommonUtils.dp2px and becomes the fixed width, not a cap.
        popupWindow.setWidth(CommonUtils.dp2px(context, (float) maxWidth));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_popup_bg));
        popupWindow.setAnimationStyle(R.style.pop_add);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // With a background set, a touch outside the window dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(locationView, 0, 0);
        return popupWindow;
    }
}
