/*
 * Entry activity that fills the window's content area with a single Contentfragment and reports
 * resume and pause to MobclickAgent.
 */
package com.pelvera.fupin;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelvera.fupin.fragment.Contentfragment;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //主页面：底部三个标签
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Contentfragment()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library can time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
