/*
 * Searches for a user by the ID number typed in and shows a result row. A successful search stores
 * the answer in objectData, fills the row and at once opens that user's home page; tapping the row
 * opens it again, and tapping the sport line opens the current sport. A failed search clears
 * objectData and hides the row, so row and sport clicks do nothing until the next success. The
 * request runs asynchronously, and its answer is ignored once the view is unbound.
 */
package com.dallavex.dopamine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.PersonalHomePageActivity;
import com.dallavex.dopamine.activity.PersonalIsVoiceActivity;
import com.dallavex.dopamine.activity.PersonalSportPageActivity;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.SearchBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 查找用户: the search tab of the home screen. Finds a user by ID number and opens his page; the
 * result row also leads to his current sport (live: PersonalIsVoiceActivity, otherwise
 * PersonalSportPageActivity).
 */
public class SearchFragment extends BaseFragment {

    @BindView(R.id.fragment_search_number_et)
    EditText mNumberEt;
    @BindView(R.id.fragment_search_btn)
    Button mSearchBtn;
    @BindView(R.id.fragment_search_result_ll)
    LinearLayout mResultLl;
    @BindView(R.id.fragment_search_result_name_tv)
    TextView mResultNameTv;
    @BindView(R.id.fragment_search_result_id_tv)
    TextView mResultIdTv;
    @BindView(R.id.fragment_search_result_sport_tv)
    TextView mResultSportTv;
    Unbinder unbinder;

    /**
     * The dialog of the search in progress; both the error and the success path close it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Result of the last successful search, or null; every navigation reads it and does nothing
     * when it is null.
     */
    private SearchBean.ObjectDataBean objectData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.fragment_search_btn, R.id.fragment_search_result_ll, R.id.fragment_search_result_sport_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_search_btn:
                // Trimmed before the empty check, so input of only spaces is rejected with the
                // toast.
                String number = mNumberEt.getText().toString().trim();
                if (StringCheck.StringNull(number)) {
                    DDToast.makeText(getActivity(), "请输入用户ID哦~");
                    return;
                }
                searchData(number);
                break;
            case R.id.fragment_search_result_ll:
                openHomePage();
                break;
            case R.id.fragment_search_result_sport_tv://当前运动
                if (objectData != null) {
                    Bundle bundle = new Bundle();
                    // Play status "1" opens the live page with the sport id under "searchNumId";
                    // any other status, null included, opens the sport page with it under
                    // "searchNum".
                    if (TextUtils.equals(objectData.getCurSportPlaySts(), "1")) {
                        bundle.putString("searchNumId", objectData.getCurSportId());
                        showActivity(getActivity(), PersonalIsVoiceActivity.class, bundle);
                    } else {
                        bundle.putString("searchNum", objectData.getCurSportId());
                        showActivity(getActivity(), PersonalSportPageActivity.class, bundle);
                    }
                }
                break;
        }
    }

    //按ID号查找用户
    private void searchData(String number) {
        // Without a network nothing is sent and only a toast shows.
        if (isNetConn(getActivity())) {
            loadingDialog = showLoadingDialog(getActivity(), "查找中...", false);
            Map<String, String> params = new HashMap<>();
            // The typed number is sent as the "userNum" parameter.
            params.put("userNum", number);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), InterFaceConst.SPORT_SEARCH_DATA_URL, new FastCallback<SearchBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(SearchBean response, int id) {
                    // The dialog is closed first on every path, before the answer is checked.
                    disLoadingDialog(loadingDialog);
                    // mResultLl is null once the view is unbound, so an answer that arrives after
                    // the page is gone changes nothing.
                    if (response != null && mResultLl != null) {
                        if (response.isSuccess() && response.getObjectData() != null) {
                            objectData = response.getObjectData();
                            showResult();
                            // A found user's home page opens straight away, and the filled row
                            // stays on screen to open it again.
                            openHomePage();
                        } else {
                            objectData = null;
                            mResultLl.setVisibility(View.GONE);
                            DDToast.makeText(getActivity(), response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(getActivity(), "请检查网络~");
        }
    }

    /**
     * Shows the found user (name with the WeChat/QQ fallbacks, ID) and his current sport, if any.
     */
    private void showResult() {
        User user = objectData.getUser();
        mResultLl.setVisibility(View.VISIBLE);
        // Without a user object the name and ID keep their previous text.
        if (user != null) {
            mResultNameTv.setText(User.shownName(user));
            mResultIdTv.setText("ID:" + user.getUserNum());
        }
        // An empty current sport id hides the sport line, so its click cannot be reached.
        if (StringCheck.StringNull(objectData.getCurSportId())) {
            mResultSportTv.setVisibility(View.GONE);
        } else {
            mResultSportTv.setVisibility(View.VISIBLE);
            mResultSportTv.setText(objectData.getSportDesc());
        }
    }

    private void openHomePage() {
        if (objectData != null) {
            Bundle bundle = new Bundle();
            // The whole result object goes to the home page as a Serializable under "searchNum";
            // the sport page uses the same key for a plain id string.
            bundle.putSerializable("searchNum", objectData);
            showActivity(getActivity(), PersonalHomePageActivity.class, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the search callback checks.
        unbinder.unbind();
    }
}
