/*
 * ListView adapter that shows a list of comments, each row holding a nickname and a comment text.
 * setListDate replaces the whole list and triggers a redraw. getView reuses rows through a
 * ViewHolder stored in the view's tag and colours the text by comment type.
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

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;

import java.util.List;

/**
 * 点评列表数据适配
 */
public class CommListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setListDate is called; getCount then reports 0, so getView is never asked for a
     * row.
     */
    private List<SportsOverviewBean.ObjectDataBean.CommListBean> mListDate;

    public CommListAdapter(Context context) {
        this.mContext = context;
    }

    public void setListDate(List<SportsOverviewBean.ObjectDataBean.CommListBean> list) {
        this.mListDate = list;
        // Stores the caller's list reference directly, so later changes to that list show only
        // after another notify.
        notifyDataSetChanged();
    }

    public List<SportsOverviewBean.ObjectDataBean.CommListBean> getListDate() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the layout params of the
            // row's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commlist_data_message, null);
            holder = new ViewHolder(convertView, mContext);
            //缓存
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was put in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // A TextView must be in the selected state before a marquee ellipsize will scroll.
        holder.itemName.setSelected(true);
        holder.itemContent.setSelected(true);
        //绑定数据
        SportsOverviewBean.ObjectDataBean.CommListBean commListBean = mListDate.get(position);
        //用户名
        holder.itemName.setText(commListBean.getNickName());
        //点评内容
        if (TextUtils.equals(commListBean.getCommType(),"1")){
            // Type "1" gets white text; any other value gets the black_colorc colour, including
            // null, since TextUtils.equals treats null as unequal to "1". Both branches set the
            // colour because a recycled row may still hold the colour of its previous item.
            holder.itemContent.setText(commListBean.getContent());
            holder.itemContent.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.itemContent.setText(commListBean.getContent());
            holder.itemContent.setTextColor(mContext.getResources().getColor(R.color.black_colorc));
        }


        return convertView;
    }

    /**
     * Holds the bound views of one row so getView avoids a lookup on every call.
     */
    static class ViewHolder {
        @BindView(R.id.item_commlist_data_message_name)
        TextView itemName;
        @BindView(R.id.item_commlist_data_message_content)
        TextView itemContent;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/DINCondensedBold.ttf");
        }
    }
}
