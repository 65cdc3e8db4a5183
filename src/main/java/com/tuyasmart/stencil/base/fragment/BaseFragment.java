/*
 * Gives fragments a toolbar and helpers that add views to it. initToolbar must run first with the
 * fragment's root view, because addTitleView, addTitleIcon and addMenuIcon all add to mToolBar.
 * Title text and title icons go at the start and menu icons at the end, each with the given click
 * listener. getPageName defaults to the class's simple name.
 */
package com.tuyasmart.stencil.base.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import unnamed.R;

/** Base of the tab pages: a toolbar with a title text, a title icon and menu icons. */
public class BaseFragment extends Fragment {
    protected Toolbar mToolBar;

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Finds the page's toolbar_top_view, or puts framework_toolbar first in the page's view. */
    public void initToolbar(View view) {
        mToolBar = view.findViewById(R.id.toolbar_top_view);
        // Only a ViewGroup root can take the inflated bar. Any other root without its own toolbar
        // leaves mToolBar null.
        if (mToolBar == null && view instanceof ViewGroup) {
            View bar = LayoutInflater.from(view.getContext()).inflate(R.layout.framework_toolbar, (ViewGroup) view, false);
            ((ViewGroup) view).addView(bar, 0);
            mToolBar = bar.findViewById(R.id.toolbar_top_view);
        }
    }

    public TextView addTitleView(View.OnClickListener listener) {
        TextView title = new TextView(mToolBar.getContext());
        title.setTextSize(18);
        title.setTextColor(getResources().getColor(R.color.framework_text));
        title.setOnClickListener(listener);
        mToolBar.addView(title, new Toolbar.LayoutParams(Gravity.START | Gravity.CENTER_VERTICAL));
        return title;
    }

    public ImageView addTitleIcon(View.OnClickListener listener) {
        return addIcon(Gravity.START | Gravity.CENTER_VERTICAL, listener);
    }

    public ImageView addMenuIcon(int resId, View.OnClickListener listener) {
        // The image is set after addIcon returns, so an icon from addTitleIcon has no image until
        // the caller gives it one.
        ImageView icon = addIcon(Gravity.END | Gravity.CENTER_VERTICAL, listener);
        icon.setImageResource(resId);
        return icon;
    }

    private ImageView addIcon(int gravity, View.OnClickListener listener) {
        ImageView icon = new ImageView(mToolBar.getContext());
        // Converts 8 dp to pixels. At density 2.0 that is 16 px on each side; at 1.33 it is 10.64,
        // which the cast truncates to 10.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        icon.setPadding(pad, pad, pad, pad);
        icon.setOnClickListener(listener);
        mToolBar.addView(icon, new Toolbar.LayoutParams(gravity));
        return icon;
    }
}
