/*
 * Robolectric tests of MainActivity's bottom tabs. Each test starts a fresh activity and idles the
 * main looper so pending fragment transactions run. Tab fragments are then found by class in the
 * activity's fragment manager. A local HTTP server is set once as the JVM's http proxy before any
 * test runs.
 */
package com.pelvera.fupin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.pelvera.fupin.fragment.DiFangfragment;
import com.pelvera.fupin.fragment.Homefragment;
import com.pelvera.fupin.fragment.ItemFragment;
import com.pelvera.fupin.fragment.PingTaifragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mofcom.DataServer;

/** 主页面和底部标签：J1 启动、J2 切换标签、J3 首页、J9 平台 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // 地方标签会请求数据：指向本机的替身
        DataServer.proxy(DataServer.start(DataServer.DATA));
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Returns the first fragment of the given class, or null; only fragments added to the
        // activity itself are searched, not child fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the committed tab-switch transaction before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnHomeTab() {
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_bottom_main_tab);
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        assertTrue(fragment(Homefragment.class).isVisible());
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        tap(R.id.rb_df);
        Fragment diFang = fragment(DiFangfragment.class);
        assertTrue(diFang.isVisible());
        assertTrue(fragment(Homefragment.class).isHidden());

        tap(R.id.rb_ds);
        assertTrue(fragment(PingTaifragment.class).isVisible());
        assertTrue(diFang.isHidden());
        assertTrue(fragment(Homefragment.class).isHidden());

        tap(R.id.rb_df);
        // assertSame shows the DiFang fragment is reused when its tab is chosen again, not
        // replaced by a new one.
        assertSame(diFang, fragment(DiFangfragment.class));
        assertTrue(diFang.isVisible());
        assertTrue(fragment(PingTaifragment.class).isHidden());
        // Contentfragment 和三个标签，各一个
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homeShowsOnePagePerHomePicture() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_home);
        assertEquals(3, pager.getAdapter().getCount());
        int[] pictures = {R.mipmap.home_01, R.mipmap.home_02, R.mipmap.home_03};
        int shown = 0;
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Several pages can exist at once, so each round checks only the page whose "arg"
            // equals i; shown reaching 3 means one match per round.
            for (Fragment page : fragment(Homefragment.class).getChildFragmentManager().getFragments()) {
                if (page.getArguments().getInt("arg") == i) {
                    ImageView image = (ImageView) page.getView().findViewById(R.id.iv_item);
                    assertTrue(page instanceof ItemFragment);
                    assertEquals(pictures[i], shadowOf(image.getDrawable()).getCreatedFromResId());
                    shown++;
                }
            }
        }
        assertEquals(3, shown);
    }

    @Test
    public void platformTapOpensItsLinkInTheBrowser() {
        tap(R.id.rb_ds);
        ListView platforms = (ListView) activity.findViewById(R.id.lv_pingtai);
        // The 20 names line up with the 20 URLs, so position 5 must open the URL at index 5 in
        // Connect.
        assertEquals(20, platforms.getCount());
        assertEquals("京东", platforms.getItemAtPosition(5));
        // A null view is enough because the click handler uses only the position.
        platforms.performItemClick(null, 5, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Connect.jd_url, intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
