/*
 * Shows a full-screen pager over picture paths or URLs taken from the intent. A tap on a picture
 * or on the page counter closes the screen. The inner adapter builds one drawee view per page from
 * the shared pics list. The page-change listener and the start code both write the counter through
 * showPage.
 */
package com.tuya.smart.community.choose_pic;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * Pages through the pictures of data_preview_data (URLs or local paths), starting at
 * data_current_position; data_show_page shows "n/total".
 */
public class ChoosePicPreviewActivity extends BaseActivity {
    private ArrayList<String> pics;
    private TextView pageView;
    private boolean showPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic_preview);
        // Without the extra, an empty list is used, so getCount and showPage never see null. The
        // pager is then empty and the counter reads "1/0".
        pics = getIntent().getStringArrayListExtra("data_preview_data");
        if (pics == null) {
            pics = new ArrayList<>();
        }
        // The counter is only hidden when data_show_page is false; showPage still sets its text.
        showPage = getIntent().getBooleanExtra("data_show_page", false);
        pageView = findViewById(R.id.tv_preview_page);
        pageView.setVisibility(showPage ? View.VISIBLE : View.GONE);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = findViewById(R.id.vp_preview);
        pager.setAdapter(new PicPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // setCurrentItem with smoothScroll false jumps straight to the start page. The counter is
        // then set directly rather than left to the listener. For example, position 2 of 5
        // pictures shows "3/5".
        int current = getIntent().getIntExtra("data_current_position", 0);
        pager.setCurrentItem(current, false);
        showPage(current);
    }

    private void showPage(int position) {
        // Positions are zero-based, so the first of 4 pictures shows "1/4".
        pageView.setText((position + 1) + "/" + pics.size());
    }

    private class PicPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view that instantiateItem returned, so the pager
            // matches them by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            String pic = pics.get(position);
            // Strings containing "://" are parsed as URIs, such as http or file ones. Anything
            // else is taken as a local path, for example a cache file, and wrapped as a file Uri.
            view.setImageURI(pic.contains("://") ? Uri.parse(pic) : Uri.fromFile(new File(pic)));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The adapter must add the page view to the container itself. destroyItem removes the
            // same view.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
