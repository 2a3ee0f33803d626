/*
 * Shows one news article and a title-bar menu for rating and collecting it. loadData registers
 * with EventBus, installs the menu handler, reads newsId and newsType from the intent and sends a
 * GET for the article, whose response goes to RichTextCallback with this activity. userId is
 * re-read in every onResume, so after the menu sends a logged-out user to the login screen, the
 * next menu action sees the new login. onDestroy clears RichText state and unregisters from
 * EventBus, the counterpart of the registration in loadData.
 */
package com.galvilor.ServiceOfHunanGov.activity.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.CollectEvent;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsRichText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.appcompat.content.res.AppCompatResources;
import e.t.CommonUtils;

import app.news.ui.RichTextCallback;
import app.list.adapter.PopupHomeAdapter;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.MoreTitleBar;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.request.GetRequest;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 富文本 界面
 */
public class RichTextActivity extends BaseActivity {

    //新闻标题
    @BindView(R.id.richTextTitle)
    public TextView title;
    //来源
    @BindView(R.id.richTextSource)
    public TextView source;
    //时间
    @BindView(R.id.richTextTime)
    public TextView time;
    //主体内容
    @BindView(R.id.richTextContent)
    public TextView content;

    /**
     * Kept so the popup can be anchored to its more button.
     */
    public MoreTitleBar titleBar;

    // 用户id
    public String userId;
    /**
     * The most recent menu popup; null until the first tap, and checked before every dismiss.
     */
    public PopupWindow popupWindow;
    public Context context;
    // 类型
    public String newsType;
    //新闻id
    public String newsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void loadData() {
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        context = this;

        MoreTitleBar moreTitleBar = new MoreTitleBar(this);
        moreTitleBar.titleView.setText(R.string.txt_news_details);
        moreTitleBar.setStatusBarColor(R.color.white);
        titleBar = moreTitleBar;
        Drawable moreDrawable = AppCompatResources.getDrawable(RichTextActivity.this, R.mipmap.icon_home_more);
        moreTitleBar.getMoreTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null, moreDrawable, null);
        moreTitleBar.getMoreTextView().setOnClickListener(v -> {
            // 初始化View
            View popupView = View.inflate(context, R.layout.layout_drop_down_popup,
                    null);
            RecyclerView popupRecyclerView = popupView.findViewById(R.id.popupRecyclerView);
            final String[] title;
            final int[] icon;
            // newsType "3" adds a collect entry at index 1; other types show only the rate entry.
            // The position checks and the size guard below rely on this layout.
            if ("3".equals(newsType)) {
                title = new String[]{"点赞", "收藏"};
                icon = new int[]{R.mipmap.icon_menu_evaluation,
                        R.mipmap.icon_menu_collection};
            } else {
                title = new String[]{"点赞"};
                icon = new int[]{R.mipmap.icon_menu_evaluation};
            }
            //包含标题和图标的列表对象
            List<Bean> icons = new ArrayList<>();
            for (int i = 0; i < title.length; i++) {
                Bean bean = new Bean();
                bean.setIcon(icon[i]);
                bean.setTitle(title[i]);
                icons.add(bean);
            }
            // 初始化一个布局管理器，指定其显示方向(垂直)
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            popupRecyclerView.setItemAnimator(new DefaultItemAnimator());
            popupRecyclerView.setLayoutManager(layoutManager);
            PopupHomeAdapter adapter = new PopupHomeAdapter(R.layout.item_recycle_popup, icons);
            popupRecyclerView.setAdapter(adapter);
            // Collected status is checked only when a user id is present. The asynchronous result
            // relabels the second item in place, and size > 1 skips types that have no collect
            // entry.
            if (!"".equals(userId) && null != userId) {
                //验证是否收藏
                CommonUtils.isCollected(userId, "3", newsId, success -> {
                    if (success && icons.size() > 1) {
                        // 已收藏
                        Bean bean = icons.get(1);
                        bean.setIcon(R.mipmap.icon_menu_collection_select);
                        bean.setTitle("已收藏");
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Position 0 always means rate. Without a login it opens LoginActivity; otherwise
                // ScoreActivity gets target type "3" and this newsId.
                if (position == 0) {
                    //点赞
                    if ("".equals(userId) || null == userId) {
                        // 跳转到登录界面
                        startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(context, ScoreActivity.class);
                        intent.putExtra("targetType", "3");
                        intent.putExtra("targetId", newsId);
                        startActivity(intent);
                    }
                } else if (position == 1) {
                    // 收藏
                    if ("".equals(userId) || null == userId) {
                        // 跳转到登录界面
                        startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // An entry already relabelled as collected does nothing, so repeat taps
                        // send no request. The label changes only through the check above, not
                        // after addCollection succeeds.
                        if ("已收藏".equals(icons.get(position).getTitle())) {
                            return;
                        }
                        // The result toast shows the returned message, styled as success or error
                        // according to the flag.
                        CommonUtils.addCollection(userId, newsId,
                                "3",
                                (success, message) -> {
                                    ToastHelper.showToastWithState(this,
                                            success ? ToastHelper.ToastState.success :
                                                    ToastHelper.ToastState.error, message);
                                });
                    }
                }
            });
            //popupWindow 相关并传入内容View和宽高
            popupWindow = PopupHelper.showPopup(popupView, context,
                    titleBar.getMoreTextView(), 140);

            /*弹框之后背景变黑色*/
            setWindowAlpha(0.5f);
            /*弹框消失之后背景变白色*/
            popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        });

        //新闻主题
        newsId = getIntent().getStringExtra("newsId");
        newsType = getIntent().getStringExtra("newsType");
        // The path is /api/news/get/{newsType}/{newsId} under the base URL; a missing extra is
        // concatenated as the text null.
        Request request = new GetRequest<>(ApiUrls.baseUrl + "/api/news/get/" + newsType + "/" + newsId);
        request.tag(RichTextActivity.this);
        // The callback parses the body as NewsRichText and is given this activity.
        request.execute(new RichTextCallback(this, NewsRichText.class));
    }

    @Override
    public void onDestroy() {
        // Releases what the RichText library holds for this activity before EventBus
        // unregistration and super.
        RichText.clear(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a login completed in LoginActivity is seen when the user
        // returns; the menu checks depend on this value.
        userId = PopupHelper.getUserId(context);
        //跳转到其他界面后关闭弹框
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 接收EVENT_COLLECT消息
     *
     * @param collectEvent 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCollectEvent(CollectEvent collectEvent) {
        // Only logs the event's message and collect flag; the menu is not changed when the event
        // arrives.
        CommonUtils.log("d", "CollectEvent", collectEvent.getMessage() + "--" + collectEvent.isCollect());
    }

    /**
     * Static helper so code that holds an activity reference, such as a callback, can show a state
     * toast on it.
     */
    public static void handleError(RichTextActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }
}
