/*
 * Shows one of three fixed home images, chosen by the integer "arg" argument.
 */
package com.pelvera.fupin.fragment;

import android.view.View;
import android.widget.ImageView;

import com.pelvera.fupin.R;
import com.pelvera.fupin.base.BaseFragment;

public class ItemFragment extends BaseFragment {
    int[] drawables = {R.mipmap.home_01, R.mipmap.home_02, R.mipmap.home_03};

    @Override
    protected View initView() {
        View view = View.inflate(activity, R.layout.fl_item, null);
        ImageView mImageView = (ImageView) view.findViewById(R.id.iv_item);
        // The argument must be 0, 1 or 2 to index the three images; any other value throws.
        int position = getArguments().getInt("arg");
        mImageView.setImageResource(drawables[position]);
        return view;
    }

    @Override
    protected void initData() {

    }
}
