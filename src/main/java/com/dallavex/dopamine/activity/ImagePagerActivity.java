/*
 * Reads the start index and the picture list from the intent. It backs the pager with an adapter
 * that builds one detail fragment per picture. A page-change listener keeps the indicator in step.
 * The indicator is also set once by hand, because opening at page 0, which is already current,
 * fires no page-selected event.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.fragment.ImageDetailFragment;
import com.dallavex.dopamine.tools.entity.bean.PicListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the big pictures handed over in "image_urls" (PicListBean list, big URL
 * per page), opened at "image_index", with an "n/total" indicator. A tap on a picture closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    @BindView(R.id.activity_image_pager_viewpager)
    ViewPager mPager;
    @BindView(R.id.activity_image_pager_indicator)
    TextView mIndicator;

    /**
     * Starts empty, so without "image_urls" the pager has no pages and the indicator reads "1/0".
     */
    private List<PicListBean> mUrls = new ArrayList<PicListBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initUi() {
        super.initUi();
        int index = getIntent().getIntExtra("image_index", 0);
        if (getIntent().hasExtra("image_urls")) {
            mUrls = (List<PicListBean>) getIntent().getSerializableExtra("image_urls");
        }
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // ViewPager clamps an out-of-range index; for example, image_index 7 with 3 pictures opens
        // the third.
        mPager.setCurrentItem(index);
        // Reads the position back from the pager, so the text matches the clamped page rather than
        // the raw extra.
        setIndicator(mPager.getCurrentItem());
    }

    private void setIndicator(int position) {
        // Positions start at zero; for example, position 2 of 5 pictures shows "3/5".
        mIndicator.setText((position + 1) + "/" + mUrls.size());
    }

    /**
     * One ImageDetailFragment per picture, built from its big URL.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A state pager adapter destroys pages that are off screen and calls this again when
            // they return, so each page is rebuilt from its URL.
            return ImageDetailFragment.newInstance(mUrls.get(position).getPicBUrl());
        }
    }
}
