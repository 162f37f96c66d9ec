// Stand-in for the PopTabView library (not served by any registry here): a filter entry with an id, a
// name and child entries; two entries are equal when id, name and children are.
package com.ccj.poptabview.bean;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

public class FilterTabBean extends BaseFilterTabBean {

    private String tab_id;
    private String tab_name;
    private List<ChildTabBean> tabs;

    @Override
    public String getTab_id() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    @Override
    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    @Override
    public List<ChildTabBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<ChildTabBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FilterTabBean other = (FilterTabBean) o;
        return same(tab_id, other.tab_id) && same(tab_name, other.tab_name) && same(tabs, other.tabs);
    }

    @Override
    public int hashCode() {
        int result = tab_id == null ? 0 : tab_id.hashCode();
        result = 31 * result + (tab_name == null ? 0 : tab_name.hashCode());
        return 31 * result + (tabs == null ? 0 : tabs.hashCode());
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A second-level entry: an id and a name. */
    public static class ChildTabBean extends BaseFilterTabBean {

        private String tab_id;
        private String tab_name;

        @Override
        public String getTab_id() {
            return tab_id;
        }

        public void setTab_id(String tab_id) {
            this.tab_id = tab_id;
        }

        @Override
        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        @Override
        public List<BaseFilterTabBean> getTabs() {
            return null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ChildTabBean other = (ChildTabBean) o;
            return same(tab_id, other.tab_id) && same(tab_name, other.tab_name);
        }

        @Override
        public int hashCode() {
            return 31 * (tab_id == null ? 0 : tab_id.hashCode()) + (tab_name == null ? 0 : tab_name.hashCode());
        }
    }
}
