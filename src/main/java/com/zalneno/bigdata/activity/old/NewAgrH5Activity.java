/*
 * Opens a web page for one entry and exposes that entry to the page through a JavaScript bridge.
 * loadHtml serialises the intent extra to JSON, sets the title from the entry's name, registers
 * JsApi and then loads the page, whose script calls getJson to read the JSON.
 */
package com.zalneno.bigdata.activity.old;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.entity.AgrListVO;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 新农艺详情: the web page html/new-agr-details.html for the new-agronomy entry passed as "AgrListVO"
 * (SearchNewAgrActivity, NewAgrFragment). The page pulls the entry through getJson and loads the
 * detail from the server (/admin/newagriculturectr/getNewAgricultureDetailH5?newAgricultureId=).
 */
public class NewAgrH5Activity extends BaseHtmlActivity {

    /**
     * Written once in loadHtml and only read afterwards by the bridge.
     */
    private String json = "";

    @Override
    protected void loadHtml() {
        AgrListVO vo = (AgrListVO) getIntent().getSerializableExtra("AgrListVO");
        if (vo != null) {
            json = JSON.toJSONString(vo);
        }
        // Falls back to the fixed title when the entry or its name is absent or empty.
        setTitle(vo != null && !StringUtil.isStrEmpty(vo.getNewAgriName()) ? vo.getNewAgriName() : "新农艺");
        // Registered before the page loads, so the page can pull the entry at once.
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("new-agr-details");
    }

    public class JsApi {
        /**
         * H5获取新农艺条目
         *
         * @return the "AgrListVO" extra as JSON ("" without one)
         */
        @JavascriptInterface
        public String getJson(Object msg) {
            return json;
        }
    }

    @Override
    public void rightOnClick() {

    }
}
