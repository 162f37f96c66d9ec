/*
 * Lets the user browse a three-level province, city and county tree in three side-by-side lists.
 * In selection mode the user can tick entries and return the result. In detail mode the tree is
 * only shown. The tree comes either from the shareCity.txt asset or from the getRegions request,
 * and is parsed on a worker thread into voList before adapter1 shows it. Item clicks pick what lv2
 * and lv3 show. checked() writes tick state into voList and cascades it downward. provincePosition
 * and cityPosition tie the columns together, so every later lookup indexes voList through the last
 * rows clicked.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.ShareCity1Adapter;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ShareCitysVO;
import com.zalneno.bigdata.entity.ShareSelectCityVO;
import com.zalneno.bigdata.interfaces.ICheckBox;
import com.zalneno.bigdata.toolkit.FastJsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * checked() takes a column type of 1, 2 or 3 and a row index within that column.
 */
public class ShareSelectCityActivity extends BaseActivity implements ICheckBox {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before then.
     */
    Button btnSave;
    ListView lv1;
    ListView lv2;
    ListView lv3;
    TextView tvAllCity;
    LinearLayout layoutList;

    private String productId = "";
    /**
     * Root of the whole tree. Both loaders replace it with a new list instead of changing it in
     * place, and the save handler reads the tick state from it.
     */
    private List<ShareCitysVO> voList = new ArrayList<>();
    /**
     * Starts all three adapters empty and is used to clear a column whose parent row is no longer
     * selected.
     */
    private List<ShareCitysVO> emptyList = new ArrayList<>(); // 空数据
    /**
     * Passed to each adapter when it is built in initMember, so it must be decided before those
     * adapters are created.
     */
    private boolean isShowChecked = true;

