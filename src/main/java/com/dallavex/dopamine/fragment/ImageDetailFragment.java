/*
 * Shows one image full screen from a URL passed in its arguments, and offers a play button when
 * the URL's extension is not a still-image type. newInstance stores the URL under the key "url"
 * and onCreate reads it back. onCreateView binds the views and wraps the image in a
 * PhotoViewAttacher, and onActivityCreated, which runs after the views exist, loads the image with
 * Glide and sets up the play button. A tap on the photo closes the host activity.
 */
package com.dallavex.dopamine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.PlaybackActivity;
import com.dallavex.dopamine.tools.uk.co.senab.photoview.PhotoViewAttacher;
import com.dallavex.dopamine.tools.utils.DDLog;

/**
 * 显示大图
 */

public class ImageDetailFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.video_image_play)
    ImageView imagePlay;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.image_load_progress)
    TextView imageLoadProgress;

    Unbinder unbinder;

    private String mImageUrl;

    private PhotoViewAttacher mAttacher;

    /**
     * Use this rather than the constructor: the URL travels in the arguments bundle, which the
     * framework restores when it recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when no arguments were set; onActivityCreated then skips loading and the play
        // button entirely.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The attacher needs the bound image view, so it must come after ButterKnife.bind.
        mAttacher = new PhotoViewAttacher(image);

        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {
                getActivity().finish();
            }
        });

        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mImageUrl != null) {
            DDLog.d("mina---imageloader---mimageurl---" + mImageUrl);
            Glide.with(getActivity()).load(mImageUrl).into(image);
            hideProgress();
            // Zoom is turned off, and update asks the attacher to refresh for the view's current
            // state.
            mAttacher.setZoomable(false);
            mAttacher.update();
            // Only the text after the last dot decides: for "clip.mp4" the last part is "mp4", so
            // the play button shows, and for "photo.jpg" it is hidden. The comparison is case
            // sensitive, and a URL with no dot leaves the button's visibility as the layout set
            // it.
            if (mImageUrl.contains(".")) {
                String urlParts[] = mImageUrl.split("\\.");
                if (TextUtils.equals(urlParts[urlParts.length - 1], "png") || TextUtils.equals(urlParts[urlParts.length - 1], "jpg") ||
                        TextUtils.equals(urlParts[urlParts.length - 1], "jpeg")) {
                    imagePlay.setVisibility(View.GONE);
                } else {
                    imagePlay.setVisibility(View.VISIBLE);
                }
            }
            // The listener is attached whatever the extension; a GONE button gets no taps, so
            // playback starts only when the button is shown.
            imagePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlaybackActivity.start(getActivity(), mImageUrl);
                }
            });
        }
    }

    private void hideProgress() {
        loading.setVisibility(View.GONE);
        imageLoadProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbind throws if it is called a second time.
        unbinder.unbind();
    }

}
