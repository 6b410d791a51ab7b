/*
 * Shares the album list and PicFragment's tick map through static members, and hosts one
 * PicFragment built from this activity's intent extras. The caller sets the album list before
 * starting the screen. Nothing in this class resets that list.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.fragment.PicFragment;
import com.dallavex.dopamine.tools.album.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The photos picked for a run, shown by PicFragment with the run extras PickPhotoActivity passes
 * (open_ablum 11, runningStartId, position, length, time, pace). Its result (1001) is set by the
 * fragment when the photos are posted.
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * Static, so the caller fills it with setAlbumList before starting this activity.
     */
    private static List<ImageItem> mAlbumList = new ArrayList<ImageItem>();

    public static void setAlbumList(List<ImageItem> albumList) {
        // Only the reference is stored, so later changes the caller makes to its list show up
        // here.
        mAlbumList = albumList;
    }

    public static List<ImageItem> getAlbumList() {
        return mAlbumList;
    }

    /**
     * The ticks of the grid this screen shows (PicFragment's selection); never null.
     */
    public static Map<Integer, ImageItem> getSelectMap() {
        return PicFragment.getSelectMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // PicFragment, and adding another would stack a second grid.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_image_grid_content, PicFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
