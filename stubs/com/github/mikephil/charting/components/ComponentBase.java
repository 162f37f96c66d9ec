// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// a part of the chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
