/*
 * Keeps its own back stack of activities because Robolectric records activity starts without
 * performing them: settle advances time, launches each recorded explicit intent and pops the top
 * activity once it is finishing. Taps go to the showing dialog if there is one, otherwise to the
 * top activity, and only views on screen can be found. show prints the visible text of that screen
 * and any dialog and renders both into one PNG per step.
 */
package com.pelvera.fupin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import mofcom.DataServer;

/**
 * 启动器：在 Robolectric 里扮演 Android 的桌面（不是测试，mvn test -Dtest=Launcher 才运行它）。
 * 启动数据服务器替身，打开 MainActivity，再依次点 -Dtaps 里的视图（"id"，AdapterView 的 "id:位置"，或 "back"）；
 * 每一步打印屏幕上的文字，并把窗口画到 target/screen-N.png。app 打开的 Activity 由它启动，浏览器链接只打印。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * The top is the screen taps act on; launch and settle push, settle pops.
     */
    private final Deque<Activity> activities = new ArrayDeque<>();
    /**
     * Number of the next screenshot; the launch screen is screen-0.
     */
    private int step;
    /**
     * Addresses of implicit intents seen since the last show, which prints and clears them.
     */
    private String browser = "";

    @Test
    public void launch() throws Exception {
        HttpServer server = DataServer.start(DataServer.DATA);
        DataServer.proxy(server);
        activities.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        settle();
        show("启动");
        // -Dtaps=rb_df,gv_sheng:3,back gives three steps, and gv_sheng:3 splits into an id name
        // and a position; empty entries, including the single one from an unset property, are
        // skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                tap(tap.split(":"));
                settle();
                show(tap);
            }
        }
        server.stop(0);
    }

    private void tap(String[] tap) {
        if (tap[0].equals("back")) {
            // Back cancels a showing dialog first and only otherwise reaches the top activity.
            if (dialog() != null) {
                dialog().cancel();
            } else {
                activities.peek().onBackPressed();
            }
            return;
        }
        // The name is resolved in the app's package, so only the app's ids can be tapped; an
        // unknown name gives 0 and ends in the error below.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(tap[0], "id", "com.pelvera.fupin");
        View view = find(window(), id);
        if (view == null) {
            throw new AssertionError("屏幕上没有 " + tap[0]);
        }
        if (tap.length == 1) {
            view.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view;
        int position = Integer.parseInt(tap[1]);
        // Children are indexed from the first visible position: with first visible 4, position 6
        // is child 2; an off-screen position passes a null view.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** 让主线程和网络、后台线程都走一会儿，并替 app 启动它要打开的 Activity */
    private void settle() throws Exception {
        // 30 rounds of 100 ms looper time plus 100 ms real time, about 3 s of each, long enough
        // for a 1.5 s delayed launch.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Each round handles at most one recorded start and pops at most one finishing
            // activity.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent naming a component is launched as an activity; one without is taken as a
            // browser link and only recorded.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activities.push(Robolectric.buildActivity(type, intent).setup().get());
            } else if (intent != null) {
                browser += "\n  浏览器打开: " + intent.getData();
            }
            if (activities.peek().isFinishing()) {
                activities.pop();
            }
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : activities.peek().getWindow().getDecorView();
    }

    private View find(View view, int id) {
        // A hidden view or one with no on-screen area is skipped with its whole subtree; otherwise
        // the search is depth-first and the first match in child order wins.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Checked compound buttons, such as a selected tab, get ● inside the brackets.
            boolean checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked();
            out.append(checked ? "[●" : "[").append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void show(String label) throws Exception {
        View screen = activities.peek().getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== " + label + " (" + activities.peek().getClass().getSimpleName() + ")\n");
        print(screen, out);
        // Sized to the activity's window; an unmeasured decor view of width 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            out.append("\n  对话框: ");
            print(top, out);
            // Centres the dialog: a 280 by 200 dialog on a 320 by 480 screen is drawn from (20,
            // 140).
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("\n  提示: ").append(ShadowToast.getTextOfLatestToast());
            // Reset so the same toast is not reported again at the next step.
            ShadowToast.reset();
        }
        out.append(browser);
        browser = "";
        String file = "target/screen-" + step++ + ".png";
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println(out + "\n  -> " + file);
    }
}
