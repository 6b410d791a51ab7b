/*
 * Shows another user's profile and sport statistics from a SearchBean.ObjectDataBean passed as the
 * "searchNum" extra. getIntentData must run before initUi, which fills every view from that
 * object. Display name and avatar each fall back through three sources in a fixed order. The
 * current sport status decides which of two buttons is shown. The visible live button sends an
 * addWatch request and, on success, opens EndRunningDescActivity with the sport details in a
 * bundle; the other button only shows a toast.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.SearchBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Description:个人首页
 */
public class PersonalHomePageActivity extends BaseActivity {

    @BindView(R.id.personal_home_page_title_back_img)
    ImageView mBackImg;
    @BindView(R.id.personal_home_page_title_img)
    CirclePhotoView mTitleImg;
    @BindView(R.id.personal_home_page_name)
    TextView mName;
    @BindView(R.id.personal_home_page_sex)
    TextView mSex;
    @BindView(R.id.personal_home_page_id)
    TextView mId;
    @BindView(R.id.personal_home_page_all_number)
    TextView mAllNumber;
    @BindView(R.id.personal_home_page_all_time)
    TextView mAllTime;
    @BindView(R.id.personal_home_page_p_time)
    TextView mPTime;
    @BindView(R.id.personal_home_page_btn)
    Button mBtn;
    @BindView(R.id.personal_home_page_v_count_tv)
    TextView mVCountTv;
    @BindView(R.id.personal_home_page_h_count_tv)
    TextView mHCountTv;
    @BindView(R.id.personal_home_page_g_count_tv)
    TextView mGCountTv;
    @BindView(R.id.personal_home_page_b_count_tv)
    TextView mBCountTv;
    @BindView(R.id.personal_home_page_v_btn)
    Button mVBtn;

    /**
     * Stays null when the extra is missing; initUi then leaves every view at its layout value.
     */
    private SearchBean.ObjectDataBean objectData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
        ButterKnife.bind(this);
        getIntentData();
        initUi();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("searchNum")) {
            objectData = (SearchBean.ObjectDataBean) intent.getSerializableExtra("searchNum");
        }
    }

    @Override
    public void initUi() {
        super.initUi();
        // One Typeface loaded from assets is shared by all seven numeric views; the font file must
        // exist under that asset path for createFromAsset to succeed.
        Typeface mtypeface = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        mAllNumber.setTypeface(mtypeface);
        mAllTime.setTypeface(mtypeface);
        mPTime.setTypeface(mtypeface);
        mVCountTv.setTypeface(mtypeface);
        mHCountTv.setTypeface(mtypeface);
        mGCountTv.setTypeface(mtypeface);
        mBCountTv.setTypeface(mtypeface);
        if (objectData != null) {
            // Uses the first non-empty value among getUserNickname, getWcNickname and
            // getQqNickname; if all three are empty, the layout text stays.
            if (!StringCheck.StringNull(objectData.getUser().getUserNickname())) {
                mName.setText(objectData.getUser().getUserNickname());
            } else if (!StringCheck.StringNull(objectData.getUser().getWcNickname())) {
                mName.setText(objectData.getUser().getWcNickname());
            } else if (!StringCheck.StringNull(objectData.getUser().getQqNickname())) {
                mName.setText(objectData.getUser().getQqNickname());
            }
            // The avatar follows the same three-step order and is loaded into the circular view
            // with Glide.
            if (!StringCheck.StringNull(objectData.getUser().getUserHeadImage())) {
                Glide.with(this).load(objectData.getUser().getUserHeadImage()).into(mTitleImg);
            } else if (!StringCheck.StringNull(objectData.getUser().getWcHeadimg())) {
                Glide.with(this).load(objectData.getUser().getWcHeadimg()).into(mTitleImg);
            } else if (!StringCheck.StringNull(objectData.getUser().getQqHeadimg())) {
                Glide.with(this).load(objectData.getUser().getQqHeadimg()).into(mTitleImg);
            }
            // "1" shows 男 and "0" shows 女; any other value leaves the text unchanged.
            if (TextUtils.equals(objectData.getUser().getUserSex(),"1")){
                mSex.setText("男");
            }else if (TextUtils.equals(objectData.getUser().getUserSex(),"0")){
                mSex.setText("女");
            }
            mId.setText(objectData.getUser().getUserNum());
            // A status of "1" shows mVBtn, which sends the watch request. Any other value shows
            // mBtn, which only toasts. Both buttons carry the sport description.
            if (TextUtils.equals(objectData.getCurSportPlaySts(), "1")) {
                mBtn.setVisibility(View.GONE);
                mVBtn.setVisibility(View.VISIBLE);
                mVBtn.setText(objectData.getSportDesc());
            } else {
                mBtn.setVisibility(View.VISIBLE);
                mVBtn.setVisibility(View.GONE);
                mBtn.setText(objectData.getSportDesc());
            }
            // Three decimals, so 5.2 becomes "5.200"; the default locale decides the decimal
            // separator.
            mAllNumber.setText(String.format("%.3f",objectData.getCountLength()));
            mAllTime.setText(objectData.getCountTime());
            mPTime. setText(objectData.getAvgSpeed()); 
            // String.valueOf keeps setText from treating the counts as resource ids.
            mVCountTv.setText(String.valueOf(objectData.getPlayCount()));
            mHCountTv.setText(String.valueOf(objectData.getCommentCount()));
            mGCountTv.setText(String.valueOf(objectData.getWatchCount()));
            mBCountTv.setText(String.valueOf(objectData.getItg_score()));
        }
    }

    /**
     * ButterKnife.bind in onCreate connects these three ids to this method.
     */
    @OnClick({R.id.personal_home_page_title_back_img, R.id.personal_home_page_btn,R.id.personal_home_page_v_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_home_page_title_back_img:
                finish();
                break;
            case R.id.personal_home_page_btn:
                DDToast.makeText(this, "未直播");
                break;
            case R.id.personal_home_page_v_btn:
                getIsLiveData();
                break;
        }
    }

    /**
     * 直播围观请求
     */
    private void getIsLiveData(){
        if (isNetConn(this)) {
            Map<String, String> params = new HashMap<>();
            // Sends the signed-in user, the viewed user's current sport id and userType "1".
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("sportId", objectData.getCurSportId());
            params.put("userType", "1");
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iUser/addWatch?", new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), PersonalHomePageActivity.this);
                }

                @Override
                public void onResponse(ResponseMsg response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        // Navigation happens only when the response reports success; otherwise the
                        // server's message is shown as a toast.
                        if (response.isSuccess()) {
                            Bundle mbundle = new Bundle();
                            // EndRunningDescActivity receives startType 3 along with the sport id,
                            // description, status and runningType "1".
                            mbundle.putInt("startType", 3);
                            mbundle.putString("startSportId", objectData.getCurSportId());
                            mbundle.putString("startSportIsVoiceDesc", objectData.getSportDesc());
                            mbundle.putString("startSportIsVoiceSts",objectData.getCurSportSts());
                            mbundle.putString("runningType","1");
                            showActivity(PersonalHomePageActivity.this, EndRunningDescActivity.class, mbundle);
                        } else {
                            DDToast.makeText(PersonalHomePageActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }
}
