/*
 * A lazily created shared helper that sets a drawable resource on an ImageView; getInstance is
 * synchronized, so concurrent first calls still create one object.
 */
package com.pelvera.fupin.Utils;

import android.widget.ImageView;

public class LoadLocalImageUtil {
    private static LoadLocalImageUtil instance;

    public static synchronized LoadLocalImageUtil getInstance() {
        if (instance == null) {
            instance = new LoadLocalImageUtil();
        }
        return instance;
    }

    /**
     * 加载本地图片
     */
    public void displayFromDrawable(int imageId, ImageView imageView) {
        imageView.setImageResource(imageId);
    }
}
