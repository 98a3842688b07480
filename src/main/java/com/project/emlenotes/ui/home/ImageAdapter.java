/*
 * Shows a list of billboards in a ViewPager, one page per billboard. Each page is a new ImageView
 * that Glide fills with that billboard's image, with a placeholder until it loads. The view serves
 * as its own page key: it is added to the container when created and removed when destroyed.
 */
package com.project.emlenotes.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.project.emlenotes.R;
import com.project.emlenotes.data.home.Billboard;

import java.util.List;

/**
 * Pages of the home banner, one billboard picture each; HomeFragment handles the taps.
 */
public class ImageAdapter extends PagerAdapter {
    Context context;
    List<Billboard> billboard;

    public ImageAdapter(Context context, List<Billboard> billboard) {
        this.context = context;
        this.billboard = billboard;
    }

    @Override
    public int getCount() {
        return billboard.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so matching by identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the image in the background and draws it into the view once it arrives.
        Glide.with(context).load(billboard.get(position).getImage()).centerCrop()
                .placeholder(R.drawable.ic_chapter_img).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so this cast always holds.
        container.removeView((View) object);
    }
}
