/*
 * Shows per-kilometre split times as list rows, each with its sequence number, split time and a
 * progress bar filled from the split's rate. fastSpeedId, set by the caller before the list is
 * drawn, names one speed id or several joined by commas; matching rows use the second, fast bar
 * instead of the normal one. Row position also chooses a footnote: a cumulative time every fifth
 * row, a half or full marathon note, or a short final row for the last partial kilometre.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;
import com.dallavex.dopamine.tools.utils.StringCheck;

import java.util.List;

public class SpeedsAdapter extends BaseAdapter {


    private Context mContext;
    private List<SportsOverviewBean.ObjectDataBean.SpeedsBean> mListDate;

    public String getFastSpeedId() {
        return fastSpeedId;
    }

    public void setFastSpeedId(String fastSpeedId) {
        this.fastSpeedId = fastSpeedId;
    }

    /**
     * A value that StringCheck.StringNull accepts means no row is marked fastest; setting it does
     * not redraw by itself, so call setListDate or notifyDataSetChanged afterwards.
     */
    private String fastSpeedId;

    public SpeedsAdapter(Context context){
        mContext = context;
    }

    public void setListDate(List<SportsOverviewBean.ObjectDataBean.SpeedsBean> listDate){
        mListDate = listDate;
        notifyDataSetChanged();
    }

    public List<SportsOverviewBean.ObjectDataBean.SpeedsBean> getListDate(){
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
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_speeds_data_message,null);
            holder = new ViewHolder(convertView,mContext);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        SportsOverviewBean.ObjectDataBean.SpeedsBean objectDataBean = mListDate.get(position);
        //设置序号
        holder.itemName.setText(String.valueOf(position+1));
        //设置速度
        String speed_dt = objectDataBean.getSpeed_dt();
        holder.itemContent.setText(speed_dt);
        if (!StringCheck.StringNull(fastSpeedId)){
            // With several ids the loop sets the normal bar on each miss and the fast bar on a
            // match, then stops, so any match wins: for "3,7" and a row id of 7, index 0 shows the
            // normal bar and index 1 switches to the fast bar.
            if (fastSpeedId.contains(",")){
                String[] split = fastSpeedId.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(split[i],objectDataBean.getSpeed_id())){
                        holder.itemImagef.setVisibility(View.VISIBLE);
                        holder.itemImage.setVisibility(View.GONE);
                        // speed_rate must parse as a float; the value is truncated, so "87.6" sets
                        // progress 87, and a non-numeric or null rate throws during getView.
                        holder.itemImagef.setProgress((int)Float.parseFloat(objectDataBean.getSpeed_rate()));
                        break;
                    }else {
                        holder.itemImagef.setVisibility(View.GONE);
                        holder.itemImage.setVisibility(View.VISIBLE);
                        holder.itemImage.setProgress((int)Float.parseFloat(objectDataBean.getSpeed_rate()));
                    }
                }
            }else {
                if (TextUtils.equals(fastSpeedId,objectDataBean.getSpeed_id())){
                    holder.itemImagef.setVisibility(View.VISIBLE);
                    holder.itemImage.setVisibility(View.GONE);
                    holder.itemImagef.setProgress((int)Float.parseFloat(objectDataBean.getSpeed_rate()));
                }else {
                    holder.itemImagef.setVisibility(View.GONE);
                    holder.itemImage.setVisibility(View.VISIBLE);
                    holder.itemImage.setProgress((int)Float.parseFloat(objectDataBean.getSpeed_rate()));
                }
            }
        }else {
            holder.itemImagef.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemImage.setProgress((int)Float.parseFloat(objectDataBean.getSpeed_rate()));
        }
        // A recycled "last km" row comes with these hidden; every other row shows them.
        holder.itemNumberRl.setVisibility(View.VISIBLE);
        holder.itemContentRl.setVisibility(View.VISIBLE);
        // The checks run in this order, so the first match wins: positions 4, 9, 14 and so on get
        // a cumulative time, 20 and 41 (the 21st and 42nd kilometre) get the half and full
        // marathon notes, and the last row gets the partial kilometre text only when none of those
        // matched, e.g. a 25-row list shows a cumulative time on its last row.
        if((position+1)%5==0){
            holder.itemContentFinish.setVisibility(View.GONE);
            holder.itemContentTv.setVisibility(View.VISIBLE);
            holder.itemContentTv.setText("累计用时"+objectDataBean.getFinish_dt());
        }else if(position==20){
            holder.itemContentTv.setVisibility(View.GONE);
            holder.itemContentFinish.setVisibility(View.VISIBLE);
            holder.itemContentFinish.setText("半马成绩，累计用时"+objectDataBean.getFinish_dt());
        }else if (position==41){
            holder.itemContentTv.setVisibility(View.GONE);
            holder.itemContentFinish.setVisibility(View.VISIBLE);
            holder.itemContentFinish.setText("全马成绩，累计用时"+objectDataBean.getFinish_dt());
        }else if (position==mListDate.size()-1){
            holder.itemContentTv.setVisibility(View.GONE);
            holder.itemNumberRl.setVisibility(View.GONE);
            holder.itemContentRl.setVisibility(View.GONE);
            holder.itemContentFinish.setVisibility(View.VISIBLE);
            holder.itemContentFinish.setText("最后不足一公里用时"+speed_dt);
            holder.itemImage.setVisibility(View.GONE);
        }else{
            holder.itemContentTv.setVisibility(View.GONE);
            holder.itemContentFinish.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_speeds_data_message_name_rl)
        RelativeLayout itemNumberRl;
        @BindView(R.id.item_speeds_data_message_content_rl)
        RelativeLayout itemContentRl;
        @BindView(R.id.item_speeds_data_message_name)
        TextView itemName;//序号
        @BindView(R.id.item_speeds_data_message_img)
        ProgressBar itemImage;
        @BindView(R.id.item_speeds_data_message_fast_img)
        ProgressBar itemImagef;//最快配速进度条
        @BindView(R.id.item_speeds_data_message_content)
        TextView itemContent;
        @BindView(R.id.item_speeds_data_message_cont_finish_tv)
        TextView itemContentFinish;
        @BindView(R.id.item_speeds_data_message_content_tv)
        TextView itemContentTv;

        ViewHolder(View v, Context mContext) {
            ButterKnife.bind(this, v);
            // The font is loaded from assets once per new holder and set on the number and time
            // views only.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/DINCondensedBold.ttf");
            itemName.setTypeface(typeface);
            itemContent.setTypeface(typeface);
        }
    }
}
