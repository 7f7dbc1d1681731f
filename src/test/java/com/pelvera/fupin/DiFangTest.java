/*
 * Robolectric tests of the DiFang tab and of DiFangActivity's province pages, run against a local
 * HTTP server that plain http requests reach through the JVM proxy settings. Data arrives on
 * Volley's own threads, so every wait drives the main looper and real time together through
 * waitFor. The helpers open either the tab from MainActivity or a DiFangActivity page directly.
 * They return only after the adapter is filled and each Volley thread started along the way has
 * ended. Some tests leave a screen before its data or its delayed launch arrives and check that
 * nothing breaks.
 */
package com.pelvera.fupin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import mofcom.DataServer;

/** 地方：J4 省列表、J5 打开省、J6 省介绍、J7 市和县、J8 店铺链接；数据来自 stubs/ 的数据服务器替身 */
@RunWith(RobolectricTestRunner.class)
public class DiFangTest {
    /**
     * Shared by the whole class; a test needing other data starts its own server.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DataServer.start(DataServer.DATA);
    }

    @Before
    public void proxyToServer() {
        // Re-pointed before every test, so a test that proxies to its own server cannot pass that
        // setting on to the next one.
        DataServer.proxy(server);
    }

    /** 主线程和 Volley、后台线程一起走，直到条件成立 */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds: each advances the paused main looper's clock by 50 ms, running due
        // tasks, then sleeps 50 ms so Volley threads can progress; after about 10 s of real time
        // the final assertion fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** 还活着的 Volley 网络线程 */
    private static Set<Thread> volleyThreads() {
        // NetworkDispatcher is Volley's network thread class, so this snapshots the dispatcher
        // threads of every live request queue.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).collect(Collectors.toSet());
    }

    private static int picture(View image) {
        // Images are compared by the resource id their drawable was loaded from, as recorded by
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static Fragment openProvince(String provinceNum, int position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiFangActivity.class);
        intent.putExtra("provinceNum", provinceNum);
        // The page index travels in the intent's flags rather than an extra; DiFangActivity is
        // expected to open that page.
        intent.setFlags(position);
        // Threads alive before launch; any dispatcher missing from this set was started by the
        // page and must end before returning.
        Set<Thread> before = volleyThreads();
        DiFangActivity activity = Robolectric.buildActivity(DiFangActivity.class, intent).setup().get();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so position
        // 2 finds the third page, and only once the pager has added it.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_content + ":" + position);
        ExpandableListView cities = (ExpandableListView) page.getView().findViewById(R.id.expandableListView);
        waitFor(() -> cities.getExpandableListAdapter() != null);
        // 请求都回来后，请求队列的线程都已停下
        waitFor(() -> before.containsAll(volleyThreads()));
        return page;
    }

    private static GridView openDiFangTab(MainActivity activity) throws InterruptedException {
        Set<Thread> before = volleyThreads();
        activity.findViewById(R.id.rb_df).performClick();
        // Runs the tab switch's fragment transaction so the grid exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView provinces = (GridView) activity.findViewById(R.id.gv_sheng);
        waitFor(() -> provinces.getAdapter() != null);
        waitFor(() -> before.containsAll(volleyThreads()));
        return provinces;
    }

    @Test
    public void difangTabShowsCountyCountAndProvinces() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView provinces = openDiFangTab(activity);
        TextView countyNum = (TextView) activity.findViewById(R.id.tv_difang_countynum);
        // 51 is the county total the server counts from its data file; with 22 provinces, position
        // 21 is the last one.
        assertEquals(activity.getString(R.string.countyNumOne) + 51 + activity.getString(R.string.countyNumTwo), countyNum.getText().toString());
        assertEquals(22, provinces.getCount());
        View last = provinces.getAdapter().getView(21, null, provinces);
        assertEquals("新疆", ((TextView) last.findViewById(R.id.tv_gv_sheng)).getText().toString());
        assertEquals(R.mipmap.xinjiang_tiele_picture, picture(last.findViewById(R.id.iv_difang_title_image)));

