/*
 * Records where the latest touch went down on a web view so other code can read the point
 * afterwards; the view listens to its own touches and never consumes them.
 */
package com.fenlavex.player.stbrowser.browsing_feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener
{
    public float clickX;
    public float clickY;

    public TouchableWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public float getClickX()
    {
        return clickX;
    }

    public float getClickY()
    {
        return clickY;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Action 0 is ACTION_DOWN, so only the finger-down point is stored; moves and ups keep the
        // last values.
        if (motionEvent.getAction() == 0)
        {
            clickX = motionEvent.getX();
            clickY = motionEvent.getY();
        }
        // Returning false lets the WebView still scroll and follow links.
        return false;
    }
}
