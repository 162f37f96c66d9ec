/*
 * Holds four public TextView references for one row; no logic.
 */
package com.zalneno.bigdata.viewholder;

import android.widget.TextView;

public class SimilarPesticideHolder {
    public TextView title;
    public TextView controlObject;
    public TextView type;
    public TextView manufacturer;
}
