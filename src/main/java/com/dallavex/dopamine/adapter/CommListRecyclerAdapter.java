/*
 * RecyclerView version of the comment list. onCreateViewHolder inflates a row and binds its views,
 * and onBindViewHolder turns on the selected state and hands off to bindItemData. bindItemData
 * fills in the nickname and colours the text by comment type. setList replaces the backing list
 * and refreshes every row.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;

import java.util.List;

/**
 * 点评列表数据适配RecyclerAdapter
 */
public class CommListRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setList is called; getItemCount then returns 0, so no binding happens.
     */
    private List<SportsOverviewBean.ObjectDataBean.CommListBean> list;

    public CommListRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<SportsOverviewBean.ObjectDataBean.CommListBean> getList() {
        return list;
    }

    public void setList(List<SportsOverviewBean.ObjectDataBean.CommListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row takes its layout params from the
        // RecyclerView while the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_commlist_data_message, parent, false);
        return new CommListRecyclerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommListRecyclerHolder) holder).itemName.setSelected(true);
        ((CommListRecyclerHolder) holder).itemContent.setSelected(true);
        // The casts hold because onCreateViewHolder only ever creates CommListRecyclerHolder.
        bindItemData((CommListRecyclerHolder) holder, position);
    }

    /**
     * 绑定数据
     */
    private void bindItemData(CommListRecyclerHolder holder, int position) {
        //绑定数据
        SportsOverviewBean.ObjectDataBean.CommListBean commListBean = list.get(position);
        //用户名
        holder.itemName.setText(commListBean.getNickName());
        //点评内容
        if (TextUtils.equals(commListBean.getCommType(),"1")){
            // Type "1" is white; anything else, null included, is black_colorc. Both branches set
            // the colour so a recycled holder drops the previous row's colour.
            holder.itemContent.setText(commListBean.getContent());
            holder.itemContent.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.itemContent.setText(commListBean.getContent());
            holder.itemContent.setTextColor(context.getResources().getColor(R.color.black_colorc));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null){
            return list.size();
        }
        return 0;
    }

    /**
     * Non-static inner class so it can read the adapter's context.
     */
    public class CommListRecyclerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_commlist_data_message_name)
        TextView itemName;
        @BindView(R.id.item_commlist_data_message_content)
        TextView itemContent;

        public CommListRecyclerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/DINCondensedBold.ttf");
        }
    }
}
