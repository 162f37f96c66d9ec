// Stand-in for the PopTabView library (not served by any registry here): told when the user chooses an
// entry in a filter tab.
package com.ccj.poptabview.listener;

public interface OnPopTabSetListener {

    /**
     * @param index the tab's position (in the order the tabs were added)
     * @param label the text the tab shows now
     * @param params the chosen entry's id (may be null)
     * @param value  the chosen entry's name
     */
    void onPopTabSet(int index, String label, Object params, String value);
}
