/*
 * Builds a spannable string of space-padded tag labels, each with a fixed background colour and
 * white text, followed by the plain text.
 */
package com.tuya.smart.community.interaction.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Text led by tags, each drawn as a coloured label.
 */
public class TagTextView extends TextView {
    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For tags A and B and text hi, the result is " A ", a space, " B ", a space, then hi, and the
     * spans cover only the padded labels. A null text adds nothing after the tags.
     */
    public void setTextWithTags(String text, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            int start = builder.length();
            builder.append(' ').append(tag).append(' ');
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#1E88E5")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        builder.append(text == null ? "" : text);
        setText(builder);
    }
}
