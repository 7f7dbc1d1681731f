/*
 * Home tab: inflates a layout holding a ViewPager and fills it with three ItemFragment pages kept
 * by this fragment's child fragment manager; initData does nothing.
 */
package com.pelvera.fupin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvera.fupin.R;
import com.pelvera.fupin.base.BaseFragment;

public class Homefragment extends BaseFragment {
    private static final int PAGE_COUNT = 3;

    @Override
    protected View initView() {
        View view = View.inflate(activity, R.layout.fl_home, null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_home);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than added to the activity.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
        return view;
    }

    @Override
    protected void initData() {

    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) { super(fm); }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position it has not added yet; the tests
            // expect positions 0 to 2 to show pictures home_01 to home_03.
            ItemFragment mFragment = new ItemFragment();
            Bundle args = new Bundle();
            args.putInt("arg", position);
            mFragment.setArguments(args);
            return mFragment;
        }
        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
