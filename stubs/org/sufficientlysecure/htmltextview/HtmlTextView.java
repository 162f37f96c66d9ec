// Stand-in for the org.sufficientlysecure.htmltextview library (not served by any registry here): a
// TextView that shows HTML rendered by android.text.Html, with clickable links.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the HTML; null shows nothing. */
    public void setHtml(String html) {
        String source = html == null ? "" : html;
        // Renders through android.text.Html alone, unlike the library, whose own tag handler also
        // renders lists and code blocks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(source));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
