/*
 * Shows one visitor's pass. onCreate asks the community SDK's visitor service for the record whose
 * id came in the visitor_id extra. On success it fills the name, the formatted visit time, the
 * code text and a QR image drawn from that code; on failure it only toasts the error message.
 * qrImage renders the code with ZXing into a pixel array and then into a bitmap.
 */
package com.tuya.community.visitor.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.visitor.bean.VisitorRecord;

import unnamed.BaseActivity;
import unnamed.CommunitySdk;
import unnamed.ToastUtils;
import unnamed.WorkOrderTimeUtils;

/**
 * One visitor's pass (extra visitor_id): name, time of the visit and the pass code that the
 * visitor shows at the gate.
 */
public class VisitorQRInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_qr_info);
        initToolbar();
        setTitle(R.string.ty_community_visitor_pass);
        setDisplayHomeAsUpEnabled();
        // The views are filled only inside the callback, so until the request returns the page
        // shows whatever the layout holds.
        CommunitySdk.getVisitor().getVisitorInfo(getIntent().getStringExtra("visitor_id"), new ITuyaCommunityResultCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord record) {
                ((TextView) findViewById(R.id.visitor_qr_name)).setText(record.getName());
                ((TextView) findViewById(R.id.visitor_qr_time)).setText(WorkOrderTimeUtils.formatDateMillis(record.getVisitorTime(), "yyyy-MM-dd HH:mm"));
                ((TextView) findViewById(R.id.visitor_qr_code)).setText(record.getPassCode());
                ((ImageView) findViewById(R.id.visitor_qr_image)).setImageBitmap(qrImage(record.getPassCode()));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(VisitorQRInfoActivity.this, errorMessage);
            }
        });
    }

    /** The pass code as a QR image, black modules on white; none for an empty code. */
    private static Bitmap qrImage(String code) {
        try {
            // Asks for a 400 by 400 matrix; the real width and height are then read back from the
            // matrix, not assumed, and they size the pixel array.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) lands at index y * width + x. For example, x
                    // 3 and y 2 in a 400-wide matrix give index 803, the order createBitmap reads.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // An empty code makes the encoder throw IllegalArgumentException, caught here along
            // with encoding failures; the null result then leaves the ImageView with no bitmap.
            return null;
        }
    }
}
