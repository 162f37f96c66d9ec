/*
 * Shows two tabs of PestFragment, one with typeCode "bcch_bh" for diseases and one with "bcch_ch"
 * for insect pests. Both tabs share the farm operation and product standard ids split from the
 * intent's "ID" extra. initMember puts those ids into each fragment's arguments, wraps the
 * fragments as titled PagerItemVO pages in a TabViewPagerAdapter, and then hands the pager to the
 * tab strip.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.PestFragment;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PestListActivity extends BaseActivity {
  MyTabLayout tab;
  ViewPager viewpager;
  /**
   * Both ids start empty and are overwritten in initMember from the "ID" extra.
   */
  private String farmOperationId = "";

  private String productStandardId = "";

  private String ID;
  private List<PagerItemVO> mList = new ArrayList<>();

  @Override
  public void setLayout() {
    setContentLayout(R.layout.activity_new_agriculture);
    setTitle("病虫草害");
  }

  @Override
  public void initMember() {
    ID = (String) getIntent().getSerializableExtra("ID");
    // ID must have the form "a&b": "12&34" gives farmOperationId "12" and productStandardId "34".
    // A null ID or one without '&' throws before any tab is built.
    String[] arr = ID.split("&");
    farmOperationId = arr[0];
    productStandardId = arr[1];
    PestFragment pestFragment = new PestFragment();
    Bundle bundle = new Bundle();
    bundle.putString("typeCode", "bcch_bh");
    bundle.putString("farmOperationId",farmOperationId);
    bundle.putString("productStandardId",productStandardId);
    pestFragment.setArguments(bundle);

    PestFragment pestFragment1 = new PestFragment();
    Bundle bundle1 = new Bundle();
    bundle1.putString("typeCode", "bcch_ch");
    bundle1.putString("farmOperationId",farmOperationId);
    bundle1.putString("productStandardId",productStandardId);
    pestFragment1.setArguments(bundle1);

    mList.add(new PagerItemVO("病害",pestFragment));
    mList.add(new PagerItemVO("虫害",pestFragment1));


    viewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
    // A limit of 3 is above the two pages, so neither fragment is torn down when the user switches
    // tabs.
    viewpager.setOffscreenPageLimit(3);
    // The adapter is set before the pager goes to the tab strip, so the tab titles come from the
    // PagerItemVO pages.
    tab.setViewPager(viewpager);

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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
