/*
 * Fills a grid of sport photo albums, one cell per PicViewBean with cover, title, photo count and
 * date. When the select mode flag is on, each cell also shows a tick overlay whose icon follows
 * the bean's selectFlag; tapping the overlay flips that flag and redraws the grid. Selection is
 * kept in the beans rather than in the views, so it survives cell recycling and can be read back
 * through getListDate.
 */
package com.dallavex.dopamine.adapter;

import android.content.Context;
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
import com.dallavex.dopamine.tools.entity.bean.HomePageBean;
import com.dallavex.dopamine.tools.interf.SelectImageDeleCallback;
import com.dallavex.dopamine.tools.utils.TimeUtil;

import java.util.List;

public class SportElegantAdapter extends BaseAdapter {


    private Context mContext;
    private List<HomePageBean.PageBean.PicViewBean> mListDate;
    /**
     * Select mode; setSelect only stores it, so cells change on the next getView, e.g. after
     * notifyDataSetChanged or setListDate.
     */
    private boolean isSelect;
    private SelectImageDeleCallback imageDeleCallback;

    public SportElegantAdapter(Context context){
        mContext = context;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public SelectImageDeleCallback getImageDeleCallback() {
        return imageDeleCallback;
    }

    public void setImageDeleCallback(SelectImageDeleCallback imageDeleCallback) {
        this.imageDeleCallback = imageDeleCallback;
    }

    public void setListDate(List<HomePageBean.PageBean.PicViewBean> listDate){
        mListDate = listDate;
        notifyDataSetChanged();
    }

    public List<HomePageBean.PageBean.PicViewBean> getListDate(){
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
        ViewHolder mHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_elegant_grid_view,null);
            mHolder = new ViewHolder(convertView,mContext);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        HomePageBean.PageBean.PicViewBean picViewBean = mListDate.get(position);
        //设置照片
        Glide.with(mContext).load(picViewBean.getPic_s_url()).into(mHolder.itemTypeImg);
        //设置标题
        mHolder.itemTitleTv.setText(picViewBean.getSport_title());
        //设置照片张数
        mHolder.itemCountTv.setText(String.valueOf(picViewBean.getPicCount())+"张");
        //设置日期
        mHolder.itemTimeTv.setText(TimeUtil.getFormatChangeTime1(picViewBean.getSport_start_dt()));
        //显示选择按钮
        if(isSelect){
            mHolder.itemSelectedRl.setVisibility(View.VISIBLE);
            mHolder.itemSelected.setImageResource(picViewBean.isSelectFlag()
                    ? R.mipmap.ic_takephoto_album_img_selected
                    : R.mipmap.ic_takephoto_album_img_select_nor);
        }else{
            mHolder.itemSelectedRl.setVisibility(View.GONE);
        }
        // A new listener replaces the old one each time the cell is bound, so it always acts on
        // this position's bean and holder; it is set even out of select mode, where the overlay is
        // gone and cannot be tapped.
        mHolder.itemSelectedRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picViewBean.isSelectFlag()){
                    picViewBean.setSelectFlag(false);
                    mHolder.itemSelected.setImageResource(R.mipmap.ic_takephoto_album_img_select_nor);
                }else {
                    picViewBean.setSelectFlag(true);
                    mHolder.itemSelected.setImageResource(R.mipmap.ic_takephoto_album_img_selected);
                }
                // Redrawing the grid reruns getView for visible cells, which reads the new flag
                // again, so the icon swap above is repeated from the bean.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_sport_elegant_grid_view_image)
        ImageView itemTypeImg;
        @BindView(R.id.item_sport_elegant_grid_view_title_tv)
        TextView itemTitleTv;
        @BindView(R.id.item_sport_elegant_grid_view_count_tv)
        TextView itemCountTv;
        @BindView(R.id.item_sport_elegant_grid_view_time_tv)
        TextView itemTimeTv;
        @BindView(R.id.item_sport_elegant_grid_view_isselected_rl)
        RelativeLayout itemSelectedRl;
        @BindView(R.id.item_sport_elegant_grid_view_isselected)
        ImageView itemSelected;

        ViewHolder(View v, Context mContext) {
            ButterKnife.bind(this, v);
        }
    }
}
