/*
 * Shows the selected images full-screen in a swipeable pager with a row of dot indicators
 * underneath. loadView takes the selection map from ImageGridActivity, or from PicFragment when
 * that map is empty. It builds one ImageView per entry, in the map's key order, and fills each
 * from the bitmap cache. PreviewAdapter hands those prebuilt views to the pager by index.
 * onPageSelected walks the keys in the same order to turn a page index back into a map key, then
 * highlights the matching dot.
 */
package com.dallavex.dopamine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.fragment.PicFragment;
import com.dallavex.dopamine.tools.album.DisplayBitmapCache;
import com.dallavex.dopamine.tools.album.entity.ImageItem;
import com.dallavex.dopamine.tools.view.CustomViewPager;

import java.util.Map;

public class PreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.activity_preview_back_img)
    ImageView activityPreviewBackImg;
    @BindView(R.id.top)
    RelativeLayout top;

    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    /**
     * Read from ImageGridActivity's static selection when the activity object is constructed;
     * loadView may swap it for PicFragment's map.
     */
    private Map<Integer, ImageItem> mSelectedMap = ImageGridActivity.getSelectMap();
    /**
     * One view per selected entry; the array index is the page index and follows the map's key
     * iteration order.
     */
    private ImageView[] mImageViews;
    /**
     * Key of the image currently shown, not its page index; stays -1 until loadView assigns the
     * first key.
     */
    private int mCurImagePosition = -1;
    /**
     * Only allocated when more than one image is selected; with a single image no dots are added.
     */
    private ImageView[] mTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Binding must happen before loadView, which uses viewPager and viewGroup.
        ButterKnife.bind(this);
        loadView();
    }

    private void loadView() {
        if (mSelectedMap.size() == 0) {
            mSelectedMap = PicFragment.getSelectMap();
        }
        mImageViews = new ImageView[mSelectedMap.size()];
        if (mSelectedMap.size() > 1) {
            //将点点加入到ViewGroup中
            mTips = new ImageView[mSelectedMap.size()];
            for (int i = 0; i < mTips.length; i++) {
                ImageView imageView = new ImageView(this);
                // addView below attaches the dot with the wrap-content params and 5-pixel side
                // margins, replacing these 10x10 params.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(10, 10);
                imageView.setLayoutParams(lp);
                mTips[i] = imageView;
                // Page 0 is shown first, so the first dot starts in the "down" state and the rest
                // start "up".
                if (i == 0) {
                    mTips[i].setBackgroundResource(R.mipmap.ic_takephoto_default_dot_down);
                } else {
                    mTips[i].setBackgroundResource(R.mipmap.ic_takephoto_default_dot_up);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;
                viewGroup.addView(imageView, layoutParams);
            }
        }
        //显示内容
        int i = -1;
        // Key iteration order fixes page order; i is pre-incremented, so the first key lands at
        // index 0. With keys 3 then 7, page 0 shows item 3, page 1 shows item 7, and
        // mCurImagePosition becomes 3.
        for (Integer position : mSelectedMap.keySet()) {
            ImageItem imageItem = mSelectedMap.get(position);
            ImageView imageView = new ImageView(this);
            mImageViews[++i] = imageView;
            // The full-size path is tried first and the thumbnail is the fallback; if neither is
            // cached, the view stays empty.
            Bitmap bitmap = DisplayBitmapCache.getInstance(this).get(imageItem.getImagePath());
            if (bitmap == null) {
                bitmap = DisplayBitmapCache.getInstance(this).get(imageItem.getThumbnailPath());
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            if (i == 0) {
                mCurImagePosition = position;
            }
        }

        viewPager.setAdapter(new PreviewAdapter());
        viewPager.setOnPageChangeListener(this);
        // With one image, setScanScroll(false) turns off swiping; otherwise swiping is on.
        if (mSelectedMap.size() == 1) {
            viewPager.setScanScroll(false);
        } else {
            viewPager.setScanScroll(true);
        }
        viewPager.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        int i = -1;
        // Repeats loadView's key order to map the page index to a key; with keys 3 then 7,
        // selecting page 1 sets mCurImagePosition to 7.
        for (Integer position : mSelectedMap.keySet()) {
            ++i;
            if (i == arg0) {
                mCurImagePosition = position;
            }
        }
        setImageBackground(arg0);
    }

    /**
     * 设置选中的tip的背景
     */
    private void setImageBackground(int selectItems) {
        // Exactly the dot at selectItems gets the "down" drawable; every other dot is reset to
        // "up".
        for (int i = 0; i < mTips.length; i++) {
            if (i == selectItems) {
                mTips[i].setBackgroundResource(R.mipmap.ic_takephoto_default_dot_down);
            } else {
                mTips[i].setBackgroundResource(R.mipmap.ic_takephoto_default_dot_up);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * Serves the views built in loadView rather than creating new ones, so the page count equals
     * the number of selected entries.
     */
    public class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            arg0.removeView((View) arg2);
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            try {
                ((ViewGroup) arg0).addView(mImageViews[arg1]);
            } catch (Exception e) {

            }
            return mImageViews[arg1];
        }
    }

    /**
     * Tapping the back image closes the preview.
     */
    @OnClick(R.id.activity_preview_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_preview_back_img:
                finish();
                break;
            default:
                break;
        }
    }

}