    /**
     * 选择每级省市的角标
     */
    private int provincePosition, cityPosition;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_scope_select);
        setTitle("共享范围");
    }

    /**
     * Without a "map" extra, no data is loaded and all three columns stay on emptyList.
     */
    @Override
    public void initMember() {

        /**
         * 判断是 详情 还是 选择
         */
        if (getIntent().hasExtra("map")) {

            // The map must hold "productId" and a Boolean "isDetail". isDetail true means a
            // read-only view loaded from the server. False means an editable choice loaded from
            // the asset file.
            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("map");
            productId = map.get("productId").toString();

            if ((Boolean) map.get("isDetail")) {

                /**
                 * 请求接口
                 */
                BusinessShareFarm.getRegions(this, productId, true, mHandler);
                // The flag is set here, ahead of the adapter construction below, so detail mode
                // builds all three adapters with isShowChecked false.
                isShowChecked = false;

            } else {

                btnSave.setVisibility(View.VISIBLE);
                getAssetsText();
            }
        }

        // Each adapter starts on emptyList and is given its column number 1, 2 or 3. Only adapter1
        // later receives voList directly.
        adapter1 = new ShareCity1Adapter(this, emptyList, this, 1, isShowChecked);
        lv1.setAdapter(adapter1);

        adapter2 = new ShareCity1Adapter(this, emptyList, this, 2, isShowChecked);
        lv2.setAdapter(adapter2);

        adapter3 = new ShareCity1Adapter(this, emptyList, this, 3, isShowChecked);
        lv3.setAdapter(adapter3);
    }

    /**
     * Shows a loading dialog, then reads and parses the asset off the main thread. The dialog is
     * dismissed and the first column is filled back on the UI thread.
     */
    private void getAssetsText() {

        showDialog("正在加载数据，请稍候...");

        new Thread(new Runnable() {
            @Override
            public void run() {

                LogUtils.e("1----读取本地文件");

                try {

                    // The whole file is read into one buffer sized by available(), then closed.
                    InputStream in = getAssets().open("shareCity.txt");//存放在asset文件加下的文件

                    //获取文件的字节数
                    int lenght = in.available();
                    //创建byte数组
                    byte[] buffer = new byte[lenght];
                    //将文件中的数据读到byte数组中
                    in.read(buffer);
                    in.close();

                    // Decodes the bytes with the platform default charset, which is UTF-8 on
                    // Android.
                    String json = new String(buffer);

                    LogUtils.e("2----读取完毕,转换voList");

                    // If opening or reading throws IOException, this line is skipped. voList then
                    // keeps its earlier value and the UI step still runs.
                    voList = FastJsonUtil.getListBean(json, ShareCitysVO.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();

                        LogUtils.e("3----渲染页面");

                        // Setting the select position to -1 clears any province highlight before
                        // the new data is shown.
                        adapter1.setSelectPosition(-1);
                        adapter1.setDatas(voList);
                        layoutList.setVisibility(View.VISIBLE);

                        LogUtils.e("4----完成");
                    }
                });

            }
        }).start();

    }

    /**
     * One adapter per column, indexed by level: adapter1 for provinces, adapter2 for cities and
     * adapter3 for counties.
     */
    private ShareCity1Adapter adapter1, adapter2, adapter3;

    @Override
    public void addListener() {

        /**
         * 省市区列表的监听
         */
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a province resets cityPosition to -1, meaning no city is chosen. It
                // fills lv2 with that province's cities and empties lv3. For example, tapping row
                // 2 shows voList.get(2)'s children in lv2.
                provincePosition = i;
                cityPosition = -1;

                adapter1.setSelectPosition(provincePosition);
                adapter2.setSelectPosition(cityPosition);

                adapter2.setDatas(voList.get(provincePosition).getChildrenList());
                adapter3.setDatas(emptyList);
            }
        });
        // Uses provincePosition from the last lv1 click or province tick to find the tapped city
        // and show its counties in lv3.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cityPosition = i;
                adapter2.setSelectPosition(cityPosition);

                adapter3.setDatas(voList.get(provincePosition).getChildrenList().get(cityPosition).getChildrenList());
            }
        });

        /**
         * 保存
         */
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // list1 collects the final result. list2 and list3 are scratch lists, cleared
                // after each province and each city, that gather the city and county entries under
                // the current parent.
                List<ShareSelectCityVO> list1 = new ArrayList<>();
                List<ShareSelectCityVO> list2 = new ArrayList<>();
                List<ShareSelectCityVO> list3 = new ArrayList<>();

                // Only ticked provinces are visited, and inside them only ticked cities. Entries
                // under an unticked parent are never collected. Tick flags are stored as the
                // strings "true" and "false".
                for (int i = 0; i < voList.size(); i++) {
                    if (voList.get(i).isChecked()) {

                        ShareSelectCityVO vo1 = new ShareSelectCityVO();
                        vo1.setProvinceChecked("true");
                        vo1.setProvinceName(voList.get(i).getName());
                        vo1.setProvinceCode(voList.get(i).getCode());

                        for (int j = 0; j < voList.get(i).getChildrenList().size(); j++) {
                            if (voList.get(i).getChildrenList().get(j).isChecked()) {

                                ShareSelectCityVO vo2 = new ShareSelectCityVO();
                                vo2.setProvinceChecked("false");
                                vo2.setProvinceName(voList.get(i).getName());
                                vo2.setProvinceCode(voList.get(i).getCode());
                                vo2.setCityChecked("true");
                                vo2.setCityName(voList.get(i).getChildrenList().get(j).getName());
                                vo2.setCityCode(voList.get(i).getChildrenList().get(j).getCode());

                                for (int k = 0; k < voList.get(i).getChildrenList().get(j).getChildrenList().size(); k++) {
                                    if (voList.get(i).getChildrenList().get(j).getChildrenList().get(k).isChecked()) {

                                        ShareSelectCityVO vo3 = new ShareSelectCityVO();
                                        vo3.setProvinceChecked("false");
                                        vo3.setProvinceName(voList.get(i).getName());
                                        vo3.setProvinceCode(voList.get(i).getCode());
                                        vo3.setCityChecked("false");
                                        vo3.setCityName(voList.get(i).getChildrenList().get(j).getName());
                                        vo3.setCityCode(voList.get(i).getChildrenList().get(j).getCode());
                                        vo3.setCountyName(voList.get(i).getChildrenList().get(j).getChildrenList().get(k).getName());
                                        vo3.setCountyCode(voList.get(i).getChildrenList().get(j).getChildrenList().get(k).getCode());
                                        list3.add(vo3);
                                    }
                                }

                                // A city whose counties are all ticked collapses to the single
                                // city entry vo2. Otherwise its ticked counties are kept one by
                                // one. For example, 3 ticked of 5 counties gives 3 county entries.
                                // A ticked city with no counties gives 0 == 0, so the city entry
                                // is kept.
                                if (list3.size() == voList.get(i).getChildrenList().get(j).getChildrenList().size()) {
                                    list2.add(vo2);
                                    list3.clear();
                                } else {
                                    list2.addAll(list3);
                                    list3.clear();
                                }
                            }
                        }
                        // In the same way, the province collapses to vo1 when list2 holds as many
                        // entries as the province has cities. Otherwise every entry in list2 moves
                        // into list1.
                        if (list2.size() == voList.get(i).getChildrenList().size()) {
                            list1.add(vo1);
                            list2.clear();
                        } else {
                            list1.addAll(list2);
                            list2.clear();
                        }
                    }
                }

                Intent intent = new Intent();
                // ArrayList implements Serializable, so the cast lets the whole list travel as one
                // extra back to the caller through setResult.
                intent.putExtra("list", (Serializable) list1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public void setHandler() {
        // Routes the getRegions reply: success goes to callBack, and failure shows msg.obj's text
        // as a toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_REGIONS_SUCCESS: // getRegions
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_REGIONS_FIELD: // getRegions
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * Mirrors getAssetsText, but parses the server JSON instead of the asset file.
     */
    @Override
    public void callBack(Object object) {
        showDialog("正在加载数据，请稍候...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                voList = FastJsonUtil.getListBean(object.toString(), ShareCitysVO.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // A null or empty parse shows tvAllCity instead of the lists.
                        if (voList != null && voList.size() != 0) {
                            layoutList.setVisibility(View.VISIBLE);
                            adapter1.setSelectPosition(-1);
                            adapter1.setDatas(voList);
                        } else {
                            tvAllCity.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * ButterKnife.bind runs ShareSelectCityActivity$$ViewBinder, filling the view fields after
     * super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Ticking cascades down but never up, so parents keep their own flag. Type 1 ticks a province,
     * type 2 a city of provincePosition, and type 3 a county of cityPosition.
     */
    @Override
    public void checked(boolean isChecked, int type, int index) {

        switch (type) {
            case 1:

                provincePosition = index;
                cityPosition = -1;

                // Ticking province 0 with 3 cities of 2 counties each sets 1 + 3 + 6 = 10 flags.
                // The province also becomes the selected one.
                voList.get(index).setChecked(isChecked);

                for (int i = 0; i < voList.get(provincePosition).getChildrenList().size(); i++) {

                    voList.get(provincePosition).getChildrenList().get(i).setChecked(isChecked);

                    for (int j = 0; j < voList.get(provincePosition).getChildrenList().get(i).getChildrenList().size(); j++) {
                        voList.get(provincePosition).getChildrenList().get(i).getChildrenList().get(j).setChecked(isChecked);
                    }
                }

                adapter1.setSelectPosition(provincePosition);
                adapter2.setSelectPosition(cityPosition);

                // Refreshes lv1 so its highlight and tick reflect the change.
                adapter1.setDatas(voList);
                // Column two is refilled with the checked province's cities, and column three is
                // emptied because no city is selected any more.
                adapter2.setDatas(voList.get(provincePosition).getChildrenList());
                adapter3.setDatas(emptyList);
                break;
            case 2:

                // Ticking a city also makes it the selected city, so lv3 then shows that city's
                // counties.
                cityPosition = index;
                voList.get(provincePosition).getChildrenList().get(cityPosition).setChecked(isChecked);
                for (int i = 0; i < voList.get(provincePosition).getChildrenList().get(cityPosition).getChildrenList().size(); i++) {
                    voList.get(provincePosition).getChildrenList().get(cityPosition).getChildrenList().get(i).setChecked(isChecked);
                }
                // Redraws lv2 with its new ticks without replacing its data.
                adapter2.notifyDataSetChanged();

                // 更新第三列数据
                adapter3.setDatas(voList.get(provincePosition).getChildrenList().get(cityPosition).getChildrenList());

                break;
            case 3:
                // Uses both saved positions, so cityPosition must name a city of the selected
                // province, as an lv2 click or a type 2 tick leaves it.
                voList.get(provincePosition).getChildrenList().get(cityPosition).getChildrenList().get(index).setChecked(isChecked);
                break;
        }

    }
}
