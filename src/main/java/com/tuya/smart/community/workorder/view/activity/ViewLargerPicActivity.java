/*
 * Shows one picture full screen, taken from the PicUrl extra, with a back button that finishes the
 * activity. Fresco is initialized before setContentView because the layout's SimpleDraweeView
 * requires Fresco to be set up before it is inflated. On Android M and above, the status bar is
 * colored and the content is laid out behind it.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;

import java.io.File;

import unnamed.R;
import unnamed.BaseActivity;

/**
 * 点击放大查看图片
 */
public class ViewLargerPicActivity extends BaseActivity implements View.OnClickListener {

    SimpleDraweeView ivPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setContentView(R.layout.activity_view_larger_pic);
        initViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.gray_30));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    private void initViews() {
        ivPic = findViewById(R.id.iv_pic);
        String picUrl = getIntent().getStringExtra("PicUrl");
        findViewById(R.id.iv_back).setOnClickListener(this);
        // A missing extra leaves the image view empty, and only the back button does anything.
        if (picUrl != null) {
            // Any string starting with "http" loads as a remote URI, with animated images
            // auto-playing. Anything else is treated as a local file path.
            if (picUrl.startsWith("http")) {
                Uri uri = Uri.parse(picUrl);
                AbstractDraweeController draweeController =
                        Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                ivPic.setController(draweeController);
            } else {//本地资源
                // new File is given the string as is, and Uri.fromFile turns it into a file URI
                // for the view.
                ivPic.setImageURI(Uri.fromFile(new File(picUrl)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
