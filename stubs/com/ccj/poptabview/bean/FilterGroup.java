// Stand-in for the PopTabView library (not served by any registry here): the settings of one filter tab:
// its name, its entries, its kind (1 a plain list, 2 a two-level list) and single (1) or multiple (2) choice.
package com.ccj.poptabview.bean;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

public class FilterGroup {

    private String tab_group_name;
    private int tab_group_type;
    private int single_or_mutiply;
    private List<BaseFilterTabBean> filter_tab;

    public String getTab_group_name() {
        return tab_group_name;
    }

    public void setTab_group_name(String tab_group_name) {
        this.tab_group_name = tab_group_name;
    }

    public int getTab_group_type() {
        return tab_group_type;
    }

    public void setTab_group_type(int tab_group_type) {
        this.tab_group_type = tab_group_type;
    }

    public int getSingle_or_mutiply() {
        return single_or_mutiply;
    }

    public void setSingle_or_mutiply(int single_or_mutiply) {
        this.single_or_mutiply = single_or_mutiply;
    }

    public List<BaseFilterTabBean> getFilter_tab() {
        return filter_tab;
    }

    public void setFilter_tab(List<BaseFilterTabBean> filter_tab) {
        this.filter_tab = filter_tab;
    }
}
