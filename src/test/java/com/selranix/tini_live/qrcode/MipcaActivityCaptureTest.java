package com.selranix.tini_live.qrcode;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {

    @Test
    public void aScannedLinkOpensItsPageInTheMall() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 5").act("click iv_scan");
        MipcaActivityCapture capture = (MipcaActivityCapture) phone.activity();
        // The device: the camera's preview delivers a frame that shows the code (Robolectric's surface has none).
        Camera.Size size = capture.camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode("http://docs.example/product/7", BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(y + (size.height - side) / 2) * size.width + x + (size.width - side) / 2] = 0;
                }
            }
        }
        capture.previewCallback.onPreviewFrame(frame, capture.camera);
        phone.settle();
        assertEquals(ShopWebViewActivity.class, phone.activity().getClass());
        assertEquals("http://docs.example/product/7", phone.activity().getIntent().getStringExtra("URL"));
    }
}
