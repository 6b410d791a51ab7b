/*
 * Lists relay participants in a list view, one row per TblRelayPersonListBean, showing avatar,
 * nickname and three figures. setListDate swaps the list and asks the view to redraw; getCount,
 * then getView for each visible row, read that list. Rows are recycled through a ViewHolder kept
 * in the row's tag, so each getView must set every shown value again rather than rely on what the
 * recycled row held.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.RelayDescBean;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

import java.util.List;

/**
 * 接力参与人名单适配器
 */
public class RelayParticipantAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * May be null until setListDate is called; getCount then reports 0, so getView is never asked
     * for a row.
     */
    private List<RelayDescBean.ObjectDataBean.TblRelayPersonListBean> mListDate;

    public RelayParticipantAdapter(Context context){
        mContext = context;
    }

    public void setListDate(List<RelayDescBean.ObjectDataBean.TblRelayPersonListBean> listDate){
        mListDate = listDate;
        notifyDataSetChanged();
    }

    public List<RelayDescBean.ObjectDataBean.TblRelayPersonListBean> getListDate(){
        return mListDate;
    }

    @Override
    public int getCount() {
        return mListDate != null ? mListDate.size() : 0;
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
        ViewHolder holder;
        // A fresh row is inflated only when the list view has none to reuse; the holder, with its
        // views looked up and fonts set, is stored as the tag so later reuse skips both steps.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_relay_participant_data_message,null);
            holder = new ViewHolder(convertView,mContext);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        RelayDescBean.ObjectDataBean.TblRelayPersonListBean objectDataBean = mListDate.get(position);
        //设置头像
        String headUrl = objectDataBean.getHeadImg();
        // Both branches set the image, so a recycled row never keeps the previous participant's
        // avatar; an empty or null URL shows the default user icon.
        if(!TextUtils.isEmpty(headUrl)){
            Glide.with(mContext).load(headUrl).into(holder.itemIcon);
        }else{
            holder.itemIcon.setImageResource(R.mipmap.icon_user);
        }
        //设置昵称
        holder.itemName.setText(objectDataBean.getNickName());
        //运动距离
        String sportLength = objectDataBean.getSportLength();
        // An empty or null value shows "0" instead of a blank; the same rule holds for the time
        // and average speed below.
        if(TextUtils.isEmpty(sportLength)){
            holder.itemAddCount.setText("0");
        }else{
            holder.itemAddCount.setText(sportLength);
        }
        //运动时间
        String sportTime = objectDataBean.getSportTime();
        if(!TextUtils.isEmpty(sportTime)){
            holder.itemKm.setText(sportTime);
        }else{
            holder.itemKm.setText("0");
        }
        //平均速度
        String avgSpeed = objectDataBean.getAvgSpeed();
        if(!TextUtils.isEmpty(avgSpeed)){
            holder.itemTime.setText(avgSpeed);
        }else{
            holder.itemTime.setText("0");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_relay_participant_icon)
        CirclePhotoView itemIcon;//头像
        @BindView(R.id.item_relay_participant_name)
        TextView itemName;//名字
        @BindView(R.id.item_relay_participant_type_tv)
        TextView itemType;
        @BindView(R.id.item_relay_participant_add_count_tv)
        TextView itemAddCount;
        @BindView(R.id.item_relay_participant_km_tv)
        TextView itemKm;
        @BindView(R.id.item_relay_participant_time_tv)
        TextView itemTime;

        ViewHolder(View v, Context mContext) {
            ButterKnife.bind(this, v);
            // The font file is read from assets once per new holder, not per getView, and applied
            // only to the three figure views.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/DINCondensedBold.ttf");
            itemAddCount.setTypeface(typeface);
            itemKm.setTypeface(typeface);
            itemTime.setTypeface(typeface);
        }
    }
}
