/*
 * 替身（stand-in）：ZLoading 库没有仓库提供，这里只写 app 调用到的成员。
 * 一个真正的加载对话框：转圈的 ProgressBar（加载颜色）和提示文字（颜色、大小）；
 * 每种 Z_TYPE 都画成同一个转圈。dismiss() 可在任意线程调用（Dialog 自己转到主线程）。
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context mContext;
    private int mLoadingColor;
    private String mHintText;
    private float mHintTextSize;
    private int mHintTextColor;
    private Dialog mDialog;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        mHintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        mHintTextColor = color;
        return this;
    }

    public Dialog show() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.getIndeterminateDrawable().setColorFilter(mLoadingColor, PorterDuff.Mode.SRC_IN);
        layout.addView(progressBar);
        TextView hint = new TextView(mContext);
        hint.setText(mHintText);
        hint.setTextColor(mHintTextColor);
        hint.setTextSize(mHintTextSize);
        layout.addView(hint);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
