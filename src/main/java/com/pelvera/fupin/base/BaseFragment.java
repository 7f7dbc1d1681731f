/*
 * Template fragment: subclasses build their view in initView and load content in initData, which
 * run from onCreateView and onActivityCreated in that order. The host activity is cached in
 * onCreate, which runs before both, so subclasses can already use the activity field when
 * inflating.
 */
package com.pelvera.fupin.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化视图
     */
    protected abstract View initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
