/*
 * Shows one news article: on success it renders the HTML body into the activity's content view
 * with the RichText library, then fills in the title, creation date and source. On failure it
 * hands the server message to the activity's error handler.
 */
package app.news.ui;

import android.content.Context;

import app.common.ResponseCallback;
import app.ui.common.ToastHelper;

import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsRichText;

import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.RichType;

import java.lang.ref.WeakReference;

public class RichTextCallback extends ResponseCallback<NewsRichText> {
    public final RichTextActivity activity;

    public RichTextCallback(RichTextActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<NewsRichText> httpResponse) {
        final NewsRichText richText = httpResponse.body();
        // The cache directory is set up before any rendering starts, so images in the HTML have
        // somewhere to be cached.
        RichText.initCacheDir(activity.context);
        RichTextConfig.RichTextConfigBuild richTextImageHolder = new RichTextConfig.RichTextConfigBuild(richText.getVcContent(), RichType.html);
        // A weak reference, so the rendering config does not keep the activity's context from
        // being garbage collected.
        richTextImageHolder.tag = new WeakReference<Context>(activity.context);
        // Images are drawn without a border.
        richTextImageHolder.borderHolder.showBorder = false;
        richTextImageHolder.width = Integer.MAX_VALUE;
        richTextImageHolder.height = Integer.MIN_VALUE;
        // All config fields are set before this call, because into starts rendering the HTML into
        // the content view.
        richTextImageHolder.into(activity.content);
        //标题
        activity.title.setText(richText.getVcTitle());
        //设置时间
        activity.time.setText(richText.getCreateDate());
        // Title, date and source are plain text and are set directly from the response.
        activity.source.setText(richText.getVcSource());
    }

    @Override
    public void onBusinessFailure(String code, String message, Response<NewsRichText> httpResponse) {
        RichTextActivity.handleError(activity, ToastHelper.ToastState.error, message);
    }
}
