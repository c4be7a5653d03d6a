/*
 * Builds and shows a custom toast announcing an incoming message or call invitation from another
 * user. The toast shows the sender's name, a circular avatar, a close icon and a link to the
 * messages screen. showToast inflates the layout, fills the views and wires the two click
 * handlers. It then reads the Toast's internal mTN and mParams objects by reflection through
 * getField, and changes the window animation, flags and size before show is called. The view
 * lookups are kept in static fields, so each call overwrites what the previous call stored.
 */
package com.net.mashangjian.redirect.resolverB.interface4;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;

import java.lang.reflect.Field;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ClickToast {
    /**
     * Set to the toast built by the latest showToast call. Each call replaces it.
     */
    private static Toast mToast;
    private static TextView btn;
    private static TextView chatcon;
    private static TextView chakanchat;
    private static ImageView photos;
    private static ImageView cancelchat;
    public static void showToast(final Context context, int time, String name, String photo, final String type){
       LayoutInflater inflater =  (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.xiaoxitoast,null);
        btn = (TextView) v.findViewById(R.id.names);
        chatcon = (TextView) v.findViewById(R.id.chatcon);
        chakanchat = (TextView) v.findViewById(R.id.chakanchat);
        photos = (ImageView) v.findViewById(R.id.photos);
        cancelchat = (ImageView) v.findViewById(R.id.cancelchat);
        btn.setText(name);
        // type must not be null, because equals is called on it. A type other than the three
        // listed leaves chatcon with whatever text the layout gives it.
        if (type.equals("私信")){
            chatcon.setText(name+"发来一条私信消息");
        }else if(type.equals("语音")){
            chatcon.setText(name+"发来一条语音邀请");
        }
        else if(type.equals("视频")){
        chatcon.setText(name+"发来一条视频邀请");
    }
        // The avatar loads asynchronously. The default image shows while it loads and also if the
        // load fails, and the result is cropped to a circle.
        Glide.with(context)
                .load(photo)
                .placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(photos);
        // The empty text is never shown because setView below replaces the toast's content. time
        // is passed straight through as the duration.
        final Toast toast = Toast.makeText(context.getApplicationContext(),"",time);
      cancelchat.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Cancels the toast built by this call, even if a later call has reassigned mToast.
              toast.cancel();
          }
      });
        chakanchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("男".equals(UserManage.gender)){
                    Intent intent = new Intent();
                    intent.setClass(context, Aipeng_fragement.class);
                    intent.putExtra("select","消息");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(context, Aipeng_fragement.class);
                    intent.putExtra("select","消息");
                    context.startActivity(intent);
                }
            }
        });
        mToast = toast;
        // Anchors the toast to the left edge with a vertical offset of 500 pixels.
        toast.setGravity(Gravity.LEFT,0,500);
        toast.setView(v);

        try {


            //获取toast类中的mTN对象，mTN为private类型，需反射获取。
            Object mTN;
            // If the field does not exist, getField throws and the catch below logs the error. The
            // toast is still shown, with its default window settings.
            mTN = getField(toast , "mTN");
            if (mTN != null){

                //获取TN类中的mParams对象，mParams为private类型，需反射获取。
                Object mParams = getField(mTN, "mParams");

                if (mParams != null && mParams instanceof WindowManager.LayoutParams){

                    //获取WindowManager.LayoutParams类型的mParams对象后，即可根据需求设置属性值
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;

                    // 来设置一些属性

                    //可参考Toast
                    //源码中的TN类的构造方法中关于mParams的设置部分

                    //设置Toast显示与隐藏时的动画
                    params.windowAnimations = R.style.mychatstyle;

                    //同样的，设置Toast Flags 和宽高
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last so that the view, gravity and window parameters are all set before display.
        toast.show();


    }

    /**
     * Reads a field declared directly on the object's runtime class, not an inherited one, makes
     * it accessible and returns its value. A missing field throws NoSuchFieldException to the
     * caller.
     */
    private static Object getField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field declaredField = object.getClass().getDeclaredField(fieldName);
        Object obj = null;
        if (declaredField != null) {
            declaredField.setAccessible(true);
            obj = declaredField.get(object);
        }
        return obj;
    }

}
