/*
 * Converts pixels to sp by dividing by the scaled (font) density and rounding half up, so 25 px at
 * 2.0 gives 13.
 */
package com.pelvera.fupin.Utils;

import android.content.Context;

public class DensityUtil {
    /**
     * px 转 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
