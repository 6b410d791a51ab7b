/*
 * Fills list rows for individual sport records from PersonalDataBean's ObjectDataBean list: a type
 * icon, formatted start date, title, duration, length, and a run-only or live icon. The type icon
 * comes from sportType, one value shared by every row, while everything else comes from the row's
 * own bean. setListDate redraws but setSportType does not, so sportType should be set first.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import com.dallavex.dopamine.tools.utils.TimeUtil;

import java.util.List;

public class PersonalDataAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and null until setListDate runs. getCount returns 0 meanwhile.
     */
    private List<PersonalDataBean.ObjectBean.ObjectDataBean> mListDate;
    /**
     * A code held as a string, "1" to "5". Any other value, including null, matches no branch in
     * getView.
     */
    private String sportType;

    public PersonalDataAdapter(Context c) {
        super();
        this.mContext = c;
    }

    public void setListDate(List<PersonalDataBean.ObjectBean.ObjectDataBean> data) {
        mListDate = data;
        this.notifyDataSetChanged();
    }

    public List<PersonalDataBean.ObjectBean.ObjectDataBean> getListDate() {
        return mListDate;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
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
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_data_message, null);
            holder = new ViewHolder(contentView, mContext);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        //获取数据源
        PersonalDataBean.ObjectBean.ObjectDataBean objectDataBean = mListDate.get(position);
        // When sportType matches no branch, the icon is not set, so a recycled row keeps whatever
        // icon it had.
        if (TextUtils.equals(sportType, "1")) {     // 1:户外跑(BOrunOutdoors)   2:健走(Walk)   3: 越野跑(BOrunwild)
            holder.itemTypeImg.setImageResource(R.mipmap.personal_list_item_run_icon);
        } else if (TextUtils.equals(sportType, "5")) {     // 5:骑行(Riding)
            holder.itemTypeImg.setImageResource(R.mipmap.personal_list_item_bike_icon);
        } else if (TextUtils.equals(sportType, "4")) {     // 4:户内跑(BOrunIndoor)
            holder.itemTypeImg.setImageResource(R.mipmap.personal_list_item_room_icon);
        } else if (TextUtils.equals(sportType, "3")) {     // 3: 越野跑(BOrunwild)
            holder.itemTypeImg.setImageResource(R.mipmap.personal_list_item_cross_icon);
        } else if (TextUtils.equals(sportType, "2")) {     // 2:健走(Walk)
            holder.itemTypeImg.setImageResource(R.mipmap.personal_list_item_walk_icon);
        }

        holder.itemPersonalDataMessageDate.setText(TimeUtil.getFormatChangeTime3(objectDataBean.getSport_start_dt()));
        holder.itemPersonalDataMessageTitle.setText(objectDataBean.getSport_title());
        holder.itemPersonalDataMessageTime.setText(objectDataBean.getSport_time());
        // String.valueOf turns the length into text whatever its type. An int passed straight to
        // setText would be read as a string resource id.
        holder.itemPersonalDataMessageNumber.setText(String.valueOf(objectDataBean.getSport_length()));
        // is_live "0" shows the run-only icon, and any other value, null included, shows the live
        // icon, so this view is set on every bind.
        if (TextUtils.equals(objectDataBean.getIs_live(), "0")) {
            holder.itemPersonalDataMessageTypeImg.setImageResource(R.mipmap.icon_onlyrun_p);
        } else {
            holder.itemPersonalDataMessageTypeImg.setImageResource(R.mipmap.icon_onlyzhibo_p);
        }
        return contentView;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.item_personal_data_message_title_img)
        ImageView itemTypeImg;
        @BindView(R.id.item_personal_data_message_date)
        TextView itemPersonalDataMessageDate;
        @BindView(R.id.item_personal_data_message_title)
        TextView itemPersonalDataMessageTitle;
        @BindView(R.id.item_personal_data_message_time)
        TextView itemPersonalDataMessageTime;
        @BindView(R.id.item_personal_data_message_number)
        TextView itemPersonalDataMessageNumber;
        @BindView(R.id.item_personal_data_message_type_img)
        ImageView itemPersonalDataMessageTypeImg;

        ViewHolder(View view, Context c) {
            ButterKnife.bind(this, view);
            // The font is loaded from assets for every holder, which happens once for each newly
            // inflated row. createFromAsset throws if the file is missing, so this path must match
            // the packaged font.
            Typeface typeface = Typeface.createFromAsset(c.getAssets(), "fonts/DINCondensedBold.ttf");
            itemPersonalDataMessageTime.setTypeface(typeface);
            itemPersonalDataMessageNumber.setTypeface(typeface);
        }
    }
}
