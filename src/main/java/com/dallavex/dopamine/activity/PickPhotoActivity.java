/*
 * Lists image buckets from AlbumHelper and, on a tap, hands that bucket's images to
 * PhotoGridActivity through its static setter before starting it with request code 3. The grid's
 * answer is either passed back unchanged to whoever started this screen, or, when the launch extra
 * "open_ablum" was 11, parsed into ImageItem objects and forwarded with the running extras to
 * ImageGridActivity. Both paths then close this activity.
 */
package com.dallavex.dopamine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.ImageBucketAdapter;
import com.dallavex.dopamine.tools.album.AlbumHelper;
import com.dallavex.dopamine.tools.album.entity.ImageBucket;
import com.dallavex.dopamine.tools.album.entity.ImageItem;
import com.dallavex.dopamine.tools.utils.DDToast;

import java.util.List;

public class PickPhotoActivity extends BaseActivity {
	private ImageBucketAdapter mAdapter;
	public static Bitmap mPhotoBimap;
	private AlbumHelper mHelper;
	private String isFromToActivity = "";
	private int isFromToActivityInt = 0;
	/**
	 * Launch mode read from "open_ablum"; it stays 0 when the extra is absent, and only 11 selects
	 * the ImageGridActivity route.
	 */
	private int intExtra;
	private String mName;
	private String startRunId,isShowLines,sportLength,sportTime,sportAveSpeed;
	private double longitude, latitude;
	@BindView(R.id.activity_pick_photo_back_img)
	ImageView activityPickPhotoBackImg;
	@BindView(R.id.list)
	ListView list;
	private List<ImageBucket> mDataList = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_photo);
		ButterKnife.bind(this);
		initUi();
	}

	@Override
	public void initUi() {
		super.initUi();
		Intent intent = getIntent();
		// The running extras are read only when "open_ablum" is present; otherwise they stay null
		// or 0 and are forwarded as such.
		if (intent.hasExtra("open_ablum")) {
			intExtra = intent.getIntExtra("open_ablum", 0);
			mName = (String) getIntent().getSerializableExtra("name");
			startRunId = getIntent().getStringExtra("runningStartId");
			isShowLines = getIntent().getStringExtra("runningStartShowLines");
			longitude = getIntent().getDoubleExtra("runningStartShowLo", 0);
			latitude = getIntent().getDoubleExtra("runningStartShowLa", 0);
			sportLength = getIntent().getStringExtra("runningStartShowLength");
			sportTime = getIntent().getStringExtra("runningStartShowTime");
			sportAveSpeed = getIntent().getStringExtra("runningStartShowAveSpeed");
		}
		mHelper = AlbumHelper.getHelper(getApplicationContext());
		// The style loop below is skipped when this returns null.
		mDataList = mHelper.getImagesBucketLists(true);
		mPhotoBimap =BitmapFactory.decodeResource(getResources(), R.mipmap.ic_takephoto_default_album_grid_image);
		mAdapter = new ImageBucketAdapter(PickPhotoActivity.this);
		if (mDataList != null) {
			for (ImageBucket vo : mDataList) {
				vo.setStyle(1);
			}
		}
		mAdapter.setData(mDataList);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openImageGridActivity(position);
			}
		});
	}

	/**
	 * 打开图片选择界面
	 * @param position
	 */
	private void openImageGridActivity(int position) {
		Intent intent = new Intent(this, PhotoGridActivity.class);
		// The list must be set before the start call because PhotoGridActivity reads it once, in
		// onCreate.
		PhotoGridActivity.setAlbumList(mDataList.get(position).imageList);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			// Any non-OK result, such as backing out of the grid, leaves this screen open so
			// another bucket can be picked.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == 3) {
					if (data != null) {
						if (data.hasExtra("itemPathList")) {
							if (intExtra == 11) {
								String add_photo_path = data.getStringExtra("itemPathList");
								Gson gson = new Gson();
								// The TypeToken keeps the generic element type so Gson builds
								// ImageItem objects; this local list hides the bucket field.
								List<ImageItem> mDataList = gson.fromJson(add_photo_path, new TypeToken<List<ImageItem>>() {}.getType());
								// An empty selection leaves this screen open; with two picked
								// images the size is 2 and the hand-off goes ahead.
								if (mDataList.size() > 0) {
									Bundle bundle = new Bundle();
									ImageGridActivity.setAlbumList(mDataList);
									// The keys match those read in initUi, carrying the launch
									// data on unchanged.
									bundle.putInt("open_ablum", 11);
									bundle.putString("runningStartId", startRunId);
									bundle.putString("runningStartShowLines", isShowLines);
									bundle.putDouble("runningStartShowLo", longitude);
									bundle.putDouble("runningStartShowLa", latitude);
									bundle.putString("runningStartShowLength", sportLength);
									bundle.putString("runningStartShowTime", sportTime);
									bundle.putString("runningStartShowAveSpeed", sportAveSpeed);
									showActivityForResult(PickPhotoActivity.this, ImageGridActivity.class, bundle, 1001);
									finish();
								}
							} else {
								// In any other mode the grid's intent, with its "itemPathList" and
								// "finish" extras, goes back to this screen's caller as it is.
								setResult(Activity.RESULT_OK, data);
								finish();
							}
						} else {
							// Missing data or a missing selection extra ends this screen with
							// RESULT_CANCELED.
							setResult(Activity.RESULT_CANCELED, null);
							finish();
						}
					} else {
						setResult(Activity.RESULT_CANCELED, null);
						finish();
					}
				}
			} else {
				return;
			}
		} catch (Exception e) {
			// Any exception here, for instance Gson rejecting malformed text, shows an error toast
			// instead of crashing.
			DDToast.makeText(PickPhotoActivity.this, "系统错误");
		}
	}

	@OnClick(R.id.activity_pick_photo_back_img)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.activity_pick_photo_back_img:
				finish();
				break;
		}
	}
}
