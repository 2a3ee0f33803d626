/*
 * Shows the detail page of one micro app and the actions on it. loadData registers with EventBus,
 * makes the title bar sit under a translucent status bar and reads the app id, URL, name and login
 * flag from the intent. It also reads the user id, shows a wait dialog and posts {"userId", "id"}
 * as JSON to the app detail endpoint, handing the reply to ApplyInfoCallback. applyInfoClick then
 * serves six buttons from the same fields: open, back, share, collect, score and dial. Collecting
 * and scoring need a non-empty userId and otherwise open LoginActivity. onResume fills in userId
 * after a login, and onDestroy ends the EventBus registration made in loadData.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import app.apply.ApplyInfoCallback;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.dialog.AwaitDialog;
import com.galvilor.ServiceOfHunanGov.entity.MicroApplyInfo;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.CollectEvent;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;

import e.t.CommonUtils;

import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @title: 微应用信息
 */
public class ApplyInfoActivity extends BaseActivity {


    /**
     * loadData pads this bar for the translucent status bar, so the header does not slide under
     * the system icons.
     */
    @BindView(R.id.applyTitleBar)
    public RelativeLayout titleBar;
    @BindView(R.id.applyIcon)
    public ImageView applyIcon;
    @BindView(R.id.applyTitle)
    public TextView applyTitle;
    @BindView(R.id.applyPromulgator)
    public TextView applyPromulgator;
    @BindView(R.id.applyRatingBar)
    public RatingBar applyRatingBar;
    @BindView(R.id.applyScore)
    public TextView applyScore;
    @BindView(R.id.applyBrowseNumber)
    public TextView applyBrowseNumber;
    /**
     * This view is both a bound field and a click target. After a successful collect, its icon is
     * swapped to the selected one and its text becomes "已收藏".
     */
    @BindView(R.id.applyCollect)
    public TextView applyCollect;
    @BindView(R.id.serviceSynopsis)
    public TextView serviceSynopsis;
    //基本信息
    //服务类别/服务分类/所属区域/当前版本/前置地址
    @BindViews({R.id.essentialService, R.id.essentialClass, R.id.essentialArea, R.id.essentialVersion, R.id.essentialSite})
    public List<TextView> essentialTextView;

    @BindView(R.id.applyUpdateContent)
    public TextView applyUpdateContent;
    @BindView(R.id.updatedInstructions)
    public RelativeLayout updatedInstructions;

    //微应用id
    public String applyId;
    //微应用url
    public String applyUrl;
    //微应用名称
    public String applyName;
    //是否登录
    public String judgeLogin;
    //用户id
    public String userId;
    //微应用数据信息
    public MicroApplyInfo applyInfo;
    //加载框
    public AwaitDialog loadingDialog;
    //是否收藏
    public boolean collected = false;
    //全局上下文
    public Context context;

