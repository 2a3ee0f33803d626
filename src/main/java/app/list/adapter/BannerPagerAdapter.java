package app.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import e.w.a.a;

import java.util.List;

public class BannerPagerAdapter extends a {

    public List<ImageView> imageViews;

    public BannerPagerAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int a() {
        return imageViews.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        ImageView view = imageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removal finds the view by position, not by the passed object. The list must therefore
        // keep each view at its position while it is attached.
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

}
