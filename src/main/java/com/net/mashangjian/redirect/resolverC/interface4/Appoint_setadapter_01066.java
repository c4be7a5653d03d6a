/*
 * Binds Timeset slots into the same appoint_item_01066 layout as Appoint_otoadapter_01066, but
 * here every slot is tappable and only isselect picks the drawable: biankuangred_01066 when
 * selected, biankuang_01066 otherwise. Each tap posts message what 200, with the bound position as
 * obj, to the given handler. The adapter changes no item state itself, so a new selection shows
 * only after the caller updates the Timeset and rebinds.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverC.getset.Timeset;

import java.util.ArrayList;
import java.util.List;

public class Appoint_setadapter_01066 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<Timeset> articles;
    private Handler mhandler;


    public Appoint_setadapter_01066(Handler handler,Context mContext, ArrayList<Timeset> articles) {
        this.context = mContext;
        this.articles = articles;
        this.mhandler=handler;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return  new NormalHolder(LayoutInflater.from(context).inflate(R.layout.appoint_item_01066,null));

    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof NormalHolder) {

            // Both branches set a drawable, so a recycled holder never keeps the selected look of
            // an earlier slot.
            if(articles.get(position).isselect()){
                ((NormalHolder) holder).shijianduan.setBackgroundResource(R.drawable.biankuangred_01066);
            }else{
                ((NormalHolder) holder).shijianduan.setBackgroundResource(R.drawable.biankuang_01066);
            }
            ((NormalHolder) holder).shijianduan.setText(articles.get(position).getTimeduan());
            ((NormalHolder) holder).shijianduan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mhandler.sendMessage(mhandler.obtainMessage(200,
                            position));
                }
            });

        }
    }
    @Override
    public int getItemCount() {

        return articles.size();
    }



    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView shijianduan;

        public NormalHolder(View convertView) {
            super(convertView);
            shijianduan = (TextView) convertView
                    .findViewById(R.id.shijianduan);



        }
    }



}
