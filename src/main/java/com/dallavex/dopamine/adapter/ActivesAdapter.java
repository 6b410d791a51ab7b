/*
 * Feeds the list of my activities, one ActivesBean.ObjectDataBean per row. setListDate stores the
 * list and refreshes. getView reuses a row's ViewHolder through the view tag, fills its text
 * fields, then rebuilds the avatar strip with showHeadImgs, which RelayAdapter also uses. The
 * adapter keeps the caller's list and makes no copy, so edits the caller makes to that list show
 * after notifyDataSetChanged.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.ActivesBean;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

import java.util.List;

/**
 * 我的活动列表适配器: one group run per row with its status, start time, place, member count,
 * followers and the first members' head images.
 */
public class ActivesAdapter extends BaseAdapter {

    /** Head images shown per row at most. */
    private static final int MAX_HEAD_IMGS = 5;

    private Context mContext;
    /**
     * Null until setListDate runs; until then getCount reports 0, so no row is requested.
     */
    private List<ActivesBean.ObjectDataBean> mListDate;

    public ActivesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself (ActivesActivity clears it in place and notifies).
     */
    public void setListDate(List<ActivesBean.ObjectDataBean> mListDate) {
        this.mListDate = mListDate;
        notifyDataSetChanged();
    }

    public List<ActivesBean.ObjectDataBean> getListDate() {
        return mListDate;
    }

    @Override
    public int getCount() {
        if (mListDate != null) {
            return mListDate.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated and bound only once; a recycled row carries its holder in the tag,
        // so the view lookups are not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_actives_data_message, null);
            mHolder = new ViewHolder(convertView, mContext);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        ActivesBean.ObjectDataBean objectDataBean = mListDate.get(position);
        mHolder.itemName.setText(objectDataBean.getActiveName());
        //活动状态：0-未开始，1-活动中，2-已结束
        String activeSts = objectDataBean.getActiveSts();
        // Any status other than "1" or "2", null included, reads as 未开始, because TextUtils.equals
        // accepts null.
        if (TextUtils.equals(activeSts, "1")) {
            mHolder.itemType.setText("活动中");
        } else if (TextUtils.equals(activeSts, "2")) {
            mHolder.itemType.setText("已结束");
        } else {
            mHolder.itemType.setText("未开始");
        }
        mHolder.itemTime.setText(objectDataBean.getActiveStartDt());
        mHolder.itemAddress.setText(objectDataBean.getActiveAddress());
        // Joins the current count and the limit with a slash, e.g. 3 members of 10 gives 3/10人.
        mHolder.itemCount.setText(objectDataBean.getActiveUserCount() + "/" + objectDataBean.getActiveUserLimit() + "人");
        String attendCount = objectDataBean.getAttendCount();
        // An empty or null attend count shows as 0人关注.
        mHolder.itemAttend.setText((TextUtils.isEmpty(attendCount) ? "0" : attendCount) + "人关注");
        showHeadImgs(mContext, mHolder.itemHeadLl, objectDataBean.getHeadImgs());
        return convertView;
    }

    /**
     * Fills a row's head image strip; an empty URL shows the default user icon. RelayAdapter's rows use it too.
     */
    static void showHeadImgs(Context mContext, LinearLayout headLl, List<String> headImgs) {
        // The strip is rebuilt from scratch on every call because it belongs to a recycled row and
        // would otherwise still hold the previous row's images; a null list leaves it empty.
        headLl.removeAllViews();
        if (headImgs == null) {
            return;
        }
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.group_head_img_size);
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.group_head_img_margin);
        // Stops at MAX_HEAD_IMGS: a list of 8 URLs yields 5 circles and a list of 2 yields 2. Each
        // circle is a square of group_head_img_size pixels with group_head_img_margin to its
        // right.
        for (int i = 0; i < headImgs.size() && i < MAX_HEAD_IMGS; i++) {
            CirclePhotoView headImg = new CirclePhotoView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            headLl.addView(headImg, params);
            String url = headImgs.get(i);
            if (TextUtils.isEmpty(url)) {
                headImg.setImageResource(R.mipmap.icon_user);
            } else {
                Glide.with(mContext).load(url).into(headImg);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.item_actives_name_tv)
        TextView itemName;//活动名称
        @BindView(R.id.item_actives_type_tv)
        TextView itemType;//活动状态
        @BindView(R.id.item_actives_time_tv)
        TextView itemTime;//开始时间
        @BindView(R.id.item_actives_address_tv)
        TextView itemAddress;//集合地点
        @BindView(R.id.item_actives_count_tv)
        TextView itemCount;//参与人数/上限
        @BindView(R.id.item_actives_attend_tv)
        TextView itemAttend;//关注人数
        @BindView(R.id.item_actives_head_ll)
        LinearLayout itemHeadLl;//参与人头像

        ViewHolder(View view, Context mContext) {
            // Assigns the @BindView fields through the matching generated binding; the returned
            // Unbinder is dropped, so the fields stay set for as long as the row exists.
            ButterKnife.bind(this, view);
        }
    }
}
