/*
 * Shows one province's page. It picks the province by the numeric "position" argument, which
 * indexes two local image arrays and also the province list in the downloaded data. After
 * inflating, it fetches the same region JSON as the province grid and takes the items for this
 * position. It then fills an expandable list with one group per city. Each group has a single
 * child row holding a grid of that city's counties. Tapping a county that has shops opens a dialog
 * listing them, and tapping a shop opens its web link. The page is reported to the analytics agent
 * under the province name.
 */
package com.pelvera.fupin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelvera.fupin.Connect;
import com.pelvera.fupin.R;
import com.pelvera.fupin.Utils.DensityUtil;
import com.pelvera.fupin.Utils.LoadLocalImageUtil;
import com.pelvera.fupin.Utils.ScreenUtils;
import com.pelvera.fupin.base.BaseFragment;
import com.pelvera.fupin.bean.FupingBean;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DiFangDetailFragment extends BaseFragment {
    /**
     * Index of the province, in the range 0 to 21 because it indexes both 22-entry image arrays
     * below and the province list returned by the server.
     */
    private int dataPosition;
    /**
     * The city items of the selected province; stays null until the response is parsed, which the
     * group count handles by returning 0.
     */
    private List<FupingBean.DatasBean.ItemsBean> datas;
    private ExpandableListView myExpandableListView;
    private String provinceName;

    /**
     * Header images, one per province, in the same order as the server's province list; position 0
     * maps to the first entry.
     */
    int[] drawables = {R.mipmap.hebei, R.mipmap.shanxi, R.mipmap.neimenggu, R.mipmap.jilin, R.mipmap.heilongjiang, R.mipmap.anhui, R.mipmap.jiangxi, R.mipmap.henan, R.mipmap.hubei, R.mipmap.hunan
            , R.mipmap.guangxi, R.mipmap.hainan, R.mipmap.chongqing, R.mipmap.sichuan, R.mipmap.guizhou, R.mipmap.yunnan, R.mipmap.xizang, R.mipmap.shan_xi, R.mipmap.gansu, R.mipmap.qinghai, R.mipmap.ningxia, R.mipmap.xinjiang};
    /**
     * Introduction images, parallel to drawables, so the same index selects the matching province
     * in both arrays.
     */
    int[] introduce = {R.mipmap.hebei_introduce, R.mipmap.shanxi_introduce, R.mipmap.neimenggu_introduce, R.mipmap.jilin_introduce,
            R.mipmap.heilongjiang_introduce, R.mipmap.anhui_introduce, R.mipmap.jiangxi_introduce,
            R.mipmap.henan_introduce, R.mipmap.hubei_introduce, R.mipmap.hunan_introduce, R.mipmap.guangxi_introduce,
            R.mipmap.hainan_introduce, R.mipmap.chongqing_introduce, R.mipmap.sichuan_introduce, R.mipmap.guizhou_introduce, R.mipmap.yunnan_introduce,
            R.mipmap.xizang_introduce, R.mipmap.shan_xi_introduce, R.mipmap.gansu_introduce, R.mipmap.qinghai_introduce,
            R.mipmap.ningxia_introduce, R.mipmap.xinjiang_introduce};

    @Override
    protected View initView() {
        View view = View.inflate(activity, R.layout.activity_difang_detail, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_difang_image);
        myExpandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
        // The argument arrives as a string, so a missing key fails here and a non-numeric value
        // throws NumberFormatException before any view is filled.
        dataPosition = Integer.parseInt(getArguments().getString("position"));
        LoadLocalImageUtil.getInstance().displayFromDrawable(drawables[dataPosition], ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final AlertDialog dialog = builder.create();
                View dialogView = View.inflate(getActivity(), R.layout.dialog_introduce, null);
                ImageView mDialogIntroduceImageView = (ImageView) dialogView.findViewById(R.id.iv_dialog_introduce);
                // Uses the same dataPosition as the header, so the dialog shows that province's
                // introduction image.
                mDialogIntroduceImageView.setImageResource(introduce[dataPosition]);
                dialog.setView(dialogView, 0, 0, 0, 0);
                dialog.show();
            }
        });
        // The network load is started here, after myExpandableListView is assigned, because
        // processData writes into that view.
        initData();
        return view;
    }

    @Override
    protected void initData() {
        // A new queue is made for this single request and stopped in both callbacks, so its
        // dispatcher threads end once the request is answered or fails.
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
                        // On failure nothing is shown; the list keeps no adapter and the header
                        // image is all the page displays.
                        queue.stop();
                    }
                });
        queue.add(request);
    }

    /**
     * Parses the full region response and keeps only the entry at dataPosition. For example,
     * position 2 takes the third province's cities and its name.
     */
    private void processData(String response) {
        Gson gson = new Gson();
        FupingBean data = gson.fromJson(response, FupingBean.class);
        datas = data.getDatas().get(dataPosition).getItems();
        // provinceName is set only here, so onResume runs before this point with the name still
        // null, and string concatenation then reports the page as "nullFragment".
        provinceName = data.getDatas().get(dataPosition).getProvince();
        myExpandableListView.setAdapter(new MyBaseExpandableListAdapter());
        // Setting the indicator to null removes the default expand arrow from the group rows.
        myExpandableListView.setGroupIndicator(null);
        //默认展开所有
        for (int i = 0; i < datas.size(); i++) {
            myExpandableListView.expandGroup(i);
        }
    }

    /**
     * ExpandableListView 适配器
     */

    private class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            // Null or empty data gives 0 groups, so the list renders empty before the response
            // arrives.
            return datas != null && datas.size() > 0 ? datas.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each city has exactly one child row, which holds a grid of all its counties rather
            // than one row per county.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return datas.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Because only child 0 exists, this returns the city's first county.
            return datas.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.ex_sheng_group, null);
            }
            TextView tvtitle = (TextView) convertView.findViewById(R.id.tv_difang_sheng);
            tvtitle.setText(datas.get(groupPosition).getCity());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.ex_xian_child_gv, null);
            }
            GridView gridView = (GridView) convertView.findViewById(R.id.gv_marketdata_ex_child);
            // A fresh county adapter is built on every bind from this city's list, so a recycled
            // row always shows the right city's counties.
            MyAdapter mMyAdapter = new MyAdapter(datas.get(groupPosition).getList());
            gridView.setAdapter(mMyAdapter);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Shared holder for two different layouts: the county adapter fills only tvXian and the shop
     * adapter fills only shopName.
     */
    class ViewHolder {
        public TextView tvXian;
        public TextView shopName;
    }

    private class MyAdapter extends BaseAdapter {

        /**
         * Counties of one city; each county carries its own list of shops.
         */
        private List<FupingBean.DatasBean.ItemsBean.ListBean> xianList;
        /**
         * Set each time a shop dialog opens so the shop adapter can attach its click listener to
         * that list. It is replaced by the next dialog.
         */
        private ListView listViewShop;

        public MyAdapter(List<FupingBean.DatasBean.ItemsBean.ListBean> list) {
            xianList = list;
        }

        @Override
        public int getCount() {
            return xianList.size();
        }

        @Override
        public Object getItem(int position) {
            return xianList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.fl_difang_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvXian = (TextView) convertView.findViewById(R.id.tv_gv_xian);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A county with zero shops is styled as inactive: grey text, a fixed 48 dp height and
            // the inactive background. Otherwise it gets the active background and a color state
            // list.
            if (xianList.get(position).getShops().size() == 0) {
                viewHolder.tvXian.setTextColor(Color.parseColor("#bebcbd"));
                ViewGroup.LayoutParams params = viewHolder.tvXian.getLayoutParams();
                // The height is converted from dp. On a 480 dpi screen this is 480 × 48 / 160 =
                // 144 px.
                params.height = getPixelsFromDp(48);
                viewHolder.tvXian.setLayoutParams(params);
                viewHolder.tvXian.setBackgroundResource(R.drawable.tv_sheng_bg);
            } else {
                viewHolder.tvXian.setTextColor(Color.parseColor("#3F51B5"));
                viewHolder.tvXian.setBackgroundResource(R.drawable.tv_xian_bg);
                viewHolder.tvXian.setTextColor(getResources().
                        getColorStateList(R.color.tv_xian_bg));
            }
            viewHolder.tvXian.setText(xianList.get(position).getCounty());
            // Text size scales with screen width. On a 1080 px wide screen, 1080 / 30 = 36 px is
            // converted to sp.
            viewHolder.tvXian.setTextSize(DensityUtil.
                    px2sp(activity, ScreenUtils.getScreenWidth(activity) / 30));
            ((GridView) parent).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener is set on the parent grid from inside getView, so it is
                    // replaced on every bind. It always reads this adapter's xianList, which
                    // belongs to the same grid. A tap on a county with no shops shows a short
                    // notice instead of a dialog.
                    if (xianList.get(position).getShops().size() == 0) {
                        Toast.makeText(activity, "暂未开通", Toast.LENGTH_SHORT).show();
                    } else {
                        showCustomizeDialog(position);
                    }
                }
            });
            return convertView;
        }

        /**
         * Opens a borderless dialog whose list shows the shops of the tapped county.
         */
        private void showCustomizeDialog(int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final AlertDialog dialog = builder.create();
            View view = View.inflate(activity, R.layout.dialog_customize, null);
            dialog.setView(view, 0, 0, 0, 0);
            listViewShop = (ListView) view.findViewById(R.id.lv_shop);
            listViewShop.setAdapter(new MyShopAdapter(xianList.get(position).getShops()));
            dialog.show();
        }

        private class MyShopAdapter extends BaseAdapter {
            /**
             * Shops of one county; the list's size sets the row count, and each shop supplies a
             * name and a URL.
             */
            private List<FupingBean.DatasBean.ItemsBean.ListBean.ShopsBean> shopList;

            public MyShopAdapter(List<FupingBean.DatasBean.ItemsBean.ListBean.ShopsBean> list) {
                shopList = list;
            }


            @Override
            public int getCount() {
                return shopList.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position rather than the shop; lookups use shopList directly.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = View.inflate(getContext(), R.layout.listview_shop_item, null);
                    viewHolder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.shopName.setText(shopList.get(position).getName());
                // The listener is attached to the list through the listViewShop field. That field
                // must already point at this dialog's list, which showCustomizeDialog ensures
                // before setting the adapter.
                listViewShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        String url = shopList.get(position).getUrl();
                        Uri shopUri = Uri.parse(url);
                        String scheme = shopUri.getScheme();
                        // Only http and https links open. Any other scheme, or a string with no
                        // scheme such as a bare path, makes the tap do nothing.
                        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, shopUri);
                        // The browsable category limits the target to activities that accept links
                        // opened from a browser.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    }
                });
                return convertView;
            }
        }
    }

    /**
     * Converts dp to pixels using the display's density in dpi over the 160 dpi baseline. Integer
     * division drops the fraction, so 20 dp at 420 dpi gives 8400 / 160 = 52 px.
     */
    private int getPixelsFromDp(int size) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi * size / 160;
    }

    @Override
    public void onResume() {
        // The page start and the end in onPause use the same name, so each visible period is
        // paired under one province page name.
        super.onResume();
        /**
         * 统计Fragment的生命周期
         * 属于手动统计Fragment生命周期
         */

        MobclickAgent.onPageStart(provinceName + "Fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(provinceName + "Fragment");
    }
}
