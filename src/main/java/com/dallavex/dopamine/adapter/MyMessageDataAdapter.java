/*
 * Fills list rows about other users from a list of MyMessageBean objects: avatar, name, a status
 * badge, sex icon, star text, signature and an action icon. The caller sets the list with
 * setListDate, which redraws. The caller picks the action icon set with setDataType, which does
 * not redraw, so dataType should be set before setListDate. A tap on the action icon hands that
 * row's bean to the MyMessageDataCallback, if one is set.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.MyMessageDataBean;
import com.dallavex.dopamine.tools.interf.MyMessageDataCallback;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

import java.util.List;

public class MyMessageDataAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference and null until setListDate runs. getCount reports 0 while it is null, so
     * getView is not asked for rows.
     */
    private List<MyMessageDataBean.MyMessageBean> mListDate;
    /**
     * Read at click time, so a listener set after rows are drawn still receives taps. When it is
     * null, taps do nothing.
     */
    private MyMessageDataCallback mListener;
    /**
     * Selects the action icon: 1, 2 and 3 each have a branch in getView. Any other value,
     * including the default 0, leaves the icon untouched.
     */
    private int dataType;

    public MyMessageDataCallback getListener() {
        return mListener;
    }

    public void setListener(MyMessageDataCallback listener) {
        mListener = listener;
    }

    public MyMessageDataAdapter(Context c) {
        super();
        this.mContext = c;
    }

    public void setListDate(List<MyMessageDataBean.MyMessageBean> data) {
        mListDate = data;
        this.notifyDataSetChanged();
    }

    public List<MyMessageDataBean.MyMessageBean> getListDate() {
        return mListDate;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old action icon
     * until they are drawn again.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public int getCount() {
        if (mListDate != null) {
            return mListDate.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns no item, and getItemId returns 0 for every row. Code that needs a row's bean reads
     * getListDate().get(position) or receives the bean through the listener.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Views are recycled, so every branch that sets a view state on one row must also be set on
     * the others. Rows where a value other than the avatar is empty keep whatever the previous
     * row left in that view.
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_my_message_data, null);
            holder = new ViewHolder(contentView, mContext);
            // The holder rides on the view's tag, so a recycled row skips the id lookups.
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        //获取数据源
        final MyMessageDataBean.MyMessageBean myMessageDataBean = mListDate.get(position);
        // The avatar source falls through the user image, then wc_headimg, then qq_headimg, and
        // takes the first one that StringCheck.StringNull does not reject.
        String userHeadImage = myMessageDataBean.getUserHeadImage();
        if (!StringCheck.StringNull(userHeadImage)) {
            Glide.with(mContext).load(userHeadImage).into(holder.itemImage);
        } else {
            String wc_headimg = myMessageDataBean.getWc_headimg();
            if (!StringCheck.StringNull(wc_headimg)) {
                Glide.with(mContext).load(wc_headimg).into(holder.itemImage);
            }else {
                String qq_headimg = myMessageDataBean.getQq_headimg();
                if (!StringCheck.StringNull(qq_headimg)) {
                    Glide.with(mContext).load(qq_headimg).into(holder.itemImage);
                } else {
                    // Loading a null model still replaces the request on the view, so a row with
                    // no avatar does not keep the picture of the row it was recycled from.
                    Glide.with(mContext).load((String) null).into(holder.itemImage);
                }
            }
        }

        // Same fallback order as the avatar: userName, then wc_nickname, then qq_nickname.
        String userName = myMessageDataBean.getUserName();
        if (!StringCheck.StringNull(userName)) {
            holder.itemUserName.setText(userName);
        } else {
            String wc_nickname = myMessageDataBean.getWc_nickname();
            if (!StringCheck.StringNull(wc_nickname)) {
                holder.itemUserName.setText(wc_nickname);
            }else {
                String qq_nickname = myMessageDataBean.getQq_nickname();
                if (!StringCheck.StringNull(qq_nickname)) {
                    holder.itemUserName.setText(qq_nickname);
                }
            }
        }
        // Badge rules: isLive "0" with isActive "0" hides the badge, and isLive "0" with any other
        // isActive shows the jieli icon. Any other isLive, even null, shows the live icon, so
        // isLive "1" with isActive "0" still gives the live icon.
        if (TextUtils.equals(myMessageDataBean.getIsLive(), "0")) {
            if (TextUtils.equals(myMessageDataBean.getIsActive(), "0")) {
                holder.itemImg.setVisibility(View.GONE);
            } else {
                holder.itemImg.setVisibility(View.VISIBLE);
                holder.itemImg.setImageResource(R.mipmap.my_message_data_jieli_icon);
            }
        } else {
            holder.itemImg.setVisibility(View.VISIBLE);
            holder.itemImg.setImageResource(R.mipmap.my_message_data_live_icon);
        }

        String userSex = myMessageDataBean.getUserSex();
        if (TextUtils.equals(userSex, "1")) {
            holder.itemSex.setImageResource(R.mipmap.sex_icon_man);
        } else if (TextUtils.equals(userSex, "0")) {
            holder.itemSex.setImageResource(R.mipmap.sex_icon_woman);
        }
        String userStar = myMessageDataBean.getUserStar();
        // Set without a check, so a null star leaves the text view empty.
        holder.itemXin.setText(userStar);

        String userSign = myMessageDataBean.getUserSign();
        // Cleared explicitly on an empty signature, so a recycled row does not show the previous
        // user's text.
        if (!StringCheck.StringNull(userSign)) {
            holder.itemQi.setText(userSign);
        } else {
            holder.itemQi.setText("");
        }
        if (dataType == 1) {                //  互相关注显示
            holder.itemAdd.setImageResource(R.mipmap.my_message_data_old_attend);
        } else if (dataType == 2) {         // 关注显示
            // In this mode the icon depends on friend_type: "0" shows the add icon and "1" the
            // old_attend icon. Other values keep the recycled icon.
            String friend_type = myMessageDataBean.getFriend_type();        // --(关注)friend_type: 0:关注 1:互相关注
            if(TextUtils.equals(friend_type,"0")){
                holder.itemAdd.setImageResource(R.mipmap.my_message_data_add_attend);
            }else if(TextUtils.equals(friend_type,"1")){
                holder.itemAdd.setImageResource(R.mipmap.my_message_data_old_attend);
            }
        } else if (dataType == 3) {        // 粉丝显示
            holder.itemAdd.setImageResource(R.mipmap.my_message_data_x_attend);
        }
        // A new listener is set on every bind and captures this row's bean, so a recycled view
        // reports the row it now shows rather than the one it was inflated for.
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.messageCallback(myMessageDataBean);
                }
            }
        });
        return contentView;
    }

    static class ViewHolder {
        @BindView(R.id.item_my_message_data_title_img)
        CirclePhotoView itemImage;
        @BindView(R.id.item_my_message_data_username)
        TextView itemUserName;
        @BindView(R.id.item_my_message_data_img)
        ImageView itemImg;
        @BindView(R.id.item_my_message_data_content_sex)
        ImageView itemSex;
        @BindView(R.id.item_my_message_data_userxin)
        TextView itemXin;
        @BindView(R.id.item_my_message_data_title_qi_tv)
        TextView itemQi;
        @BindView(R.id.item_my_message_data_add)
        ImageView itemAdd;

        ViewHolder(View view, Context c) {
            ButterKnife.bind(this, view);
        }
    }
}
