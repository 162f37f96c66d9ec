/*
 * Multi-select screen for hobbies. It parses the full hobby list from stored JSON and pre-selects
 * entries whose codes appear in the stored semicolon-separated code string. It returns the checked
 * names and codes to the caller. initData builds hobbyVOList and the select indexes before
 * initMember wraps that list in the TagAdapter. Tag taps toggle each HobbyVO's check flag, and
 * rightOnClick builds its result from those flags.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.HobbyVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 兴趣爱好
 */
public class HobbyActivity extends BaseActivity {

    TagFlowLayout hobbyFlowLayout;

    /**
     * initData replaces this list with the parsed one, so the adapter must be created afterwards
     * to see the parsed items.
     */
    private List<HobbyVO> hobbyVOList = new ArrayList<HobbyVO>();
    private TagAdapter<HobbyVO> tagAdapter;
    /**
     * Indexes of pre-selected tags; stays null when initData returns early for lack of stored
     * codes.
     */
    int[] select;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_hobby);
        setTitle("兴趣爱好");
        setRightText("保存");
    }

    @Override
    public void initMember() {
        initData();
        tagAdapter = new TagAdapter<HobbyVO>(hobbyVOList) {
            @Override
            public View getView(FlowLayout parent, int position, HobbyVO t) {
                // Inflating with the parent and false applies the layout's parameters without
                // attaching the view; the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.view_text_view,
                        hobbyFlowLayout, false);
                tv.setText(t.getHobbyName());
                return tv;
            }
        };
        hobbyFlowLayout.setAdapter(tagAdapter);
        //设置初始状态
        tagAdapter.setSelectedList(select);
    }

    private void initData() {
        String hobbyJson = PersonalInfoXML.getAllHobbiesJson(this);
        this.hobbyVOList = JSON.parseArray(hobbyJson, HobbyVO.class);
        //获取本地标签
        String[] localTag = strToArray(PersonalInfoXML.getHobbiesCode(this));
        if (localTag == null || localTag.length == 0)
            return;
        //设置初始标签状态
        List<Integer> integerList = new ArrayList<>();
        // Each hobby is checked against every stored code; a code stored twice adds the same index
        // twice.
        for (int i = 0; i < hobbyVOList.size(); i++)
            for (int j = 0; j < localTag.length; j++)
                if (localTag[j].equals(hobbyVOList.get(i).getHobbyCode())) {
                    integerList.add(i);
                    hobbyVOList.get(i).setCheck(true);
                }
        //选中项下标转int数组
        select = new int[integerList.size()];
        for (int i = 0; i < integerList.size(); i++)
            select[i] = new Integer(integerList.get(i)).intValue();

    }

    @Override
    public void addListener() {
        hobbyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Keeps the check flags in step with taps; rightOnClick reads only these flags,
                // not the layout's own selection.
                if (hobbyVOList.get(position).isCheck()) {
                    //选中,设置未选中
                    hobbyVOList.get(position).setCheck(false);
                } else {
                    //未选中,设置选中
                    hobbyVOList.get(position).setCheck(true);
                }
                return false;
            }
        });
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        //点击保存返回多选的数据列表
        if (StringUtil.isStrEmpty(getHobbiesCode(hobbyVOList))) {
            showToast("请至少选择一项");
            return;
        }
        Intent intent = new Intent();
        // Echoes the caller's "type" extra back so the caller can tell which request returned; a
        // non-String value would throw ClassCastException here.
        intent.putExtra("type", (String) getIntent().getSerializableExtra("type"));
        intent.putExtra("hobbiesName", getHobbiesName(hobbyVOList));
        intent.putExtra("hobbiesCode", getHobbiesCode(hobbyVOList));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 分割本地兴趣爱好
     */
    public String[] strToArray(String str) {
        // Splits on ';'; a null argument throws NullPointerException.
        return str.split(";"); //按";"拆分
    }

    /**
     * Integer.parseInt throws NumberFormatException on any non-numeric part.
     */
    public int[] strArrayToIntArray(String[] str) {
        int[] intArray = new int[str.length];

        for (int i = 0; i < intArray.length; i++) {
            intArray[i] = Integer.parseInt(str[i]);
        }
        return intArray;
    }

    /**
     * Joins the names of checked hobbies, each followed by ';', in list order; e.g. checked
     * "Reading" and "Music" give "Reading;Music;". A null or empty list, or none checked, gives
     * "".
     */
    private String getHobbiesName(List<HobbyVO> hobbiesBeen) {
        String result = "";
        if (hobbiesBeen != null) {
            if (hobbiesBeen.size() > 0) {
                for (int i = 0; i < hobbiesBeen.size(); i++) {
                    if (hobbiesBeen.get(i).isCheck()) {
                        if (result.equals("")) {
                            result = hobbiesBeen.get(i).getHobbyName() + ";";
                        } else {
                            result += hobbiesBeen.get(i).getHobbyName() + ";";
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same join as getHobbiesName but over codes; this is the format that strToArray splits when
     * the codes are read back.
     */
    private String getHobbiesCode(List<HobbyVO> hobbiesBeen) {
        String result = "";
        if (hobbiesBeen != null) {
            if (hobbiesBeen.size() > 0) {
                for (int i = 0; i < hobbiesBeen.size(); i++) {
                    if (hobbiesBeen.get(i).isCheck()) {
                        if (result.equals("")) {
                            result = hobbiesBeen.get(i).getHobbyCode() + ";";
                        } else {
                            result += hobbiesBeen.get(i).getHobbyCode() + ";";
                        }
                    }
                }
            }
        }
        return result;
    }
}
