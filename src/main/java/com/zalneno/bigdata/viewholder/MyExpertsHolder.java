/*
 * A plain holder object with a public title view, with no RecyclerView base.
 */
package com.zalneno.bigdata.viewholder;

import android.widget.TextView;

public class MyExpertsHolder {

    public TextView title;

    public MyExpertsHolder(){}
}
