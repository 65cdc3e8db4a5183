/*
 * Robolectric tests that open the visitor page from MainActivity through the community_visitor
 * route with project c1 and room r101, then follow a row into a record list and a visitor's pass.
 * next() builds the activity that the previous screen started, after checking its class. row()
 * forces a layout so that the RecyclerView has views to click and read.
 */
package com.tuya.community.visitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.privirel.shequ.MainActivity;
import com.privirel.shequ.R;
import com.tuya.community.visitor.view.activity.VisitorMainActivity;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloud.Cloud;
import unnamed.H5UrlBuilder;
import unnamed.Router;

/**
 * The visitor page from the service entry's route: the two record lists and a visitor's pass.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    private Activity main;

    @Before
    public void setUp() {
        Cloud.reset();
        // MainActivity is the screen that every route in these tests is opened from.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names if a different screen was started.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.visitor_list);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0. The layout that follows places rows in
        // 1080 by 3000, and findViewByPosition returns null for any position not laid out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 3000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the record list of the visitor page's row (1 not visited, 2 visited). */
    private VisitorRecordActivity records(int pageRow) {
        // The route's parameters pick project c1 and room r101.
        Router.open(new H5UrlBuilder(main, "community_visitor").addParam("project_id", "c1").addParam("room_id", "r101"));
        VisitorMainActivity page = next(main, VisitorMainActivity.class);
        row(page, pageRow).performClick();
        return next(page, VisitorRecordActivity.class);
    }

    @Test
    public void expectedVisitorOpensItsPass() throws Exception {
        VisitorRecordActivity records = records(1);
        View row = row(records, 0);
        assertEquals("Li Lei", text(row, R.id.tv_visitor_name));
        // A visitor who is expected but has not arrived shows the not-visited status.
        assertEquals(records.getString(R.string.ty_community_visitor_not_visit), text(row, R.id.tv_visitor_status));
        row.performClick();
        VisitorQRInfoActivity pass = next(records, VisitorQRInfoActivity.class);
        // The pass shows the code VP-7731 as text.
        assertEquals("VP-7731", ((TextView) pass.findViewById(R.id.visitor_qr_code)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) pass.findViewById(R.id.visitor_qr_image)).getDrawable()).getBitmap();
        // The QR bitmap is read row by row into ARGB ints, which RGBLuminanceSource takes. ZXing
        // must decode it back to the same code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("VP-7731", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void visitRecordsShowHowAndWhereTheVisitorCameIn() {
        VisitorRecordActivity records = records(2);
        // The visited list holds one record.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.visitor_list)).getAdapter().getItemCount());
        View row = row(records, 0);
        assertEquals("Zhao Min", text(row, R.id.tv_visitor_name));
        // For a visited record, the status field shows how the visitor came in, and the address
        // field shows the gate used.
        assertEquals("QR code", text(row, R.id.tv_visitor_status));
        assertEquals("Building 1 Unit 1 gate", text(row, R.id.tv_visitor_enter_deviceAddress));
    }
}
