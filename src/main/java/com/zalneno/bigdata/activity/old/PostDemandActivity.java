/*
 * Fills in and submits either a personnel demand or a personnel supply posting, chosen by the
 * postType value in the intent's map, and for an edit it pre-fills from a PersonnelDemandVO. The
 * private String fields hold the values that are submitted, and the TextViews only show them.
 * Free-text values are edited in EditPostDemandActivity and come back through onActivityResult
 * under the same type key. The title list is requested through BusinessPersonnelService and
 * returns via mHandler to callBack, which builds the title picker. The region comes from a
 * BottomDialog and the dates from a shared TimePickerView. submit validates the fields in a fixed
 * order and then calls editDemand or editSupply, and the handler closes the screen once it gets
 * the success message.
 */
package com.zalneno.bigdata.activity.old;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPersonnelService;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PersonnelDemandVO;
import com.zalneno.bigdata.entity.TalentTitleVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PostDemandActivity extends BaseActivity {

    TextView tvPostTask;
    TextView tvContactPeople;
    TextView tvPeopleNum;
    TextView tvPrice;
    TextView tvDemand;
    TextView tvArea;
    TextView tvAddress;
    TextView tvTel;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView postTask;
    TextView demand;

    private String id = "";//编辑时使用,新发布时为空
    private String content = "";//任务内容或服务内容
    private String contactPeople = "";
    private String peopleNum = "";
    private String price = "";
    private String address = "";
    private String tel = "";
    private String startTime = "";
    private String endTime = "";
    private String demandCode = "";//招聘要求
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";

    /**
     * Built only in callBack, so it stays null until the title list has loaded; the rl_demand
     * branch checks titleVOList before showing it.
     */
    private OptionsPickerView pvTitle;
    private List<TalentTitleVO> titleVOList = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * Tells the one shared time picker which date to set: 0 for start, 1 for end; at -1 a
     * selection changes nothing.
     */
    private int type = -1;

    private String postType = "";//判断是发布人才需求(editDemand)还是发布人力供应

    /**
     * The only request code checked in onActivityResult; all text editors share it and are told
     * apart by the returned type extra.
     */
    public static final int REQUEST_CODE_EDIT = 99;
    /**
     * Non-null only when the intent map carries a data entry, which switches the screen into edit
     * mode.
     */
    private PersonnelDemandVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_post_demand);

    }

    @Override
    public void initMember() {
        // The picker is built before any click can reach rl_start_date or rl_end_date, which call
        // pvTime.show.
        initTimePicker();

        // initMember passes mHandler to this request, so the handler must already be assigned; the
        // result arrives later as MSG_GET_TALENT_TITLES_SUCCESS.
        BusinessPersonnelService.getTalentTitles(this, mHandler);
        // The map and its postType key are required, because a missing map or key throws here; any
        // value other than editDemand selects the supply mode.
        Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        postType = map.get("postType").toString();
        if(postType.equals("editDemand")){
            setTitle("发布人才需求");
            postTask.setText("任务内容");
            demand.setText("招聘需求");
        }else{
            setTitle("发布人力供应");
            postTask.setText("服务内容");
            demand.setText("职称");
        }

        if (map.containsKey("data")) {
            vo = (PersonnelDemandVO) map.get("data");
        }
        // Copies every VO value into the submit fields first and then into the views, so a screen
        // opened for editing can be submitted unchanged.
        if (vo != null) {
            id = vo.getId();
            content = vo.getContent();
            contactPeople = vo.getContactPeople();
            // Concatenating with an empty string turns the people count into the String form used
            // for both display and submission.
            peopleNum = vo.getPeopleNum() + "";
            price = vo.getPrice();
            address = vo.getAddress();
            tel = vo.getTel();
            startTime = vo.getStartTime();
            endTime = vo.getEndTime();

            if (vo.getDemand() != null)
                demandCode = vo.getDemand().getCode();
            if(vo.getProvince()!=null)
                provinceCode = vo.getProvince().getCode();
            if(vo.getCity()!=null)
                cityCode = vo.getCity().getCode();
            if(vo.getCounty()!=null)
                countyCode = vo.getCounty().getCode();

            tvPostTask.setText(content);
            tvContactPeople.setText(contactPeople);
            tvPeopleNum.setText(peopleNum);
            // An empty price is stored as "0" and shown with the negotiable label, so after
            // pre-filling the price check in submit never fails.
            if (StringUtil.isStrEmpty(price) || price.equals("0")) {
                price = "0";
                tvPrice.setText("面议");
            } else
                tvPrice.setText(price);

            if (vo.getDemand() != null)
                tvDemand.setText(vo.getDemand().getName());
            // Missing region parts become empty strings, so a VO with only a province still shows
            // its name followed by blank slots.
            tvArea.setText(String.format("%s %s %s", vo.getProvince() != null ? vo.getProvince().getName() : "",
                    vo.getCity() != null ? vo.getCity().getName() : "",
                    vo.getCounty() != null ? vo.getCounty().getName() : ""));
            tvAddress.setText(address);
            tvTel.setText(tel);

            // Only the display is cut to the first 10 characters; the submitted startTime keeps
            // its full value, for example all 19 characters of a date-time string.
            if (StringUtil.isStrEmpty(startTime) || startTime.length() < 10)
                tvStartDate.setText(startTime);
            else
                tvStartDate.setText(startTime.substring(0, 10));

            if (StringUtil.isStrEmpty(endTime) || endTime.length() < 10)
                tvEndDate.setText(endTime);
            else
                tvEndDate.setText(endTime.substring(0, 10));
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // new Handler() attaches to the looper of the thread that calls setHandler, and the
        // service replies by sending messages to it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // msg.obj carries the raw title data, which callBack parses as JSON.
                    case MSG.MSG_GET_TALENT_TITLES_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // This case shows msg.obj as a toast and leaves the screen open, so the user
                    // can correct the input and submit again.
                    case 100258:
                        showToast(msg.obj.toString());
                        break;
                    // RESULT_OK lets the calling screen know a posting was saved before this one
                    // finishes.
                    case 100257:
                        showToast("发布成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                }

            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Replaces the list on each successful fetch, so a retry from the rl_demand row rebuilds
        // the picker with fresh data.
        titleVOList = FastJsonUtil.getListBean(object.toString(), TalentTitleVO.class);
        //条件选择器
        pvTitle = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvDemand.setText(titleVOList.get(options1).getName());
                // Only the first wheel's index is used, because the picker has a single level of
                // titles.
                demandCode = titleVOList.get(options1).getCode();
            }
        }).setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvTitle.setPicker(titleVOList);//添加数据源
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate and fills the view fields and click listeners through the
        // generated binder.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_post_task:
                // The editor starts from the text shown in the view, and onActivityResult writes
                // the edited text back under the same key.
                gotoEditActivity("task", tvPostTask.getText().toString());
                break;
            case R.id.rl_contact_people:
                gotoEditActivity("contact", tvContactPeople.getText().toString());
                break;
            case R.id.rl_people_num:
                gotoEditActivity("people_num", tvPeopleNum.getText().toString());
                break;
            case R.id.rl_price:
                // Price is passed from the field rather than the view, so the editor gets "0" and
                // not the negotiable label.
                gotoEditActivity("price", price);
                break;
            case R.id.rl_demand:
                // With no titles loaded yet, the picker is never shown; the user gets a toast and
                // the titles are requested again.
                if (titleVOList != null && titleVOList.size() > 0)
                    pvTitle.show();
                else {
                    showToast("正在获取获取招聘要求");
                    BusinessPersonnelService.getTalentTitles(this, mHandler);
                }
                break;
            case R.id.rl_area:
                showAddressPicker();
                break;
            case R.id.rl_address:
                gotoEditActivity("address", tvAddress.getText().toString());
                break;
            case R.id.rl_tel:
                gotoEditActivity("tel", tvTel.getText().toString());
                break;
            case R.id.rl_start_date:
                // type must be set before show, because the picker's select callback reads it to
                // decide which date to fill.
                type = 0;
                pvTime.show();
                break;
            case R.id.rl_end_date:
                type = 1;
                pvTime.show();
                break;
            case R.id.btn_post:
                submit();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first one that is empty; the area
     * check reads the shown text, not provinceCode.
     */
    private void submit() {
        if (StringUtil.isStrEmpty(content)) {
            showToast("请填写任务内容");
            return;
        } else if (StringUtil.isStrEmpty(contactPeople)) {
            showToast("请填写联系人");
            return;
        } else if (StringUtil.isStrEmpty(peopleNum)) {
            showToast("请填写人数");
            return;
        } else if (StringUtil.isStrEmpty(price)) {
            showToast("请填写价格");
            return;
        } else if (StringUtil.isStrEmpty(demandCode)) {
            showToast("请选择招聘要求");
            return;
        } else if (StringUtil.isStrEmpty(tvArea.getText().toString())) {
            showToast("请选择所在地区");
            return;
        } else if (StringUtil.isStrEmpty(address)) {
            showToast("请填写详细地址");
            return;
        } else if (StringUtil.isStrEmpty(tel)) {
            showToast("请填写联系方式");
            return;
        } else if (StringUtil.isStrEmpty(startTime)) {
            showToast("请填写开始时间");
            return;
        } else if (StringUtil.isStrEmpty(endTime)) {
            showToast("请填写结束时间");
            return;
        } else if(postType.equals("editDemand")){
            BusinessPersonnelService.editDemand(this, id, content, contactPeople, peopleNum, price, address,
                    tel, startTime, endTime, demandCode, provinceCode, cityCode, countyCode, mHandler);
        }else {
            BusinessPersonnelService.editSupply(this, id, content, contactPeople, peopleNum, price, address,
                    tel, startTime, endTime, demandCode, provinceCode, cityCode, countyCode, mHandler);
        }
    }

    /**
     * The type parameter here is the editor key string and hides the int field of the same name.
     */
    private void gotoEditActivity(String type, String content) {
        Intent intent = new Intent(this, EditPostDemandActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other result codes are ignored, so the field keeps its previous
        // value.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null)
                    switch (requestCode) {
                        case REQUEST_CODE_EDIT:
                            String type = data.getStringExtra("type");
                            // Each key sets both the submit field and its view; an unknown key
                            // changes nothing.
                            switch (type) {
                                case "task":
                                    content = data.getStringExtra("edit");
                                    tvPostTask.setText(content);
                                    break;
                                case "contact":
                                    contactPeople = data.getStringExtra("edit");
                                    tvContactPeople.setText(contactPeople);
                                    break;
                                case "people_num":
                                    peopleNum = data.getStringExtra("edit");
                                    tvPeopleNum.setText(peopleNum);
                                    break;
                                case "price":
                                    price = data.getStringExtra("edit");
                                    // A returned "0" is shown with the negotiable label while
                                    // price itself stays "0".
                                    if(price.equals("0"))
                                        tvPrice.setText("面议");
                                    else
                                        tvPrice.setText(price);
                                    break;
                                case "address":
                                    address = data.getStringExtra("edit");
                                    tvAddress.setText(address);
                                    break;
                                case "tel":
                                    tel = data.getStringExtra("edit");
                                    tvTel.setText(tel);
                                    break;
                            }
                            break;
                    }
                break;
        }

    }

    private void showAddressPicker() {
        // A new dialog is created on each click, and the listener dismisses it after a selection.
        BottomDialog dialog = new BottomDialog(PostDemandActivity.this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                provinceCode = province.province_code;
                // Only the province is used without a null check; a missing city or county leaves
                // an empty code and an empty name slot, for example a name followed by two blanks.
                cityCode = city != null ? city.city_code : "";
                countyCode = county != null ? county.county_code : "";
                tvArea.setText(String.format("%s %s %s", province.province_name, city != null ? city.city_name : "", county != null ? county.county_name : ""));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both dates are stored with the year-month-day format, so a date chosen here
                // needs no trimming for display.
                switch (type) {
                    case 0:
                        startTime = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD);
                        tvStartDate.setText(startTime);
                        break;
                    case 1:
                        endTime = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD);
                        tvEndDate.setText(endTime);
                        break;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setRange(2017,2100)
                .build();
    }


}
