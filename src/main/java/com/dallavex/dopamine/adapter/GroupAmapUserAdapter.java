/*
 * Lists group members for the map screen: each row shows the member's 1-based number, avatar,
 * nickname and two switches, one for the path field and one for the position field. The switches
 * edit the row's bean in place, so the list passed to setListDate holds the toggled values for the
 * caller to read back through getListDate. Row views are reused through a holder kept as the
 * view's tag. Every toggle ends with notifyDataSetChanged, so all rows are drawn again from the
 * beans.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapUserBean;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

import java.util.List;

public class GroupAmapUserAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list itself; the switch clicks write into its beans.
     */
    private List<GroupAmapUserBean.ObjectDataBean> mListDate;

    public GroupAmapUserAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListDate(List<GroupAmapUserBean.ObjectDataBean> mListDate) {
        this.mListDate = mListDate;
        notifyDataSetChanged();
    }

    public List<GroupAmapUserBean.ObjectDataBean> getListDate() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_amap_user_data_message, null);
            mHolder = new ViewHolder(convertView, mContext);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final GroupAmapUserBean.ObjectDataBean objectDataBean = mListDate.get(position);
        // Position 0 shows "1", and position 4 shows "5".
        mHolder.itemNumber.setText(String.valueOf(position + 1));
        String userImage = objectDataBean.getUserImg();
        // A null or empty URL falls back to the bundled user icon instead of a Glide load.
        if (TextUtils.isEmpty(userImage)) {
            mHolder.itemIcon.setImageResource(R.mipmap.icon_user);
        } else {
            Glide.with(mContext).load(userImage).into(mHolder.itemIcon);
        }
        String userNickname = mListDate.get(position).getUserNickname();
        mHolder.itemName.setText(userNickname);
        final String isPath = objectDataBean.getIsPath();
        // "0" and "1" pick the two icons; any other value, null included, leaves the icon as it
        // was.
        if (TextUtils.equals(isPath, "0")) {
            mHolder.itemLines.setImageResource(R.mipmap.icon_offon_p);
        } else if (TextUtils.equals(isPath, "1")) {
            mHolder.itemLines.setImageResource(R.mipmap.icon_onoff_p);
        }

        final String isPosition = objectDataBean.getIsPosition();
        if (TextUtils.equals(isPosition, "0")) {
            mHolder.itemPosition.setImageResource(R.mipmap.icon_offon_p);
        } else if (TextUtils.equals(isPosition, "1")) {
            mHolder.itemPosition.setImageResource(R.mipmap.icon_onoff_p);
        }
        // A new listener is set on every bind, so a reused row view toggles the bean of the row it
        // now shows. It reads isPath as captured at bind time: with "0", a click stores "1" and
        // shows the icon_onoff_p image, then notifyDataSetChanged rebinds, so the next click sees
        // "1".
        mHolder.linesRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(isPath, "0")) {
                    objectDataBean.setIsPath("1");
                    mHolder.itemLines.setImageResource(R.mipmap.icon_onoff_p);
                } else if (TextUtils.equals(isPath, "1")) {
                    objectDataBean.setIsPath("0");
                    mHolder.itemLines.setImageResource(R.mipmap.icon_offon_p);
                }
                // Redrawing is what refreshes the captured value; without it, a second click would
                // see the old value and write the same value again.
                notifyDataSetChanged();
            }
        });

        // Same toggle as the path switch, applied to the position field and its icon.
        mHolder.positionRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(isPosition, "0")) {
                    objectDataBean.setIsPosition("1");
                    mHolder.itemPosition.setImageResource(R.mipmap.icon_onoff_p);
                } else if (TextUtils.equals(isPosition, "1")) {
                    objectDataBean.setIsPosition("0");
                    mHolder.itemPosition.setImageResource(R.mipmap.icon_offon_p);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_group_amap_user_number)
        TextView itemNumber;//编号
        @BindView(R.id.item_group_amap_user_icon)
        CirclePhotoView itemIcon;
        @BindView(R.id.item_group_amap_user_name)
        TextView itemName;
        @BindView(R.id.item_group_amap_user_lines_rl)
        RelativeLayout linesRl;
        @BindView(R.id.item_group_amap_user_lines)
        ImageView itemLines;
        @BindView(R.id.item_group_amap_user_position_rl)
        RelativeLayout positionRl;
        @BindView(R.id.item_group_amap_user_position)
        ImageView itemPosition;

        ViewHolder(View view, Context mContext) {
            ButterKnife.bind(this, view);
        }
    }
}
