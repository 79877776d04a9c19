/*
 * Plain RecyclerView adapter for a single-choice list of categories. The selection lives in each
 * DataBean's select flag. Tapping a row clears the flag on every bean, sets it on the tapped one,
 * redraws the whole list and then passes the bean and its position to the OnItemFun2 callback.
 * clickFirst makes the same selection for the first item but does not call the callback.
 */
package com.example.yunhe.artlibrary.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtCatgResult;
import com.example.yunhe.base.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

//艺术品种类 Adapter
public class ArtCateAdapter extends RecyclerView.Adapter<ArtCateAdapter.HolderArt> {
    private List<ArtCatgResult.DataBean>dataBeanList;
    private OnItemFun2<ArtCatgResult.DataBean,Integer> onItemFun2;

    public ArtCateAdapter() {
        this.dataBeanList = new ArrayList<>();
    }
    /**
     * Keeps the caller's list object itself, so select flags changed here show up in the caller's
     * list. It does not notify the adapter, so the caller must refresh it.
     */
    public void setDataBeanList(List<ArtCatgResult.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setOnItemFun2(OnItemFun2<ArtCatgResult.DataBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }


    @NonNull
    @Override
    public HolderArt onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artcate,parent,false);
        return new HolderArt(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderArt holder, final int position) {
        final ArtCatgResult.DataBean dataBean=dataBeanList.get(position);


        holder.tv_name.setText(dataBean.getName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing at all, not even changing the
                // selection.
                if (onItemFun2!=null){


                    //点击任意一个将其他全部置为false
                    for (ArtCatgResult.DataBean bean : dataBeanList) {
                        bean.setSelect(false);
                    }
                    dataBean.setSelect(true);
                    // A full refresh is needed because the row that was selected before may be
                    // anywhere in the list.
                    notifyDataSetChanged();
                    onItemFun2.click(dataBean,position);



                }
            }
        });
        // Both branches set the background and the text color, so a recycled holder never keeps an
        // old highlight.
        if (dataBean.isSelect()){
            holder.tv_name.setBackgroundResource(R.drawable.pop_bg_red);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.tv_name.setBackgroundResource(R.drawable.pop_bg);
            holder.tv_name.setTextColor(Color.parseColor("#000000"));

        }
    }

    //默认点击第一个
    public  void  clickFirst(){
        for (ArtCatgResult.DataBean bean : dataBeanList) {
            bean.setSelect(false);
        }
        dataBeanList.get(0).setSelect(true);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
    static  class  HolderArt extends  RecyclerView.ViewHolder{
        private TextView tv_name;
        private LinearLayout ll;
        public HolderArt(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll = itemView.findViewById(R.id.ll);

        }
    }
}
