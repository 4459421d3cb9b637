/*
 * Subclasses WebView without adding behavior. Its three constructors pass their arguments straight
 * to WebView, so it can be built in code or inflated from XML layouts.
 */
package tricks.crush.candy.anew.newcandycrushtricks;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Java_TrafficRiderIIIIII extends WebView {

    public Java_TrafficRiderIIIIII(Context context) {
        super(context);
    }

    public Java_TrafficRiderIIIIII(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Java_TrafficRiderIIIIII(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
