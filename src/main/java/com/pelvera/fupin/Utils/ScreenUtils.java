/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.pelvera.fupin.Utils;

import android.content.Context;

public class ScreenUtils {
    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
