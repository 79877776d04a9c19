/*
 * RecyclerView adapter that lists price ranges by name in item_ert rows. Tapping a row's ll_ert
 * passes the bound bean and its position to the OnItemFun2 callback. No selection state is kept,
 * so every row looks the same.
 */
package com.example.yunhe.artlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.result.ArtPriceResult;
import com.example.yunhe.base.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

//价格区间adapter
public class ArtPriceAdapter extends RecyclerView.Adapter<ArtPriceAdapter.HolderArtPrice> {
    private OnItemFun2<ArtPriceResult.DataBean,Integer> onItemFun2;
    private List<ArtPriceResult.DataBean> list;

    public ArtPriceAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Replaces the list reference without notifying the adapter, so the caller must trigger the
     * refresh.
     */
    public void setLsit(List<ArtPriceResult.DataBean> list) {
        this.list = list;
    }
    public void setOnItemFun2(OnItemFun2<ArtPriceResult.DataBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }


    @NonNull
    @Override
    public HolderArtPrice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ert,parent,false);
        return new HolderArtPrice(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderArtPrice holder, final int position) {
          // The bean and position are captured when the row is bound; each rebind of a recycled
          // holder installs a new listener with fresh values.
          final ArtPriceResult.DataBean dataBean=list.get(position);
        holder.tv_ert.setText(list.get(position).getName());
         holder.ll_ert.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // setOnItemFun2 must be called before any row is tapped, because the callback is
                 // invoked without a null check.
                 onItemFun2.click(dataBean,position);

             }
         });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    static class  HolderArtPrice extends RecyclerView.ViewHolder{
        private TextView tv_ert;
        private LinearLayout ll_ert;

        public HolderArtPrice(@NonNull View itemView) {
            super(itemView);
            ll_ert=itemView.findViewById(R.id.ll_ert);
            tv_ert=itemView.findViewById(R.id.tv_ert);

        }
    }

}
