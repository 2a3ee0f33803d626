/*
 * Lets the user pick one of twelve built-in avatar images and posts the choice to the upload URL.
 * loadData reads the user id, sets up the title bar and shows the images in a four-column grid. A
 * tap plays a click animation, and only after that does it post a JSON body. The body holds the
 * user id and the grid position encoded by Base64Util, and HeadUpdateCallback receives the
 * response together with the raw position. showMessage shows a string resource as a toast with the
 * given state.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.PostRequest;

import app.callback.account.HeadUpdateCallback;
import app.common.ApiUrls;
import app.common.TitleBar2;
import app.ui.decoration.GridSpaceDecoration;
import app.list.adapter.HeadImageAdapter;
import app.ui.base.BaseActivity;
import app.ui.common.Base64Util;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*更换头像*/
public class HeadActivity extends BaseActivity {

    @BindView(R.id.hedeRecyclerView)
    public RecyclerView recyclerView;

    public Context context;
    public String userId;

    public Gson jsonHelper = new Gson();
    //头像
    public Integer[] headImages = new Integer[]{
            R.mipmap.head1,R.mipmap.head2,R.mipmap.head3,R.mipmap.head4,
            R.mipmap.head5,R.mipmap.head6,R.mipmap.head7,R.mipmap.head8,
            R.mipmap.head9,R.mipmap.head10,R.mipmap.head11,R.mipmap.head12
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_head;
    }

    @Override
    public void loadData() {
        context = this;
        // The user id is read once here and reused by every later upload from this screen.
        userId = PopupHelper.getUserId(context);
        //初始化标题栏
        TitleBar2 titleBar2 = new TitleBar2(this);
        String title = getResources().getString(R.string.txt_update_head);
        titleBar2.titleView.setText(title);//设置标题
        titleBar2.setStatusBarColor(R.color.white);//设置状态栏颜色

        final List<Integer> headImageList = new ArrayList<>();
        Collections.addAll(headImageList,headImages);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(linearLayoutManager);
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(25);
        recyclerView.addItemDecoration(gridSpaceDecoration);
        BaseQuickAdapter adapter = new HeadImageAdapter(R.layout.item_recycle_head,headImageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ClickAnimator.startClickAnimation(view, context, animation -> {
                // The position is the index into headImages, so tapping the third image sends "2".
                // UserActivity turns it back into head3 by adding one, which only matches while
                // the array stays in head1..head12 order.
                String headImgPosition = String.valueOf(position);//头像
                //上传头像
                Map<String,Object> map = new HashMap<>();
                map.put("userId",userId);
                map.put("headImgPosition", Base64Util.encode(headImgPosition));
                JSONObject jsonObject = new JSONObject(map);
                PostRequest<String> httpRequest = new PostRequest<>(ApiUrls.UserApi.uploadImgUrl);
                // Inside the lambdas, this is still the activity, so the request is tagged with
                // the activity and the callback receives it.
                httpRequest.tag(this);
                httpRequest.upJson(jsonObject.toString());
                httpRequest.execute(new HeadUpdateCallback(this,headImgPosition));
            });
        });
    }

    public static void showMessage(HeadActivity headActivity, ToastHelper.ToastState success, int updateSuccess) {
        ToastHelper.showToastWithState(headActivity,success,headActivity.getString(updateSuccess));
    }
}
