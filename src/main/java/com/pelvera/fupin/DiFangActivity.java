package com.pelvera.fupin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelvera.fupin.fragment.DiFangDetailFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager with one DiFangDetailFragment per page. The page count and the starting page
 * both come from the launching Intent.
 */
public class DiFangActivity extends FragmentActivity {
    private String provinceNum;
    private List list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_difang);

        ViewPager viewPager_content = (ViewPager) findViewById(R.id.viewpager_content);
        //返回
        LinearLayout ll_return = (LinearLayout) findViewById(R.id.ll_return);
        ll_return.setVisibility(View.VISIBLE);
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must hold a decimal integer. Null or other text makes Integer.parseInt throw, and "0"
        // yields no pages.
        provinceNum=getIntent().getStringExtra("provinceNum");
        // The starting page travels in the Intent's flags field, not in an extra.
        int position=getIntent().getFlags();

        list = new ArrayList();
        for (int i = 0; i < Integer.parseInt(provinceNum); i++) {
            DiFangDetailFragment mFragment = new DiFangDetailFragment();
            Bundle args = new Bundle();
            // Each page gets its index as text, e.g. the fourth page receives "3".
            args.putString("position",i+"");
            mFragment.setArguments(args);
            list.add(mFragment);
            MyFragmentPagerAdapter mFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
            viewPager_content.setAdapter(mFragmentPagerAdapter);
            viewPager_content.setCurrentItem(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) { super(fm); }
        @Override
        public Fragment getItem(int position) {
            return (Fragment)list.get(position);
        }
        /**
         * Reparsed on every call. list must already hold this many fragments before the pager asks
         * for items.
         */
        @Override
        public int getCount() {
            return Integer.parseInt(provinceNum);
        }
    }


}
