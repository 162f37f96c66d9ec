// Stand-in for the com.ruffian.library library (not served by any registry here): a TextView with an
// icon set from code. The icon goes where the view already has a compound drawable, else above the
// text.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconNormal(Drawable icon) {
        Drawable[] current = getCompoundDrawables();
        int slot = 1;
        for (int i = 0; i < current.length; i++) {
            if (current[i] != null) {
                slot = i;
                break;
            }
        }
        Drawable[] drawables = new Drawable[4];
        drawables[slot] = icon;
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
