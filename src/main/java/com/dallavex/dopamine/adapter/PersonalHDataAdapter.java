/*
 * Fills a summary list whose row meaning is fixed by position: row 0 is the run row, 1 the cross
 * row, 2 the walk row and 3 the bike row, each with its icon, label, count and time. Each row
 * reads its numbers from the bean at its own position, so the list must be ordered to match, and
 * only four positions have a branch. setListDate replaces the list and redraws.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.PersonalDataBean;

import java.util.List;

public class PersonalHDataAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and null until setListDate runs. getCount reports 0 meanwhile.
     */
    private List<PersonalDataBean.ObjectBean.SportDataBean> mListDate;

    public PersonalHDataAdapter(Context c) {
        super();
        this.mContext = c;
    }

    public void setListDate(List<PersonalDataBean.ObjectBean.SportDataBean> data) {
        mListDate = data;
        this.notifyDataSetChanged();
    }

    public List<PersonalDataBean.ObjectBean.SportDataBean> getListDate() {
        return mListDate;
    }

    @Override
    public int getCount() {
        if (mListDate != null) {
            return mListDate.size();
        } else {
            return 0;
        }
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
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_h_data_message, null);
            holder = new ViewHolder(contentView, mContext);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        //获取数据源
        PersonalDataBean.ObjectBean.SportDataBean objectDataBean = mListDate.get(position);

        // Example: with four beans, row 1 shows bean 1's getCross() and getCrossTime(), and bean
        // 1's run and walk values go unused. A fifth row matches no branch and keeps whatever a
        // recycled view last showed, or the layout's defaults if it was freshly inflated.
        if (position == 0) {
            holder.itemImageType.setImageResource(R.mipmap.personal_list_item_run_icon);
            holder.itemTvType.setText("户外跑");
            // String.valueOf turns the numbers into text whatever their type, so setText never
            // takes them as resource ids.
            holder.itemCountTv.setText(String.valueOf(objectDataBean.getRun()));
            holder.itemTimeTv.setText(String.valueOf(objectDataBean.getRunTime()));
        } else if (position == 1) {
            holder.itemImageType.setImageResource(R.mipmap.personal_list_item_cross_icon);
            holder.itemTvType.setText("越野跑");
            holder.itemCountTv.setText(String.valueOf(objectDataBean.getCross()));
            holder.itemTimeTv.setText(String.valueOf(objectDataBean.getCrossTime()));
        } else if (position == 2) {
            holder.itemImageType.setImageResource(R.mipmap.personal_list_item_walk_icon);
            holder.itemTvType.setText("健走");
            holder.itemCountTv.setText(String.valueOf(objectDataBean.getWalk()));
            holder.itemTimeTv.setText(String.valueOf(objectDataBean.getWalkTime()));
        } else if (position == 3) {
            holder.itemImageType.setImageResource(R.mipmap.personal_list_item_bike_icon);
            holder.itemTvType.setText("骑行");
            holder.itemCountTv.setText(String.valueOf(objectDataBean.getBike()));
            holder.itemTimeTv.setText(String.valueOf(objectDataBean.getBikeTime()));
        }

        return contentView;
    }

    static class ViewHolder {
        @BindView(R.id.item_personal_h_data_message_img)
        ImageView itemImageType;
        @BindView(R.id.item_personal_h_data_message_tv)
        TextView itemTvType;
        @BindView(R.id.item_personal_h_data_message_count_tv)
        TextView itemCountTv;
        @BindView(R.id.item_personal_h_data_message_time_tv)
        TextView itemTimeTv;

        ViewHolder(View view, Context c) {
            // Binding must come first, because the typeface is set on fields that ButterKnife.bind
            // fills.
            ButterKnife.bind(this, view);
            // Reads the font from assets for each new holder. A missing file makes createFromAsset
            // throw.
            Typeface typeface = Typeface.createFromAsset(c.getAssets(), "fonts/DINCondensedBold.ttf");
            itemCountTv.setTypeface(typeface);
            itemTimeTv.setTypeface(typeface);
        }
    }
}
