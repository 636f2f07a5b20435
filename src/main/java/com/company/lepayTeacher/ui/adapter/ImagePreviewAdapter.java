/*
 * Pages through image URLs, one page per URL, each loaded by Glide into a zoomable PhotoView with
 * a 200 ms cross-fade. Each inflated page layout is also the key object that ViewPager tracks:
 * instantiateItem returns it, isViewFromObject compares by identity and destroyItem removes it. A
 * single tap on any page closes the hosting activity.
 */
package com.company.lepayTeacher.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.company.lepayTeacher.R;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter implements OnViewTapListener {
	
	private Activity activity;
    private List<String> imageUrls;
    /**
     * This holds only the attacher of the page most recently instantiated. Each new page
     * overwrites it, and no shown method reads it afterwards.
     */
    private PhotoViewAttacher attacher;

    public ImagePreviewAdapter(Activity a, List<String> list) {
        activity = a;
        imageUrls = list;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very layout it added to
        // the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	
        String imageUrl = imageUrls.get(position);
        View layout = LayoutInflater.from(activity).inflate(R.layout.activity_space_image_detail, null);
        PhotoView imageView = (PhotoView) layout.findViewById(R.id.imageView);
        // 使用glide加载图片
        Glide.with(activity).load(imageUrl).transition(new DrawableTransitionOptions().crossFade(200)).into(imageView);
        
        //PhotoViewAttacher图片处理类
        attacher = new PhotoViewAttacher(imageView);
        //设置图片单击监听
        attacher.setOnViewTapListener(this);
        // This runs after the listener is set, so the attacher refreshes its matrix for the image
        // view's current state.
        attacher.update();

        container.addView(layout);

        return layout;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
    	// Tapping any page closes the whole preview rather than moving between pages.
    	this.activity.finish();
    }
}
