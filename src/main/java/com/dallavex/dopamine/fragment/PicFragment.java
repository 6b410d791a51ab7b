/*
 * Shows the run's handed-over photos as a grid the user can tick, and sends the ticked ones to the
 * run on finish. initUi takes the list from ImageGridActivity.getAlbumList() and fills the static
 * mSelectedMap from each item's selected flag. Grid taps, the tick-all button and photos returned
 * from PickPhotoActivity all keep item flags and the map in step, then call showCount. On finish,
 * postPhotos builds one PostPhotoBean per ticked photo. It either chains sendPhoto through the
 * server one request at a time or saves the beans through DopamineDao, and both paths end in
 * finishWithResult.
 */
package com.dallavex.dopamine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.ImageGridActivity;
import com.dallavex.dopamine.activity.PickPhotoActivity;
import com.dallavex.dopamine.activity.PreviewActivity;
import com.dallavex.dopamine.activity.StartRunningActivity;
import com.dallavex.dopamine.adapter.ImageGridAdapter;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.album.entity.ImageItem;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.PostPhotoBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.constants.Constants;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.zhy.http.okhttp.callback.FastCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The photos chosen for a run (ImageGridActivity's list) as a grid with ticks: preview the ticked
 * ones, import more from the albums, tick all, and finish, which posts the ticked photos to the
 * run (or queues them while offline) and returns result 1001.
 */
public class PicFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView, so these views
     * are only usable between those two calls.
     */
    @BindView(R.id.fragment_image_grid_title_rl)
    RelativeLayout fragmentImageGridTitleRl;
    @BindView(R.id.fragment_image_grid_name_tv)
    TextView fragmentImageGridNameTv;
    @BindView(R.id.fragment_image_grid_name_tv1)
    TextView fragmentImageGridNameTv1;
    @BindView(R.id.fragment_image_grid_count_tv)
    TextView fragmentImageGridCountTv;
    @BindView(R.id.fragment_image_grid_name_rl)
    RelativeLayout fragmentImageGridNameRl;
    @BindView(R.id.fragment_image_grid_gridview)
    GridView fragmentImageGridGridview;
    @BindView(R.id.fragment_image_grid_preview)
    TextView fragmentImageGridPreview;
    @BindView(R.id.fragment_image_grid_input)
    TextView fragmentImageGridInput;
    @BindView(R.id.fragment_image_grid_finish)
    TextView fragmentImageGridFinish;
    @BindView(R.id.fragment_image_grid_all_tv)
    TextView fragmentImageAll;

    Unbinder unbinder;

    /**
     * Ticked photos keyed by grid position, in tick order. Static so PreviewActivity can read it;
     * never null.
     */
    private static Map<Integer, ImageItem> mSelectedMap = new LinkedHashMap<Integer, ImageItem>();

    /**
     * Replaced in initUi by the list ImageGridActivity.getAlbumList() returns; later imports
     * append to that same list object, and positions in it are the keys of mSelectedMap.
     */
    private List<ImageItem> mDataList = new ArrayList<ImageItem>();
    private ImageGridAdapter mAdapter;
    /**
     * Set only on the online path of postPhotos, and dismissed on the last success or the first
     * failure in sendPhoto.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from the fragment arguments; startRunId and the two coordinates go into every
     * PostPhotoBean, while the three sport strings only feed the title lines.
     */
    private String startRunId, sportLength, sportTime, sportAveSpeed;
    private double longitude, latitude;

    public static Map<Integer, ImageItem> getSelectMap() {
        return mSelectedMap;
    }

    /**
     * @param args the run extras PickPhotoActivity hands to ImageGridActivity
     */
    public static PicFragment newInstance(Bundle args) {
        PicFragment fragment = new PicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments the run fields stay null or 0, so the title falls back to
        // photo_pic_title and the second line shows only the two spaces between the empty parts.
        Bundle args = getArguments();
        if (args != null) {
            startRunId = args.getString("runningStartId");
            longitude = args.getDouble("runningStartShowLo", 0);
            latitude = args.getDouble("runningStartShowLa", 0);
            sportLength = args.getString("runningStartShowLength");
            sportTime = args.getString("runningStartShowTime");
            sportAveSpeed = args.getString("runningStartShowAveSpeed");
        }
        initUi();
        return view;
    }

    private void initUi() {
        // With sportLength "5.20" the title reads 5.20 followed by 公里; a null or empty length
        // shows photo_pic_title instead.
        fragmentImageGridNameTv.setText(TextUtils.isEmpty(sportLength) ? getString(R.string.photo_pic_title) : sportLength + "公里");
        fragmentImageGridNameTv1.setText((TextUtils.isEmpty(sportTime) ? "" : sportTime) + "  " + (TextUtils.isEmpty(sportAveSpeed) ? "" : sportAveSpeed));
        // The handed-over photos were ticked in PhotoGridActivity, so they start ticked here.
        mDataList = ImageGridActivity.getAlbumList();
        // Cleared first because the map is static and would otherwise still hold ticks from an
        // earlier instance of this fragment.
        mSelectedMap.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            ImageItem item = mDataList.get(i);
            // Every item is switched to the single display type, whatever style it arrived with.
            item.setStyle(Constants.ALBUM_IMAGE_GRIDVIEW_DISPLAYTYPE_SINGLE);
            if (item.isSelected()) {
                mSelectedMap.put(i, item);
            }
        }
        mAdapter = new ImageGridAdapter(getActivity());
        mAdapter.setData(mDataList);
        fragmentImageGridGridview.setAdapter(mAdapter);
        fragmentImageGridGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is both the list index and the map key, so unticking removes
                // exactly the entry an earlier tap added.
                ImageItem item = mAdapter.getItem(position);
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    mSelectedMap.put(position, item);
                } else {
                    mSelectedMap.remove(position);
                }
                // The adapter redraws from each item's selected flag, so the flag and the map must
                // both be updated before this call.
                mAdapter.notifyDataSetChanged();
                showCount();
            }
        });
        showCount();
    }

    /**
     * With 3 of 5 ticked the count reads 已选3/5张 and the button offers tick-all. The cancel label
     * appears only when the list is non-empty and every photo is ticked, so an empty grid shows
     * 0/0 and the tick-all label.
     */
    private void showCount() {
        fragmentImageGridCountTv.setText("已选" + mSelectedMap.size() + "/" + mDataList.size() + "张");
        boolean all = mDataList.size() > 0 && mSelectedMap.size() == mDataList.size();
        fragmentImageAll.setText(all ? R.string.photo_pic_all_cancel : R.string.photo_pic_all);
    }

    @OnClick({R.id.fragment_image_grid_preview, R.id.fragment_image_grid_input, R.id.fragment_image_grid_finish, R.id.fragment_image_grid_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_image_grid_preview:
                if (mSelectedMap.size() == 0) {
                    DDToast.makeText(getActivity(), "请选择图片~");
                    return;
                }
                // PreviewActivity gets no extras here; it reads the ticked photos through
                // getSelectMap.
                showActivity(getActivity(), PreviewActivity.class);
                break;
            case R.id.fragment_image_grid_input:
                // Without "open_ablum" PickPhotoActivity returns the ticked photos as itemPathList.
                showActivityForResultHere(getActivity(), PickPhotoActivity.class, null, Constants.ALBUM_BACK_DATA);
                break;
            case R.id.fragment_image_grid_finish:
                postPhotos();
                break;
            case R.id.fragment_image_grid_all_tv:
                // Ticks every photo, or clears all ticks when every photo is ticked already.
                boolean all = mSelectedMap.size() == mDataList.size();
                // Rebuilt from scratch so the keys match list positions. With 5 photos and 3
                // ticked, all is false, so every item is ticked and keys 0 to 4 are put back; with
                // 5 of 5 ticked the map stays empty. On an empty list all is true and nothing
                // changes.
                mSelectedMap.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelected(!all);
                    if (!all) {
                        mSelectedMap.put(i, mDataList.get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();
                showCount();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the import request that carries the itemPathList extra is
        // handled; a cancel leaves the grid as it is.
        if (requestCode == Constants.ALBUM_BACK_DATA && resultCode == Activity.RESULT_OK
                && data != null && data.hasExtra("itemPathList")) {
            // Gson builds new ImageItem objects from the JSON string, so they are matched to the
            // grid's items only by image path.
            List<ImageItem> items = new Gson().fromJson(data.getStringExtra("itemPathList"), new TypeToken<List<ImageItem>>() {}.getType());
            // Photos already in the grid are not added twice.
            List<String> paths = new ArrayList<String>();
            // Holds the grid's paths; each newly added path is appended too, so duplicates inside
            // the returned list are skipped as well.
            for (ImageItem item : mDataList) {
                paths.add(item.getImagePath());
            }
            // If the grid holds a and b and the result holds b and c, only c is appended, at index
            // 2, ticked and put in the map under key 2.
            for (ImageItem item : items) {
                if (!paths.contains(item.getImagePath())) {
                    item.setStyle(Constants.ALBUM_IMAGE_GRIDVIEW_DISPLAYTYPE_SINGLE);
                    item.setSelected(true);
                    mDataList.add(item);
                    mSelectedMap.put(mDataList.size() - 1, item);
                    paths.add(item.getImagePath());
                }
            }
            mAdapter.notifyDataSetChanged();
            showCount();
        }
    }

    /**
     * Posts the ticked photos one by one. The photos' own paths stand as their URLs (the app has
     * no upload to an image host). Offline, they go to DopamineDao's queue marked isNoNet "1".
     */
    private void postPhotos() {
        if (mSelectedMap.size() == 0) {
            DDToast.makeText(getActivity(), "请选择图片~");
            return;
        }
        // One timestamp for the whole batch, so every photo of this finish carries the same post
        // time.
        String postDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // A snapshot of the keys in tick order (LinkedHashMap keeps insertion order); keys.get(i)
        // is how bean i is traced back to its map entry, both in sendPhoto and on the offline
        // path.
        List<Integer> keys = new ArrayList<Integer>(mSelectedMap.keySet());
        List<PostPhotoBean> beans = new ArrayList<PostPhotoBean>();
        for (Integer key : keys) {
            String path = mSelectedMap.get(key).getImagePath();
            PostPhotoBean bean = new PostPhotoBean(startRunId, String.valueOf(longitude), String.valueOf(latitude),
                    postDt, "1", path, path, "0", "");
            bean.setLocaPath(path);
            beans.add(bean);
        }
        // Online, the photos go out one request at a time, starting at index 0 with an empty
        // posted list. Offline, every bean is stored and the fragment closes at once with all
        // ticked photos.
        if (isNetConn(getActivity())) {
            loadingDialog = showLoadingDialog(getActivity(), "上传中...", false);
            sendPhoto(keys, beans, 0, new ArrayList<ImageItem>());
        } else {
            DopamineDao dao = DopamineDao.getInstance(getActivity());
            List<ImageItem> queued = new ArrayList<ImageItem>();
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setIsNoNet("1");
                dao.savePostPhoto(beans.get(i));
                // The map is left untouched here because the activity finishes right after.
                queued.add(mSelectedMap.get(keys.get(i)));
            }
            DDToast.makeText(getActivity(), "网络不可用，照片将在联网后上传~");
            finishWithResult(queued);
        }
    }

    /**
     * Sends the photo at index, then the next one. Each photo the server takes is unticked, so
     * after a failure a new finish sends only the rest.
     */
    private void sendPhoto(final List<Integer> keys, final List<PostPhotoBean> beans, final int index,
                           final List<ImageItem> posted) {
        // Reached only after every bean has succeeded; posted then holds every ticked item in tick
        // order, and the refresh broadcast goes out before the screen closes.
        if (index >= beans.size()) {
            disLoadingDialog(loadingDialog);
            DDToast.makeText(getActivity(), "上传成功~");
            getActivity().sendBroadcast(new Intent(Constants.REFREASH_UPDATA_IMAGE_KEY));
            finishWithResult(posted);
            return;
        }
        PostPhotoBean bean = beans.get(index);
        // The next request starts only from inside onResponse, so posts never overlap and run in
        // tick order.
        HttpRequestUtils.getInstance().request(StartRunningActivity.photoParams(bean), getActivity(), InterFaceConst.POST_PHOTO_DATA_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport error the chain stops: the dialog closes, the screen stays open,
                // and the photos not yet sent stay ticked while those already sent show unticked
                // after the redraw.
                disLoadingDialog(loadingDialog);
                ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                mAdapter.notifyDataSetChanged();
                showCount();
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                if (response != null && response.isSuccess()) {
                    // Only the photo just sent is unticked and removed. With 3 ticked and the
                    // second failing, the first leaves the map, and the next finish builds beans
                    // for the remaining 2.
                    ImageItem item = mSelectedMap.remove(keys.get(index));
                    item.setSelected(false);
                    posted.add(item);
                    sendPhoto(keys, beans, index + 1, posted);
                } else {
                    disLoadingDialog(loadingDialog);
                    mAdapter.notifyDataSetChanged();
                    showCount();
                    // A null response, or one with an empty message, shows 上传失败~; otherwise the
                    // server's own message is shown.
                    DDToast.makeText(getActivity(), response == null || TextUtils.isEmpty(response.getMsg()) ? "上传失败~" : response.getMsg());
                }
            }
        });
    }

    /**
     * Returns result 1001 with the photos as a JSON list under "uploadImageList" and closes.
     */
    private void finishWithResult(List<ImageItem> items) {
        Intent intent = new Intent();
        // Serialised with FastJsonTools, unlike the Gson parsing used for imported photos.
        intent.putExtra(IntentConstants.UPLOAD_IMAGE_LIST, FastJsonTools.toObject(items));
        getActivity().setResult(IntentConstants.INTENT_SELETE_IMAGE_KEY, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
