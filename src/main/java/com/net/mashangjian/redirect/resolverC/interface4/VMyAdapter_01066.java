/*
 * Shows a list of Member_01182 records in a RecyclerView, with an optional header view in front of
 * them. getItemCount, getItemViewType and onBindViewHolder all shift by one position when a header
 * is set, so a data row at adapter position p reads list index p-1. Binding a row loads a
 * circle-cropped photo, shortens the nickname and signature, picks a distance label, and sets
 * click listeners. Those listeners open a profile screen or a chat screen, or send a greeting and
 * report back through the caller's Handler with messages 2001 and 2002 that carry the row index.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.moduleA.ui.ChatActivity_KF_new;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverB.openfire.Model.IMModel.IMModelImpl;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.utils.MyDialog_01198;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The lists and the Handler passed to the constructor are shared with the caller, and rows read
 * from them at bind time and again at click time.
 */
public class VMyAdapter_01066 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<String> datas = null;
    private Context context;
    private boolean hasMore = true ;
    /**
     * Read only in the footer branch of onBindViewHolder, where true replaces the tip text.
     */
    private boolean fadeTips = false ;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats only headType
     * differently.
     */
    private int normalType = 0 ;
    private int footType = 1 ;
    private int pos=0;
    private int headType = 2 ;
    /**
     * Receives what 2001 and 2002 messages in this file carry: the list index of the clicked row
     * in obj.
     */
    private android.os.Handler mHandler;
    private View mHeaderView = null ;
    /**
     * Row data; its size, plus one when a header is set, is the item count.
     */
    private List<Member_01182> list;
    protected boolean isScrolling = false;
    private DisplayImageOptions options;
    /**
     * Only references are stored, so later changes the caller makes to articles appear once the
     * RecyclerView is notified and rebinds.
     */
    public VMyAdapter_01066(List<String> datas , Context context , boolean hasMore, List<Member_01182> articles, android.os.Handler handler) {
        this.datas = datas ;
        this.context = context ;
        this.hasMore = hasMore ;
        this.list = articles;
        mHandler = handler;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    /**
     * Changes both the item count and the position-to-index mapping, so set it before the list is
     * laid out or notify the adapter afterwards.
     */
    public void setHeaderView(View headerView){
        mHeaderView = headerView ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only headType gets a HeadHolder wrapping mHeaderView. Every other type, footType
        // included, gets a NormalHolder.
        if(viewType != headType){
            // Inflated with no parent, so the row is attached to the RecyclerView later rather
            // than here.
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.chat_boy_nearby_list_iteam_01198,null));
        }else{
            // getItemViewType returns headType only when mHeaderView is non-null, so this never
            // wraps a null view.
            return new HeadHolder(mHeaderView);
        }
    }
    public void setScrolling(boolean scrolling) {
        this.isScrolling = scrolling;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The header view is shown exactly as passed to setHeaderView; nothing is bound into it.
        if(holder instanceof HeadHolder){

        }else if(holder instanceof NormalHolder){

            // Final so the click listeners below capture this index; for example, with a header,
            // adapter position 3 reads list index 2.
            final int pos;
            if(mHeaderView!=null){
                pos=position-1;
                LogDetect.send(LogDetect.DataType.specialType, "mHeaderView ——（11）返回数据 : " ,pos);
            }else{
                pos=position;
                LogDetect.send(LogDetect.DataType.specialType, "mHeaderView ——（）返回数据 : " ,pos);
            }

            // Shows the placeholder until the photo loads, caches the transformed result on disk,
            // and crops the image to a circle.
            Glide.with(context)
                    .load(list.get(pos).getUser_photo())
                    .placeholder(R.drawable.nv)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(((NormalHolder) holder).user_photo);

            String str=list.get(pos).getNickname().toString();
            LogDetect.send(LogDetect.DataType.specialType, "totlePage----01215-----", str);

            // Nicknames longer than 9 characters are cut to their first 9 plus "..."; a
            // 12-character name shows 9 characters then "...", and a 9-character name is shown
            // whole.
            if(str.length()>9){
                str= str.substring(0,9);
                ((NormalHolder) holder).nickname.setText(str+"...");
            }else{
                ((NormalHolder) holder).nickname.setText(list.get(pos).getNickname());
            }

            ((NormalHolder) holder).age.setText(list.get(pos).getAge());

            String resstring=list.get(pos).getSignature().toString();
            // Same rule for the signature with a limit of 11: a 15-character signature shows its
            // first 11 characters plus "...".
            if(resstring.length()>11){
                String strr=resstring.substring(0,11);
                ((NormalHolder) holder).signature.setText(strr+"...");
            }else{
                ((NormalHolder) holder).signature.setText(list.get(pos).getSignature());
            }

            // Only an exact match with this fixed string selects the first style; every other
            // value, including an empty string, gets the second.
            if (list.get(pos).getGender().equals("女")) {
                ((NormalHolder) holder).genderl.setBackgroundResource(R.drawable.girlfangjiao_01198);
                ((NormalHolder) holder).gender.setBackgroundResource(R.mipmap.ic_gender_girl_white);

            }else{
                ((NormalHolder) holder).genderl.setBackgroundResource(R.drawable.boyfangjiao_01198);
                ((NormalHolder) holder).gender.setBackgroundResource(R.mipmap.ic_gender_man_white);
            }

            // parseDouble throws NumberFormatException for non-numeric text. The first threshold
            // the value does not exceed wins: 1200 fails the 1000 check and passes the 1500 one,
            // 4000 falls through to the 5000 branch, and anything over 10000 gets the last label.
            Double res=Double.parseDouble( list.get(pos).getJuli().toString());
            if(res<=500){
                ((NormalHolder) holder).mileage.setText("500米内");
            }else if(res<=750){
                ((NormalHolder) holder).mileage.setText("750米内");
            }else if(res<=1000){
                ((NormalHolder) holder).mileage.setText("1公里");
            }else if(res<=1500){
                ((NormalHolder) holder).mileage.setText("1.5公里");
            }else if(res<=2000){
                ((NormalHolder) holder).mileage.setText("2公里");
            }else if(res<=2500){
                ((NormalHolder) holder).mileage.setText("2.5公里");
            }else if(res<=3000){
                ((NormalHolder) holder).mileage.setText("3公里");
            }else if(res<=5000){
                ((NormalHolder) holder).mileage.setText("5公里");
            }else if(res<=6000){
                ((NormalHolder) holder).mileage.setText("6公里");
            }else if(res<=7000){
                ((NormalHolder) holder).mileage.setText("7公里");
            }else if(res<=8000){
                ((NormalHolder) holder).mileage.setText("8公里");
            }else if(res<=9000){
                ((NormalHolder) holder).mileage.setText("9公里");
            }else if(res<=10000){
                ((NormalHolder) holder).mileage.setText("10公里内");
            }else{
                ((NormalHolder) holder).mileage.setText("10公里外");
            }

            ((NormalHolder)holder).personal_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen receives the member id under "user_id".
                    Intent intent = new Intent();
                    intent.putExtra("user_id", list.get(pos).getId());
                    intent.setClass(context, Personal_details.class);
                    context.startActivity(intent);
                }
            });

            // isable decides the button's starting state: an active button that sends one
            // greeting, or a gray one whose clicks only post 2002.
            if(list.get(pos).isable()){
                ((NormalHolder)holder).hi.setBackgroundResource(R.drawable.home_btn_sayhi);

                ((NormalHolder)holder).hi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // A new IMModelImpl is built on every click from the target member's id,
                        // photo and nickname.
                        IMModelImpl	imModelImpl=new IMModelImpl(context,list.get(pos).getId(),list.get(pos).getUser_photo(),list.get(pos).getNickname());

                        // After sending, the button turns gray and its listener is replaced, so
                        // further clicks on this bound view post 2002 instead of sending again.
                        imModelImpl.sendSay_Hello("打招呼");

                        ((NormalHolder)holder).hi.setBackgroundResource(R.drawable.home_btn_sayhi_gray);


                        ((NormalHolder)holder).hi.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 2002 carries the list index so the Handler can tell which member
                                // was clicked.
                                mHandler.sendMessage(mHandler.obtainMessage(2002,pos));
                            }
                        });

                        // The dialog stays up for 800 ms, and then the Runnable posts 2001 and
                        // dismisses it.
                        final MyDialog_01198 myDialog=new MyDialog_01198(context);
                        myDialog.show();

                        // The Handler is created on the thread running the click listener, so the
                        // delayed Runnable runs on that same thread.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mHandler.sendMessage(mHandler.obtainMessage(2001,pos));
                                myDialog.dismiss();

                            }
                        }, 800);

                    }
                });
            }else{
                ((NormalHolder)holder).hi.setBackgroundResource(R.drawable.home_btn_sayhi_gray);

                ((NormalHolder)holder).hi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Rows that start gray only ever post 2002 with their list index.
                        mHandler.sendMessage(mHandler.obtainMessage(2002,pos));
                    }
                });

            }

            ((NormalHolder)holder).chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat screen receives the member's id, nickname and photo under the keys
                    // "id", "nickname" and "photo".
                    Intent intent=new Intent(context, ChatActivity_KF_new.class);
                    intent.putExtra("id",list.get(pos).getId());
                    intent.putExtra("nickname",list.get(pos).getNickname());
                    intent.putExtra("photo",list.get(pos).getUser_photo());
                    context.startActivity(intent);
                }
            });


        }
        else{
            ((FootHolder)holder).tips.setVisibility(View.VISIBLE);
            // With fadeTips false the tip is made visible but its text is left as it was.
            if(fadeTips){
                ((FootHolder)holder).tips.setText("——我也是有底线的——");
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position rather than the member, so the same member gets a different id when
        // rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // For example, 5 members with a header gives 6 items, and without one gives 5.
        return mHeaderView == null ? list.size() : list.size()+1;
    }

    /**
     * Wraps the caller's header view; tips is never assigned.
     */
    class HeadHolder extends RecyclerView.ViewHolder{
        private TextView tips ;
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder{
        private ImageView user_photo;
        private ImageView gender;
        private LinearLayout genderl;
        private ImageView hi;
        private ImageView chat;
        private TextView nickname;
        private TextView age;
        private TextView mileage;
        private RelativeLayout personal_details;
        private TextView signature;
        /**
         * Looks up each child view once per inflated row, so binding does no findViewById calls.
         */
        public NormalHolder(View convertView) {
            super(convertView);

            personal_details=(RelativeLayout)convertView.findViewById(R.id.personal_details);
            user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            gender = (ImageView) convertView.findViewById(R.id.gender);
            genderl=(LinearLayout)convertView.findViewById(R.id.genderl);
            hi = (ImageView) convertView.findViewById(R.id.hi);
            chat=(ImageView)convertView.findViewById(R.id.chat);
            nickname = (TextView) convertView.findViewById(R.id.nickname);
            age = (TextView) convertView.findViewById(R.id.age);
            mileage = (TextView) convertView.findViewById(R.id.mileage);
            signature=(TextView)convertView.findViewById(R.id.signature);

        }
    }

    class FootHolder extends RecyclerView.ViewHolder{
        private TextView tips ;
        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean isFadeTips(){
        return fadeTips;
    }

    /**
     * Takes effect the next time a footer row is bound.
     */
    public void setFadeTips(boolean fadeTips) {
        this.fadeTips = fadeTips;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null){
            // With no header, the last data row is reported as footType, but it is still built
            // and bound as a normal row.
            return position == getItemCount()-1 ? footType : normalType ;
        }else{
            // With a header, only position 0 is the header and every later position is a normal
            // row.
            return position == 0 ? headType : normalType ;
        }
    }
}
