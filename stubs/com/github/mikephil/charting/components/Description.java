// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by any registry here):
// the description corner of the chart; this stand-in has no description text, only the switch.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
