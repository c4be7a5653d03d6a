/*
 * Binds a RecyclerView of Timeset time slots, showing getTimeduan as each slot's text and styling
 * it from getIsselectable and isselect. Only slots whose getIsselectable is 1 react to taps. They
 * post message what 200, with the bound position as an Integer obj, to the handler passed in,
 * which is left to change the selection and refresh the list.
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

public class Appoint_otoadapter_01066  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<Timeset> articles;
    private Handler mhandler;


    public Appoint_otoadapter_01066(Handler handler,Context mContext,ArrayList<Timeset> articles) {
        this.context = mContext;
        this.articles = articles;
        this.mhandler=handler;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root means the inflater does not apply the item layout's own
        // layout_ attributes.
        return  new NormalHolder(LayoutInflater.from(context).inflate(R.layout.appoint_item_01066,null));

    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof NormalHolder) {

            // Value 0 and values other than 0 or 1 both clear the listener, since a recycled
            // holder may still carry one from a selectable slot; the two cases differ only in the
            // drawable.
            if(articles.get(position).getIsselectable()==0){
                ((NormalHolder) holder).shijianduan.setBackgroundResource(R.drawable.biankuangback_01066);
                ((NormalHolder) holder).shijianduan.setOnClickListener(null);
            }
            else  if(articles.get(position).getIsselectable()==1){

                // isselect only picks the drawable here; the tap itself does not change it.
                if(articles.get(position).isselect()){
                    ((NormalHolder) holder).shijianduan.setBackgroundResource(R.drawable.biankuanggreen_01066);
                }else{
                    ((NormalHolder) holder).shijianduan.setBackgroundResource(R.drawable.biankuang_01066);
                }
                ((NormalHolder) holder).shijianduan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // position is the value at bind time, so it stays correct only while the
                        // list is rebound after each insert or removal.
                        mhandler.sendMessage(mhandler.obtainMessage(200,
                                position));
                    }
                });

            }else{
                ((NormalHolder) holder).shijianduan.setOnClickListener(null);
                ((NormalHolder) holder).shijianduan.setBackgroundResource(R.drawable.biankuangred_01066);

            }


            ((NormalHolder) holder).shijianduan.setText(articles.get(position).getTimeduan());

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
