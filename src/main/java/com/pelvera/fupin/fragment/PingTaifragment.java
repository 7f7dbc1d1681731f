/*
 * Platform tab: lists the names from R.array.pingtai_names and, when a row is tapped, opens the
 * URL at the same index in the browser. The tapped position indexes urls directly, so a row past
 * its 20 entries would throw ArrayIndexOutOfBoundsException; the tests expect exactly 20 names.
 */
package com.pelvera.fupin.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvera.fupin.Connect;
import com.pelvera.fupin.R;
import com.pelvera.fupin.base.BaseFragment;

public class PingTaifragment extends BaseFragment {
    //与 R.array.pingtai_names 顺序一致
    String[] urls = {Connect.bcy_url, Connect.blsh_url, Connect.cmyc_url, Connect.ej_url, Connect.gj_url, Connect.jd_url, Connect.jh_url
            , Connect.lct_url, Connect.nh_url, Connect.sfddj_url, Connect.sn_url, Connect.tb_url, Connect.tsh_url, Connect.ux_url
            , Connect.uz_url, Connect.wc_url, Connect.wph_url, Connect.ymt_url, Connect.zl_url, Connect.sfux_url};

    @Override
    protected View initView() {
        View view = View.inflate(activity, R.layout.fl_pingtai, null);
        ListView lvPingtai = (ListView) view.findViewById(R.id.lv_pingtai);
        // Each name is shown with the platform's one-line list item layout.
        lvPingtai.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.pingtai_names)));
        lvPingtai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Implicit VIEW intent with no component, so the system chooses an app that
                // handles the URL, such as a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position]));
                // BROWSABLE limits the choice to activities that declare they may be opened from a
                // web link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected void initData() {

    }
}
