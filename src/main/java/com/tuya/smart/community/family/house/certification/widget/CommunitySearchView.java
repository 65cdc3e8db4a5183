/*
 * An EditText whose searchOpened flag gates every report to the listener. The first focus gain
 * opens the search and reports it, text edits are forwarded as keywords only while it is open, and
 * closeSearch resets the flag and drops focus. Order matters when leaving: resetSearch before
 * closeSearch reports an empty keyword, and after it reports nothing.
 */
package com.tuya.smart.community.family.house.certification.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * The community search box: focusing it opens the search, each edit reports the keyword, and
 * closing clears it.
 */
public class CommunitySearchView extends EditText {
    public interface OnBehaviorChangeListener {
        void onSearchOpened();

        void onSearchClosed();

        void onKeywordChanged(String keyword);
    }

    /**
     * May be null; every call site checks it before use.
     */
    private OnBehaviorChangeListener listener;
    private boolean searchOpened;

    public CommunitySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a focus gain while closed reports onSearchOpened; refocusing an open search
                // does nothing.
                if (hasFocus && !searchOpened) {
                    searchOpened = true;
                    if (listener != null) {
                        listener.onSearchOpened();
                    }
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while closed, such as resetSearch after closeSearch, are not
                // reported.
                if (searchOpened && listener != null) {
                    listener.onKeywordChanged(s.toString());
                }
            }
        });
    }

    public void setOnBehaviorChangeListener(OnBehaviorChangeListener listener) {
        this.listener = listener;
    }

    public boolean isSearchOpened() {
        return searchOpened;
    }

    public String getKeyWord() {
        return getText().toString();
    }

    /**
     * While the search is open this also reports an empty keyword through afterTextChanged.
     */
    public void resetSearch() {
        setText("");
    }

    public void closeSearch() {
        // The flag is cleared first, so the next focus gain opens the search again; the typed text
        // is kept.
        searchOpened = false;
        clearFocus();
        if (listener != null) {
            listener.onSearchClosed();
        }
    }
}
