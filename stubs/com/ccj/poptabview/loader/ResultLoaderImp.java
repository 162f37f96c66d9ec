// Stand-in for the PopTabView library (not served by any registry here): turns the chosen filter entry
// into what PopTabView reports: its id as the parameter and its name as the value and tab label.
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

public class ResultLoaderImp {

    public Object getResultParams(BaseFilterTabBean chosen) {
        return chosen.getTab_id();
    }

    public String getResultShowValues(BaseFilterTabBean chosen) {
        return chosen.getTab_name();
    }
}
