package com.net.mashangjian.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for activities that show one layout, bind views with ButterKnife, then run subclass
 * setup, as BaseFragment does for fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    protected Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(onLayout());
        mUnBinder = ButterKnife.bind(this);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }

    /** Hides the soft keyboard of the focused view. */
    protected void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for the view. */
    protected void showSoftInputView(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The id of the screen's layout. */
    protected abstract int onLayout();

    /** Sets up the screen's data and events once its views are bound. */
    protected abstract void initEventAndData();
}