    /**
     * apply_info_activity点击事件
     *
     * @param view
     */
    @OnClick({R.id.entranceApply, R.id.applyReturn, R.id.applyShare, R.id.applyCollect, R.id.applyEvaluate, R.id.applyPhone})
    public void applyInfoClick(View view) {
        // The ids here are the six bound to this method in ApplyInfoActivity_ViewBinding, so an id
        // added to @OnClick needs a case here to do anything.
        switch (view.getId()) {
            case R.id.entranceApply: {
                // Forwards the four values read in loadData under the same extra keys, which
                // ApplyWebActivity reads back in its own loadData.
                Intent intent = new Intent(context, ApplyWebActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("applyUrl", applyUrl);
                intent.putExtra("applyName", applyName);
                intent.putExtra("judgeLogin", judgeLogin);
                startActivity(intent);
                break;
            }
            case R.id.applyReturn: {
                finish();
                break;
            }
            // The shared text is three lines. With applyName "A" and applyUrl "u" it reads
            // "示例应用\nA\nu", and a null name or URL shows up as the text "null".
            case R.id.applyShare: {
                //实例化一个intent
                Intent intent = new Intent();
                //设置intent类型
                intent.setType("text/plain");
                //设置intent动作
                intent.setAction(Intent.ACTION_SEND);
                //设置分享标题
                intent.putExtra(Intent.EXTRA_SUBJECT, "示例应用");
                //设置分享内容
                intent.putExtra(Intent.EXTRA_TEXT, "示例应用\n" + applyName + "\n" + applyUrl);
                /**
                 *  为安卓中的Intent创建一个Chooser。当系统存在多个分享途径的时候，会出现Chooser，通过Chooser用户可以选择指定的分享平台。
                 */
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
            }
            case R.id.applyCollect: {
                // A user counts as logged in only when userId is non-null and non-empty. Putting
                // "".equals first keeps the test free of a null dereference.
                if (!"".equals(userId) && userId != null) {
                    // After one successful collect, further taps send no request. collected is set
                    // only in the success callback, so taps made before a reply arrives each send
                    // one.
                    if (collected) return;
                    // The callback updates the button only on success. It shows a toast with the
                    // server message either way, green or red depending on the result.
                    CommonUtils.addCollection(userId, applyId, "1", (success, msg) -> {
                        if (success) {
                            collected = true;
                            Drawable applyDrawable = getResources().getDrawable(R.mipmap.icon_app_collection_selected);
                            applyDrawable.setBounds(0, 0, applyDrawable.getMinimumWidth(), applyDrawable.getMinimumHeight());
                            applyCollect.setCompoundDrawablesWithIntrinsicBounds(applyDrawable, null, null, null);
                            applyCollect.setText("已收藏");
                        }
                        ToastHelper.showToastWithState(this, success ? ToastHelper.ToastState.success : ToastHelper.ToastState.error, msg);
                    });
                } else {
                    // Not logged in: onResume reads the user id again when the user comes back, so
                    // a second tap after logging in goes through.
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            }
            case R.id.applyEvaluate: {
                if (!"".equals(userId) && userId != null) {
                    Intent intent = new Intent(context, ScoreActivity.class);
                    // Opens scoring with the same "1" target type used for collecting, together
                    // with this app's id.
                    intent.putExtra("targetType", "1");
                    intent.putExtra("targetId", applyId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            }
            case R.id.applyPhone: {
                // applyInfo is never assigned in this class, so this case relies on it having been
                // set elsewhere before the tap. ACTION_DIAL only opens the dialer with the number
                // filled in and places no call. An empty or missing mobile dials a fixed fallback
                // number.
                if (applyInfo.getMobile() != null && !"".equals(applyInfo.getMobile())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + applyInfo.getMobile())));
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000")));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 加载微应用详情
     */
    @Override
    public void loadData() {
        // Paired with the unregister in onDestroy, so that userCollectEvent is called only while
        // the activity exists.
        EventBus.getDefault().register(this);
        // The click handler and onResume use context, so they work only after this assignment.
        context = this;

        /**
         * 适配状态栏沉浸式
         */
        CommonUtils.setTranslucentStatusBar(this, titleBar, 0);
        /**
         * 全屏，设置布局浸入状态栏
         */
        QMUIStatusBarHelper.translucent(this);

        /*微应用id*/
        applyId = getIntent().getStringExtra("applyId");
        /*微应用url*/
        applyUrl = getIntent().getStringExtra("applyUrl");
        /*微应用名称*/
        applyName = getIntent().getStringExtra("applyName");
        /*是否登录*/
        judgeLogin = getIntent().getStringExtra("judgeLogin");
        /*用户ID*/
        userId = PopupHelper.getUserId(context);

        /**
         *  创建带文字的加载对话框并显示，用tag值来标识不同的弹框
         */
        loadingDialog = AwaitDialog.newInstance("加载中");
        // The tag names this dialog in the fragment manager. Nothing in this class dismisses it.
        loadingDialog.show(getSupportFragmentManager(), "微应用详情");


        /**
         HashMap 是一个散列表，它存储的内容是键值对(key-value)映射。
         HashMap 的实现不是同步的，这意味着它不是线程安全的。它的key、value都可以为null。此外，HashMap中的映射不是有序的。
         */
        HashMap<String, String> hashMap = new HashMap<>();

        //String put(String key, String value)：将指定的 key 映射到此映射中指定的 value。
        //参数：key - 与 value 关联的 key value - 与 key 关联的 value
        hashMap.put("userId", userId);
        // The request body is a flat object with two string fields, for example
        // {"userId":"7","id":"42"} for user 7 and app 42.
        hashMap.put("id", applyId);
        /**
         *  JSONObject(Map copyFrom)：参数：copyFrom - 拷贝的映射。
         */
        JSONObject jsonObject = new JSONObject(hashMap);

        String applyInfoUrl = ApiUrls.ApplyApi.applyGetUrl;

        /**
         *  以json字符串作为请求内容请求微应用详情
         */
        PostRequest<MicroApplyInfo> httpRequest = new PostRequest<>(applyInfoUrl);
        //绑定当前界面
        httpRequest.tag(this);
        // The body goes out as a JSON string rather than form fields, and tag(this) above ties the
        // request to this activity so OkGo can cancel it by that tag.
        httpRequest.upJson(jsonObject.toString());
        // Runs asynchronously, and loadData returns before any reply. ApplyInfoCallback receives
        // this activity and MicroApplyInfo.class to turn the reply into a MicroApplyInfo.
        httpRequest.execute(new ApplyInfoCallback(this, MicroApplyInfo.class));
    }


    /**
     * 解决userId为空或者为null的情况
     */

    @Override
    public void onResume() {
        super.onResume();
        // Reads again only when no user was known, so a user id read earlier stays in place even
        // if the stored one changes.
        if ("".equals(userId) || userId == null) {
            userId = PopupHelper.getUserId(context);
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no event is delivered to an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 打印收到的收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCollectEvent(CollectEvent gson) {
        // Only logs the event's message and collect flag, and changes no state or view.
        CommonUtils.log("d", "CollectEvent", gson.getMessage() + "--" + gson.isCollect());
    }

    @Override
    public int getLayoutId() {
        // Inflated layout that supplies every id bound in ApplyInfoActivity_ViewBinding.
        return R.layout.activity_apply_info;
    }
}
