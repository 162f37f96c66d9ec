/*
 * Shows a product summary page in a WebView, building the page URL from the productId intent extra
 * and loading it during initMember. Without that extra, nothing loads and the WebView stays blank.
 */
package com.zalneno.bigdata.activity.old;

import android.webkit.WebView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

public class ProductSummaryActivity extends BaseActivity {

    private WebView webView;
    private String summaryUrl;

    @Override
    public void setLayout() {
        setTitle("商品xx");
        setContentLayout(R.layout.activity_product_summary);
    }

    @Override
    public void initMember() {
        webView = (WebView) findViewById(R.id.web_view);
        // The extra is read through getSerializableExtra and joined into the query by string
        // concatenation, so whatever type it holds is turned into text by its toString.
        if(getIntent().hasExtra("productId")){
            summaryUrl = "https://ags.example/agsrv/datamart/productsummary?commodityId="
                    + getIntent().getSerializableExtra("productId") +"&renderType=pl_ercode";
            webView.loadUrl(summaryUrl);
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
