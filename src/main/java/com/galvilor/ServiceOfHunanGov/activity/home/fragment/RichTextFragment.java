package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsRichText;

import app.ui.base.BaseFragment;
import app.common.ResponseCallback;

import e.t.w;

import h.l.a.k.a;
import h.l.a.k.c.e_2;
import h.u.b.f_2;
import h.u.b.g_2.b;
import h.u.b.i_2;

import java.lang.ref.WeakReference;

/**
 * 二级高级富文本详情界面
 */
public class RichTextFragment extends BaseFragment {
    public e.l.a.d_2 activity;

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
        w.a(activity, title, "rl", 5);

        // Without arguments no request is made, and the four text views keep their layout
        // contents.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // apiHref is used as the full request URL.
            String url = bundle.getString("apiHref");

            e_2 request = new a<>(url);
            request.e_3 = this;
            request.a(new ResponseCallback<NewsRichText>(NewsRichText.class) {
                @Override
                public void onBusinessSuccess(String responseMsg, String responseCode, h.l.a.j.d_2<NewsRichText> data) {
                    // The views are filled only from this business-success callback.
                    final NewsRichText newsRichText = data.a;

                    // HTML 富文本初始化
                    f_2.a(activity);
                    b builder = new b(newsRichText.getVcContent(), i_2.html);
                    // A WeakReference, so the builder does not by itself keep the activity alive.
                    builder.p = new WeakReference<>(activity);
                    builder.u.a = false;
                    builder.s = Integer.MAX_VALUE;
                    builder.t = Integer.MIN_VALUE;
                    builder.a(content);

                    // Title, time and source are set after the content text is handed to the
                    // builder.
                    title.setText(newsRichText.getVcTitle());
                    time.setText(newsRichText.getCreateDate());
                    source.setText(newsRichText.getVcSource());
                }
            });
        }
    }
}
