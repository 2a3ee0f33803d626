/*
 * Fills the home screen's news views from one successful List<News> response: the fragment's
 * rolling headline strip (verticalTextview fed from pageTitles) and the newsRecyclerView list.
 * Both views read the same newsList by position, so a tap on either resolves to the same News
 * object. Both route a tap the same way: category "1" opens NewsWebActivity with the link, and any
 * other category opens RichTextActivity. All state is kept on the HomeFragment passed in; the
 * callback only writes views and lists that the fragment exposes.
 */
package app.fragment.callback;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.entity.news.News;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.list.adapter.NewsAdapter;
import app.common.ResponseCallback;
import app.ui.common.ClickAnimator;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class HomeNewsCallback extends ResponseCallback<List<News>> {

    public final HomeFragment homeFragment;

    /**
     * The Type goes straight to the base class; a Gson TypeToken of List<News>, such as
     * HomeNewsTypeToken, can supply it through getType().
     */
    public HomeNewsCallback(HomeFragment homeFragment, Type type) {
        super(type);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<List<News>> response) {
        // 轮播的标题
        List<News> newsList = response.body();
        // response.body() must be non-null. Titles are appended in list order, and the headline click
        // listener looks news up by the same position, so pageTitles and newsList must stay in
        // step.
        for (int i = 0; i < newsList.size(); i++) {
            homeFragment.pageTitles.add(newsList.get(i).getTitle());
        }
        // 设置序列的 Item 内容
        homeFragment.verticalTextview.setTextList(homeFragment.pageTitles);
        // 设置字体大小、间距和颜色
        int color = homeFragment.getResources().getColor(R.color.black);
        homeFragment.verticalTextview.textSize = 14.0F;
        homeFragment.verticalTextview.padding = 10;
        // Style and timing are set through public fields and setters before the handler message
        // below starts the rolling, so the strip is already configured when it begins.
        homeFragment.verticalTextview.textColor = color;
        // 设置停留时长间隔
        homeFragment.verticalTextview.setTextStillTime(5000);
        // 设置动画时间
        homeFragment.verticalTextview.setAnimTime(300);
        // 启动序列
        homeFragment.verticalTextview.handler.sendEmptyMessage(0);

        // 设置公告点击事件
        homeFragment.verticalTextview.setOnItemClickListener(position -> {
            // position comes from the strip and indexes newsList directly; this is only valid
            // because the titles were added from this same list in the same order.
            News newsModel = newsList.get(position);
            // "1".equals(...) also covers a null category: null falls to the else branch and
            // reaches RichTextActivity with a null newsType.
            if ("1".equals(newsModel.getCategoryType())) {
                Intent intent = new Intent(homeFragment.activity, NewsWebActivity.class);
                intent.putExtra("URL", newsModel.getBlink());
                intent.putExtra("newsId", newsModel.getNewsId());
                intent.putExtra("newsTitle", newsModel.getTitle());
                // webType "0" marks a news page here; MyCardCallback sends "1" to the same
                // activity for the card page.
                intent.putExtra("webType", "0");
                homeFragment.startActivity(intent);
            } else {
                Intent intent = new Intent(homeFragment.activity, RichTextActivity.class);
                // The category itself is passed on as newsType, so a category of "2" opens
                // RichTextActivity with newsType "2".
                intent.putExtra("newsType", newsModel.getCategoryType());
                intent.putExtra("newsId", newsModel.getNewsId());
                homeFragment.startActivity(intent);
            }
        });

        // 设置资讯列表 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(homeFragment.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself to its content, which matters with nested
        // scrolling turned off below.
        linearLayoutManager.setAutoMeasureEnabled(true);

        homeFragment.newsRecyclerView.setLayoutManager(linearLayoutManager);
        homeFragment.newsRecyclerView.setHasFixedSize(true);
        // Nested scrolling is disabled so the list scrolls with its parent container instead of
        // handling scroll gestures on its own.
        homeFragment.newsRecyclerView.setNestedScrollingEnabled(false);
        homeFragment.newsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 资讯列表条目分割线
        DividerItemDecoration divider = new DividerItemDecoration(homeFragment.activity, LinearLayoutManager.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // instead of passing null to setDrawable.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(homeFragment.activity, R.drawable.shape_rv_divider_item)));
        homeFragment.newsRecyclerView.addItemDecoration(divider);

        // 资讯列表
        com.chad.library.adapter.base.BaseQuickAdapter newsAdapter = new NewsAdapter(R.layout.item_recycle_news1, newsList, homeFragment.activity);
        // The adapter gets the same newsList instance that the click handler below reads, so
        // adapter positions and list indexes agree.
        homeFragment.newsRecyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Navigation runs inside the callback handed to ClickAnimator, not directly in the
            // click listener.
            ClickAnimator.startClickAnimation(view, homeFragment.activity, (animation) -> {
                News news = newsList.get(position);
                // This routing repeats the headline listener's branch for branch, so a change to
                // the extras or to the category rule must be made in both places.
                if ("1".equals(news.getCategoryType())) {
                    Intent intent = new Intent(homeFragment.activity, NewsWebActivity.class);
                    intent.putExtra("URL", news.getBlink());
                    intent.putExtra("newsId", news.getNewsId());
                    intent.putExtra("newsTitle", news.getTitle());
                    intent.putExtra("webType", "0");
                    homeFragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(homeFragment.activity, RichTextActivity.class);
                    intent.putExtra("newsType", news.getCategoryType());
                    intent.putExtra("newsId", news.getNewsId());
                    homeFragment.startActivity(intent);
                }
            });
        });
    }
}
