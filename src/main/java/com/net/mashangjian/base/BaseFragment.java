/*
 * Abstract fragment base: onCreateView inflates the layout id from onLayout(), binds ButterKnife
 * fields to that view and then calls initEventAndData, so subclasses see bound views there.
 * onHiddenChanged reports showing and hiding to MobclickAgent as page start and page end.
 */
package com.net.mashangjian.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    protected View mBaseView;
    private boolean mFirstInit = true;//是否对设置过初始化
    private boolean mVisiable;
    protected Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        mContext = context;
        // Requires the host context to be an Activity; any other Context makes this cast throw
        // ClassCastException during attach.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBaseView = inflater.inflate(onLayout(), null);
        // Must run before initEventAndData, or annotated view fields are still null when
        // subclasses initialise.
        mUnBinder = ButterKnife.bind(this, mBaseView);
        initEventAndData();//需要子类强制实现该方法用于处理事件及初始化操作等
        return mBaseView;
    }

    /**
     * 获取主布局文件的Id
     *
     * @return layoutId
     */
    protected abstract int onLayout();

    /**
     * 需要子类实现初始化数据或事件等方法
     */
    protected abstract void initEventAndData();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("mob_hy","onHiddenChanged----"+hidden);
        if(!hidden){
            mVisiable=true;
            Log.i("mobclickAgent_hy","onResume :"+ getChildFragmentManager().toString());
            // Start and end both use the child FragmentManager's toString as the page name, so a
            // pair matches only while that manager stays the same object.
            MobclickAgent.onPageStart(getChildFragmentManager().toString());

        }else{
            mVisiable=false;
            Log.i("mobclickAgent_hy","onPause :"+ getChildFragmentManager().toString());
            MobclickAgent.onPageEnd(getChildFragmentManager().toString());
        }
    }
}
