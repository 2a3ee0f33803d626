/*
 * Shows one article in rich text. initView reads the apiHref argument, sends a GET to it, and on a
 * successful response renders the vcContent HTML into the content view with RichText and fills the
 * title, date and source views. Without arguments no request is sent and the views stay as
 * inflated.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsRichText;

import app.ui.base.BaseFragment;
import app.common.ResponseCallback;

import e.t.CommonUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig.RichTextConfigBuild;
import com.zzhoujay.richtext.RichType;

import java.lang.ref.WeakReference;

/**
 * 二级高级富文本详情界面
 */
public class RichTextFragment extends BaseFragment {
    public androidx.fragment.app.FragmentActivity activity;

    @BindView(R.id.richNewsTime)
    public TextView time;
    @BindView(R.id.richNewsTitle)
    public TextView title;
    @BindView(R.id.richNewsSource)
    public TextView source;
    @BindView(R.id.richNewsContent)
    public TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_text;
    }

    @Override
    public void initView() {
        activity = getActivity();
        CommonUtils.adjustStatusBar(activity, title, "rl", 5);

        // Arguments are set by whoever creates the fragment; a missing bundle skips the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("apiHref");

            Request request = new GetRequest<>(url);
            request.tag(this);
            // Only the success hook is overridden, so on any other outcome the views keep their
            // inflated text.
            request.execute(new ResponseCallback<NewsRichText>(NewsRichText.class) {
                @Override
                public void onBusinessSuccess(String responseMsg, String responseCode, com.lzy.okgo.model.Response<NewsRichText> data) {
                    final NewsRichText newsRichText = data.body();

                    // HTML 富文本初始化
                    RichText.initCacheDir(activity);
                    // The RichText cache directory is set from the activity before the HTML is
                    // rendered below.
                    RichTextConfigBuild builder = new RichTextConfigBuild(newsRichText.getVcContent(), RichType.html);
                    // The render is tagged with a weak reference to the activity, so the tag does
                    // not keep the activity alive.
                    builder.tag = new WeakReference<>(activity);
                    builder.borderHolder.showBorder = false;
                    builder.width = Integer.MAX_VALUE;
                    builder.height = Integer.MIN_VALUE;
                    // The HTML is rendered into content before the plain text fields are set.
                    builder.into(content);

                    title.setText(newsRichText.getVcTitle());
                    time.setText(newsRichText.getCreateDate());
                    source.setText(newsRichText.getVcSource());
                }
            });
        }
    }
}
