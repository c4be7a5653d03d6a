package com.net.mashangjian.base;

/**
 * Base for activities that host fragments; the same contract as BaseActivity.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
