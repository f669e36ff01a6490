/*
 * A button that, when inflated from layout XML, replaces its background with the rounded_button
 * drawable and sets white text, overriding any background or text colour given in the attributes.
 */
package com.fenlavex.player.stbrowser.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.strstudioapps.player.stplayer.R;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton
{
    public CustomButton(Context ct, AttributeSet atr)
    {
        super(ct, atr);
        setBackground(getResources().getDrawable(R.drawable.rounded_button));
        setTextColor(Color.WHITE);
    }
}
