/*
 * Shows a grid of provinces loaded from the region JSON, each cell pairing the province name with
 * a local title image. A line above the grid reports the county total from the same response.
 * Tapping a province shows a loading dialog for a short time and then opens the region activity
 * with the province count and the tapped position.
 */
package com.pelvera.fupin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelvera.fupin.Connect;
import com.pelvera.fupin.DiFangActivity;
import com.pelvera.fupin.R;
import com.pelvera.fupin.Utils.LoadLocalImageUtil;
import com.pelvera.fupin.base.BaseFragment;
import com.pelvera.fupin.bean.FupingBean;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.List;

public class DiFangfragment extends BaseFragment {
    private GridView gvSheng;
    /**
     * All provinces from the response; null until the request succeeds. Until then the grid has no
     * adapter, so no cell can be tapped.
     */
    private List<FupingBean.DatasBean> datas;
    private TextView tvCountyNum;

    /**
     * Title images, one per grid cell in server order. The response must list at most 22 provinces
     * or the cell lookup runs past the array.
     */
    int[] drawables = {R.mipmap.hebei_tiele_picture, R.mipmap.shanxi_tiele_picture, R.mipmap.neimenggu_tiele_picture, R.mipmap.jilin_tiele_picture, R.mipmap.heilongjiang_tiele_picture, R.mipmap.anhui_tiele_picture
            , R.mipmap.jiangxi_tiele_picture, R.mipmap.henan_tiele_picture, R.mipmap.hubei_tiele_picture, R.mipmap.hunan_tiele_picture, R.mipmap.guangxi_tiele_picture, R.mipmap.hainan_tiele_picture
            , R.mipmap.chongqing_tiele_picture, R.mipmap.sichuan_tiele_picture, R.mipmap.guizhou_tiele_picture, R.mipmap.yunnan_tiele_picture, R.mipmap.xizang_tiele_picture, R.mipmap.shan_xi_tiele_picture
            , R.mipmap.gansu_tiele_picture, R.mipmap.qinghai_tiele_picture, R.mipmap.ningxia_tiele_picture, R.mipmap.xinjiang_tiele_picture};


    @Override
    protected View initView() {

        View view = View.inflate(activity, R.layout.fl_difang, null);
        gvSheng = (GridView) view.findViewById(R.id.gv_sheng);
        tvCountyNum = (TextView) view.findViewById(R.id.tv_difang_countynum);
        return view;
    }

    /**
     * Sends one GET to the region URL on a dedicated queue. The queue is stopped in both callbacks
     * so its threads end after the single request.
     */
    private void getData() {
        final RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Connect.difang_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        processData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the grid stays without an adapter and the county line keeps
                        // its layout text.
                        queue.stop();
                    }
                });
        queue.add(request);
    }

    private void processData(String response) {
        Gson gson = new Gson();
        FupingBean data = gson.fromJson(response, FupingBean.class);
        datas = data.getDatas();
        // The county total is placed between two string resources, giving the first string, then
        // the number, then the second.
        tvCountyNum.setText(activity.getString(R.string.countyNumOne) + data.getCountyNum() + activity.getString(R.string.countyNumTwo));
        gvSheng.setAdapter(new MyGridViewAdapter());
    }

    @Override
    protected void initData() {
        getData();
        // The click listener is registered right after the request is queued, before data exists;
        // it can fire only once the adapter sets grid cells.
        gvSheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private ZLoadingDialog dialog;
            private Intent intent;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击地市后，显示dialog
                dialog = new ZLoadingDialog(activity);
                // Each tap creates a new dialog and stores it in the listener's field, replacing
                // the previous one.
                dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                        .setLoadingColor(Color.parseColor("#FFB900"))
                        .setHintText("Loading...")
                        .setHintTextSize(16)
                        .setHintTextColor(Color.parseColor("#FFB900"))
                        .show();
                //跳转页面
                intent = new Intent(activity, DiFangActivity.class);
                // The extra is the number of provinces sent as a string, for example "22" when the
                // response lists 22.
                intent.putExtra("provinceNum", datas.size() + "");
                // The tapped grid position i is carried in the intent's flags value.
                intent.setFlags(i);
                //延迟跳转，dialog有显示的效果。
                new Handler().postDelayed(new Runnable() {
                    // The launch waits 1500 ms so the loading dialog is seen first. If the
                    // fragment is no longer added by then, the launch is skipped.
                    @Override
                    public void run() {
                        //已离开页面就不再跳转
                        if (isAdded()) {
                            startActivity(intent);
                        }
                    }
                }, 1500);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The dialog is dismissed after 2000 ms, 500 ms after the launch. If
                            // the thread is interrupted, the stack trace is printed and the dialog
                            // stays open.
                            Thread.sleep(2000);
                            dialog.dismiss();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * 各省的GridView适配器
     */
    private class MyGridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Cell count equals the province count, so datas must be set before this adapter is
            // attached, which processData does.
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; the click handler works from the position, not the
            // item.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.fl_difang_gv_item, null);
                viewHolder.tv_gv_sheng = (TextView) view.findViewById(R.id.tv_gv_sheng);
                viewHolder.iv_title_image = (ImageView) view.findViewById(R.id.iv_difang_title_image);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_gv_sheng.setText(datas.get(i).getProvince());
            // The image is chosen by grid position, so the cell at position i gets drawables[i]
            // regardless of province name.
            LoadLocalImageUtil.getInstance().displayFromDrawable(drawables[i], viewHolder.iv_title_image);
            return view;
        }

        class ViewHolder {
            TextView tv_gv_sheng;
            ImageView iv_title_image;
        }
    }

    @Override
    public void onResume() {
        // Paired with the end call in onPause under the same fixed page name.
        super.onResume();
        /**
         * 统计Fragment的生命周期
         * 属于手动统计Fragment生命周期
         */
        MobclickAgent.onPageStart("difangFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("difangFragment");

    }
}
