package app.news.ui;

import android.content.Context;

import app.common.ResponseCallback;
import app.ui.common.ToastHelper;

import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsRichText;

import h.l.a.j.d_2;
import h.u.b.f_2;
import h.u.b.g_2;
import h.u.b.i_2;

import java.lang.ref.WeakReference;

public class RichTextCallback extends ResponseCallback<NewsRichText> {
    public final RichTextActivity activity;

    public RichTextCallback(RichTextActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, d_2<NewsRichText> httpResponse) {
        // If httpResponse.a is null, getVcContent() throws before any view is filled.
        final NewsRichText richText = httpResponse.a;
        f_2.a(activity.context);
        g_2.b richTextImageHolder = new g_2.b(richText.getVcContent(), i_2.html);
        // The holder reaches the context only through a WeakReference.
        richTextImageHolder.p = new WeakReference<Context>(activity.context);
        richTextImageHolder.u.a = false;
        richTextImageHolder.s = Integer.MAX_VALUE;
        richTextImageHolder.t = Integer.MIN_VALUE;
        // All holder fields are set before this call, which receives the content view.
        richTextImageHolder.a(activity.content);
        //标题
        activity.title.setText(richText.getVcTitle());
        //设置时间
        activity.time.setText(richText.getCreateDate());
        // Title, time and source are set only after the content call has returned.
        activity.source.setText(richText.getVcSource());
    }

    @Override
    public void onBusinessFailure(String code, String message, d_2<NewsRichText> httpResponse) {
        RichTextActivity.handleError(activity, ToastHelper.ToastState.error, message);
    }
}
