/*
 * Runs a bottom tab bar whose three radio buttons switch between three child fragments in one
 * container. Each tab fragment is created on its first selection and added to the container. Later
 * selections hide every tab fragment that exists and show only the chosen one, so each keeps its
 * views and state instead of being rebuilt.
 */
package com.pelvera.fupin.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.pelvera.fupin.R;
import com.pelvera.fupin.base.BaseFragment;

public class Contentfragment extends BaseFragment {
    private Homefragment homefragment;
    private DiFangfragment diFangfragment;
    private PingTaifragment pingTaifragment;
    /**
     * Holds the transaction for the current tab switch. A new one is begun on every change because
     * a committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    @Override
    protected View initView() {
        View view = View.inflate(activity, R.layout.fl_content, null);
        RadioGroup rgMain = (RadioGroup) view.findViewById(R.id.rg_bottom_main_tab);
        rgMain.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // The listener is registered first, so when this call changes the checked id the listener
        // runs and adds the home fragment as the first visible tab.
        rgMain.check(R.id.rb_home);
        return view;
    }

    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
            transaction = getFragmentManager().beginTransaction();
            // Everything already added is hidden first, so after the commit only the chosen tab is
            // visible.
            hideFragment(transaction);
            switch (checkedId) {
                //首页
                case R.id.rb_home:
                    if (homefragment == null) {
                        homefragment = new Homefragment();
                        transaction.add(R.id.fl_main_content, homefragment);
                    } else {
                        transaction.show(homefragment);
                    }
                    break;
                //地方
                case R.id.rb_df:
                    if (diFangfragment == null) {
                        diFangfragment = new DiFangfragment();
                        transaction.add(R.id.fl_main_content, diFangfragment);
                    } else {
                        transaction.show(diFangfragment);
                    }
                    break;
                //平台
                case R.id.rb_ds:
                    if (pingTaifragment == null) {
                        pingTaifragment = new PingTaifragment();
                        transaction.add(R.id.fl_main_content, pingTaifragment);
                    } else {
                        transaction.show(pingTaifragment);
                    }
                    break;
                // Any other id only hides the tabs, so the commit below leaves nothing shown in
                // the container.
                default:
                    break;
            }
            transaction.commit();
        }
    }

    /**
     * Only tabs that have been created are hidden. A null field means that tab was never chosen
     * and has nothing in the container to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homefragment != null) {
            transaction.hide(homefragment);
        }
        if (diFangfragment != null) {
            transaction.hide(diFangfragment);
        }
        if (pingTaifragment != null) {
            transaction.hide(pingTaifragment);
        }
    }

    @Override
    protected void initData() {

    }

}
