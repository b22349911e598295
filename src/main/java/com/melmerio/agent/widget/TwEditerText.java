package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text-and-picture editor field of the knowledge-base forms: an edit text whose content
 * holds the pictures as image spans between lines of text.
 */
public class TwEditerText extends AppCompatEditText {
    public TwEditerText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
