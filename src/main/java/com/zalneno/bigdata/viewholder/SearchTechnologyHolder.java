/*
 * A plain holder with a number text view and a title text view that callers fill in themselves.
 */
package com.zalneno.bigdata.viewholder;

import android.widget.TextView;

public class SearchTechnologyHolder {
    public TextView tvNumber;
    public TextView tvTitle;
}
