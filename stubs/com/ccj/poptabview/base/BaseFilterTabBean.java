// Stand-in for the PopTabView library (not served by any registry here): one entry of a filter tab's
// popup, with its id, its shown name and (for a multi-level tab) its child entries.
package com.ccj.poptabview.base;

import java.util.List;

public abstract class BaseFilterTabBean {

    public abstract String getTab_id();

    public abstract String getTab_name();

    /** The child entries, or null for an entry without children. */
    public abstract List<? extends BaseFilterTabBean> getTabs();
}
