/*
 * Shows one album's images in a grid and lets the user tick them, returning the ticked items to
 * the caller. The album list arrives through the static setAlbumList before the activity starts
 * and is read in onCreate. Ticks go into a static LinkedHashMap keyed by grid position, so they
 * outlive any one instance, and onResume rebuilds it from the items' own selected flags. The
 * finish button turns the map, in tick order, into one extra and returns it with RESULT_OK.
 */
package com.dallavex.dopamine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.ImageGridAdapter;
import com.dallavex.dopamine.tools.album.entity.ImageItem;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoGridActivity extends BaseActivity {

    private List<ImageItem> mDataList = new ArrayList<ImageItem>();
    private static ImageGridAdapter mAdapter = null;

    @BindView(R.id.activity_photo_grid_back_img)
    ImageView activityPhotoGridBackImg;
    @BindView(R.id.activity_photo_grid_title_rl)
    RelativeLayout activityPhotoGridTitleRl;
    @BindView(R.id.activity_photo_grid_gridview)
    GridView activityPhotoGridGridview;
    @BindView(R.id.activity_photo_grid_finish)
    TextView activityPhotoGridFinish;
    /**
     * Album handed over through setAlbumList; only the reference is stored, so the caller's list,
     * this field and mDataList all share the same item objects and their selected flags.
     */
    private static List<ImageItem> imageitem = new ArrayList<ImageItem>();
    private static int mSelectTotal = 0;
    /**
     * Position-to-item map of ticked images; LinkedHashMap keeps insertion order, which becomes
     * the order of the returned list.
     */
    private static Map<Integer, ImageItem> mSelectedMap = new LinkedHashMap<Integer, ImageItem>();

    public List<ImageItem> getAlbumList() {
        return imageitem;
    }

    public static void setAlbumList(List<ImageItem> imageitem1) {
        imageitem = imageitem1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map is static and outlives the activity; here it is brought in line with the items'
        // selected flags, keeping tick order for entries that still match.
        if (mSelectedMap.size() > 0) {
            Iterator<Map.Entry<Integer, ImageItem>> it = mSelectedMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, ImageItem> e = it.next();
                int k = e.getKey();
                // An entry is dropped when its position lies past the end of the current list,
                // when another item object now sits at that position, or when the item was
                // unticked; for example {7:A} against a five-item list is removed.
                if (k >= mDataList.size() || mDataList.get(k) != e.getValue() || !e.getValue().isSelected()) {
                    it.remove();
                }
            }
        }
        // Ticked items the map lacks are appended after the surviving entries, in position order:
        // with {3:A} kept and items 1 and 5 ticked, the map becomes {3:A, 1:B, 5:C}.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelected() && !mSelectedMap.containsKey(i)) {
                mSelectedMap.put(i, mDataList.get(i));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        ButterKnife.bind(this);
        // setAlbumList must already have run, since the list is read only here; initAdapter comes
        // before initUi because initUi uses mAdapter.
        mDataList = imageitem;
        initAdapter();
        initUi();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new ImageGridAdapter(this);
    }

    @Override
    public void initUi() {
        super.initUi();
        activityPhotoGridGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        for (ImageItem vo : mDataList) {
            vo.setStyle(1);
        }
        mAdapter.setData(mDataList);
        activityPhotoGridGridview.setAdapter(mAdapter);
        activityPhotoGridGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(parent, view, position, id);
            }
        });
    }

    // 选中或取消选中事件
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the tapped item's flag and swaps the tick icon on the tapped cell itself, then
        // keeps the counter and map in step: a tick stores the item under its position and an
        // untick removes that key.
        ImageItem imageItem = mAdapter.getItem(position);
        ImageView button =  (ImageView) view.findViewById(R.id.isselected);
        imageItem.setSelected(!imageItem.isSelected());
        if (imageItem.isSelected()) {
            button.setImageResource(R.mipmap.ic_takephoto_album_img_selected);
            mSelectTotal ++;
            mSelectedMap.put(position, mDataList.get(position));
        } else if (!imageItem.isSelected()) {
            button.setImageResource(R.mipmap.ic_takephoto_album_img_select_nor);
            mSelectTotal --;
            mSelectedMap.remove(position);
        }
    }

    @OnClick({R.id.activity_photo_grid_back_img, R.id.activity_photo_grid_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_photo_grid_back_img:
                // Back closes without setResult, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.activity_photo_grid_finish:
                // With nothing ticked, a toast is shown and the activity stays open.
                if(mSelectedMap.size() == 0){
                    DDToast.makeText(this, "请选择图片~");
                    return;
                }
                // Keys come back in tick order and items with no image path are skipped, so
                // ticking positions 4, 0 and 2, where 0 has an empty path, returns [item4, item2].
                Set<Integer> keys=mSelectedMap.keySet();
                Iterator<Integer> it=keys.iterator();
                ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
                while (it.hasNext())
                {
                    int key = it.next();
                    ImageItem value = mSelectedMap.get(key);
                    if (value != null && !TextUtils.isEmpty(value.getImagePath())) {
                        imageItems.add(value);
                    }
                }
                Intent intent = new Intent();
                // PickPhotoActivity reads this extra back with getStringExtra and parses it with
                // Gson into a list of ImageItem.
                intent.putExtra("itemPathList", FastJsonTools.toObject(imageItems));
                intent.putExtra("finish", true);
                setResult(Activity.RESULT_OK, intent);
                this.finish();
                break;
        }
    }

}
