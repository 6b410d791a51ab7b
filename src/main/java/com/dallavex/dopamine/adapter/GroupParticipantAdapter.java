/*
 * Lists activity participants: each row shows an avatar, a nickname and a status text picked from
 * the sport mode and sport status codes. It also shows the distance and time strings from the
 * bean. setListDate swaps in the whole list and redraws, and getView reuses row views through a
 * holder kept as the tag. The holder loads a custom font once per new row view for the status,
 * distance and time texts.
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
import com.dallavex.dopamine.tools.entity.bean.GroupParticipantBean;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

import java.util.List;

public class GroupParticipantAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setListDate is called; getCount treats null as zero rows.
     */
    private List<GroupParticipantBean.ObjectDataBean.PersonsBean> mListDate;

    public GroupParticipantAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListDate(List<GroupParticipantBean.ObjectDataBean.PersonsBean> mListDate) {
        this.mListDate = mListDate;
        notifyDataSetChanged();
    }

    public List<GroupParticipantBean.ObjectDataBean.PersonsBean> getListDate() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_actives_participant_data_message, null);
            mHolder = new ViewHolder(convertView, mContext);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        GroupParticipantBean.ObjectDataBean.PersonsBean objectDataBean = mListDate.get(position);
        String activeUsrHeadimg = objectDataBean.getActiveUsrHeadimg();
        // A null or empty avatar URL uses the bundled user icon; otherwise Glide loads the
        // picture.
        if (!TextUtils.isEmpty(activeUsrHeadimg)) {
            Glide.with(mContext).load(activeUsrHeadimg).into(mHolder.itemIcon);
        } else {
            mHolder.itemIcon.setImageResource(R.mipmap.icon_user);
        }
        mHolder.itemName.setText(objectDataBean.getActiveUsrNickname());

        // Mode "1" is handled on its own; mode "0" and every other mode, null included, share the
        // same status table.
        String activeSportMode = objectDataBean.getActiveSportMode();
        if (TextUtils.equals(activeSportMode, "0")) {
            String activeSportSts = objectDataBean.getActiveSportSts();
            // Status "0" shows not started, "1" running, "2" paused, "3" ended and "4" signal
            // lost; any other code shows unknown status. For example, mode "0" with status "2"
            // sets 暂停中.
            if (TextUtils.equals(activeSportSts, "0")) {
                mHolder.itemType.setText("未开始");
            } else if (TextUtils.equals(activeSportSts, "1")) {
                mHolder.itemType.setText("跑步中");
            } else if (TextUtils.equals(activeSportSts, "2")) {
                mHolder.itemType.setText("暂停中");
            } else if (TextUtils.equals(activeSportSts, "3")) {
                mHolder.itemType.setText("已结束");
            } else if (TextUtils.equals(activeSportSts, "4")) {
                mHolder.itemType.setText("信号中断");
            } else {
                mHolder.itemType.setText("未知状态");
            }
        } else if (TextUtils.equals(activeSportMode, "1")) {
            String activeSportSts = objectDataBean.getActiveSportSts();
            // In this mode only status "1" shows location sharing; every other value, null
            // included, shows sharing ended, so a mode-1 row never shows the unknown text.
            if (TextUtils.equals(activeSportSts, "1")) {
                mHolder.itemType.setText("位置共享");
            } else {
                mHolder.itemType.setText("共享结束");
            }
        } else {
            // Same mapping as mode "0", so an unknown or null mode still gets a running status
            // text.
            String activeSportSts = objectDataBean.getActiveSportSts();
            if (TextUtils.equals(activeSportSts, "0")) {
                mHolder.itemType.setText("未开始");
            } else if (TextUtils.equals(activeSportSts, "1")) {
                mHolder.itemType.setText("跑步中");
            } else if (TextUtils.equals(activeSportSts, "2")) {
                mHolder.itemType.setText("暂停中");
            } else if (TextUtils.equals(activeSportSts, "3")) {
                mHolder.itemType.setText("已结束");
            } else if (TextUtils.equals(activeSportSts, "4")) {
                mHolder.itemType.setText("信号中断");
            } else {
                mHolder.itemType.setText("未知状态");
            }
        }

        // Distance and time are shown exactly as the bean holds them, with no formatting here.
        mHolder.itemKm.setText(objectDataBean.getActiveSportLength());
        mHolder.itemTime.setText(objectDataBean.getActiveSportTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_actives_participant_icon)
        CirclePhotoView itemIcon;
        @BindView(R.id.item_actives_participant_name)
        TextView itemName;
        @BindView(R.id.item_actives_participant_type_tv)
        TextView itemType;
        @BindView(R.id.item_actives_participant_km_tv)
        TextView itemKm;
        @BindView(R.id.item_actives_participant_time_tv)
        TextView itemTime;

        ViewHolder(View view, Context mContext) {
            ButterKnife.bind(this, view);
            // Runs after binding because it needs the three TextView fields. The font file must
            // exist in the app's assets, or createFromAsset throws and the row can't be built.
            // Each new row view loads it once, and recycled ones keep it.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DINCondensedBold.ttf");
            itemType.setTypeface(typeface);
            itemKm.setTypeface(typeface);
            itemTime.setTypeface(typeface);
        }
    }
}
