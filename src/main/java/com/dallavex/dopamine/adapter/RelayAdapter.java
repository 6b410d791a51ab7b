/*
 * Feeds the list of my relays, one RelayBean.ObjectDataBean per row. The nested relay supplies the
 * text, and the head image list fills the avatar strip. Rows are reused through the ViewHolder
 * kept in the view tag. The strip is drawn by ActivesAdapter.showHeadImgs, so both lists render
 * avatars the same way. setListDate keeps the caller's list and refreshes at once.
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

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.RelayBean;

import java.util.List;
import java.util.Locale;

/**
 * 我的接力列表适配器: one relay per row with its creator, state, dates, member count, total
 * distance and time, and the first members' head images.
 */
public class RelayAdapter extends BaseAdapter {

    private Context mContext;
    private List<RelayBean.ObjectDataBean> mListDate;

    public RelayAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListDate(List<RelayBean.ObjectDataBean> mListDate) {
        this.mListDate = mListDate;
        notifyDataSetChanged();
    }

    public List<RelayBean.ObjectDataBean> getListDate() {
        return mListDate;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before the first setListDate.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_relay_data_message, null);
            mHolder = new ViewHolder(convertView, mContext);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        RelayBean.ObjectDataBean objectDataBean = mListDate.get(position);
        RelayBean.ObjectDataBean.RelayBeen relay = objectDataBean.getRelay();
        // With no nested relay, only the head image strip below is filled for this row.
        if (relay != null) {
            mHolder.itemName.setText(relay.getTraCreateNickname() + "发起的接力");
            // Same rule as the relay detail screen: a start date marks the relay as ended.
            if (!TextUtils.isEmpty(relay.getTraStartDt())) {
                mHolder.itemType.setText("已结束");
            } else {
                mHolder.itemType.setText("进行中");
            }
            mHolder.itemTime.setText(relay.getTraCreateDt());
            mHolder.itemCount.setText(relay.getJoinPerCount() + "人");
            // Formats with two decimals in a fixed locale, so the decimal mark does not follow
            // device settings: a length of 3.456 shows as 3.46公里.
            mHolder.itemKm.setText(String.format(Locale.CHINA, "%.2f", relay.getSportLength()) + "公里");
            // An empty or null total time falls back to 00:00:00.
            mHolder.itemSportTime.setText(TextUtils.isEmpty(relay.getSportTime()) ? "00:00:00" : relay.getSportTime());
        }
        // Runs whether or not relay is present; it clears the recycled strip first, so a row never
        // shows another row's avatars.
        ActivesAdapter.showHeadImgs(mContext, mHolder.itemHeadLl, objectDataBean.getHeadImgs());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_relay_name_tv)
        TextView itemName;//发起人
        @BindView(R.id.item_relay_type_tv)
        TextView itemType;//状态
        @BindView(R.id.item_relay_time_tv)
        TextView itemTime;//创建时间
        @BindView(R.id.item_relay_count_tv)
        TextView itemCount;//参与人数
        @BindView(R.id.item_relay_km_tv)
        TextView itemKm;//总距离
        @BindView(R.id.item_relay_sport_time_tv)
        TextView itemSportTime;//总用时
        @BindView(R.id.item_relay_head_ll)
        LinearLayout itemHeadLl;//参与人头像

        ViewHolder(View view, Context mContext) {
            // Fills the @BindView fields through RelayAdapter$ViewHolder_ViewBinding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