        // 数据回来前已离开：数据照样填好，不崩溃
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.rb_df).performClick();
        left.get().getSupportFragmentManager().executePendingTransactions();
        GridView leftProvinces = (GridView) left.get().findViewById(R.id.gv_sheng);
        left.pause().stop().destroy();
        // Still unset right after destroy, which shows the response had not arrived yet; it must
        // be filled later anyway.
        assertNull(leftProvinces.getAdapter());
        waitFor(() -> leftProvinces.getAdapter() != null);
    }

    @Test
    public void provinceTapShowsLoadingThenOpensItsPage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Grid position 3 is expected to give provinceNum "22" and a screen opening at page 3 of
        // 22.
        openDiFangTab(activity).performItemClick(null, 3, 3);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The launch happens only after the loading delay; 1.5 s of main-looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiFangActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("22", intent.getStringExtra("provinceNum"));
        // Robolectric records activity starts without performing them, so the province screen is
        // built from the captured intent.
        DiFangActivity province = Robolectric.buildActivity(DiFangActivity.class, intent).setup().get();
        ViewPager pages = (ViewPager) province.findViewById(R.id.viewpager_content);
        assertEquals(3, pages.getCurrentItem());
        assertEquals(22, pages.getAdapter().getCount());
        waitFor(() -> !loading.isShowing());
        province.findViewById(R.id.ll_return).performClick();
        assertTrue(province.isFinishing());

        // 点了省 1.5 秒内离开：不再跳转，也不崩溃
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        openDiFangTab(left.get()).performItemClick(null, 0, 0);
        Dialog leftLoading = ShadowDialog.getLatestDialog();
        // Destroyed within the 1.5 s delay: the dialog must still close and no activity may start.
        left.pause().stop().destroy();
        waitFor(() -> !leftLoading.isShowing());
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void provincePictureOpensItsIntroduction() throws Exception {
        View image = openProvince("22", 2).getView().findViewById(R.id.iv_difang_image);
        assertEquals(R.mipmap.neimenggu, picture(image));
        image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.mipmap.neimenggu_introduce, picture(dialog.findViewById(R.id.iv_dialog_introduce)));
    }

    /** 张北县的店铺对话框 */
    private static ListView openShops(GridView counties) {
        // Clicks the grid's first county, then idles so its dialog is shown.
        counties.performItemClick(counties.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_shop);
    }

    @Test
    public void citiesAndCountiesWithAndWithoutShops() throws Exception {
        View page = openProvince("22", 0).getView();
        ExpandableListView cities = (ExpandableListView) page.findViewById(R.id.expandableListView);
        // Both city groups are expected to be expanded without any tap.
        assertEquals(2, cities.getExpandableListAdapter().getGroupCount());
        assertEquals("保定市", ((TextView) cities.getExpandableListAdapter().getGroupView(1, true, null, cities)).getText().toString());
        assertTrue(cities.isGroupExpanded(0) && cities.isGroupExpanded(1));
        // findViewById returns the first grid, which is the first city's.
        GridView counties = (GridView) page.findViewById(R.id.gv_marketdata_ex_child);
        assertEquals(3, counties.getCount());

        // 没有店铺的县：灰色，提示"暂未开通"，不开对话框
        TextView noShops = (TextView) counties.getChildAt(2).findViewById(R.id.tv_gv_xian);
        assertEquals("沽源县", noShops.getText().toString());
        assertEquals(Color.parseColor("#bebcbd"), noShops.getCurrentTextColor());
        counties.performItemClick(counties.getChildAt(2), 2, 2);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown in this test yet, so the latest dialog stays null only if the
        // grey county opened none.
        assertNull(ShadowDialog.getLatestDialog());

        // 有店铺的县：对话框列出店铺
        ListView shops = openShops(counties);
        assertEquals(2, shops.getCount());
        assertEquals("张北馆·京东", ((TextView) shops.getChildAt(0)).getText().toString());

        // 第一个市的网格重新布局后，点第二个市的县，开的仍是它自己的店铺
        counties.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // With both groups expanded and one grid row per city, child 3 of the list is group 0, its
        // row, group 1, then group 1's row.
        ListView fuping = openShops((GridView) cities.getChildAt(3).findViewById(R.id.gv_marketdata_ex_child));
        assertEquals("阜平馆·京东", ((TextView) fuping.getChildAt(0)).getText().toString());
    }

    @Test
    public void shopTapOpensOnlyHttpLinksInTheBrowser() throws Exception {
        ListView shops = openShops((GridView) openProvince("22", 0).getView().findViewById(R.id.gv_marketdata_ex_child));
        // The second shop must start nothing, while the first opens a browsable VIEW intent for
        // its http link.
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://fupin.jd.com/", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void provinceWithoutCitiesShowsEmptyList() throws Exception {
        Path data = Files.createTempFile("app", ".json");
        // One province with an empty city list and no countyNum; the server adds countyNum as 0.
        Files.writeString(data, "{\"datas\":[{\"province\":\"河北\",\"items\":[]}]}");
        HttpServer empty = DataServer.start(data);
        DataServer.proxy(empty);
        View page = openProvince("1", 0).getView();
        ExpandableListView cities = (ExpandableListView) page.findViewById(R.id.expandableListView);
        assertEquals(0, cities.getExpandableListAdapter().getGroupCount());
        // Not stopped if an assertion fails first; the next test's @Before points the proxy back
        // at the shared server either way.
        empty.stop(0);
    }
}
