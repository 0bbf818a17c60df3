package com.selranix.tini_live.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.activity.chat.AddFriendActivity;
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
        Phone phone = scan(HomeViewFragmentTest.loggedIn().act("item gv_home_menu 5").act("click iv_scan"), "http://docs.example/product/7");
        assertEquals(ShopWebViewActivity.class, phone.activity().getClass());
        assertEquals("http://docs.example/product/7", phone.activity().getIntent().getStringExtra("URL"));
    }

    /** Find friend: a scanned account code opens that user, offered as a new friend. */
    @Test
    public void aScannedAccountCodeOpensThatUser() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        HomeViewFragmentTest.showTab(phone, 2);
        scan(phone.act("click layout_search_friend").act("item nslv_chat_code 1"), "TINIACCTOUNT:13800000002");
        assertEquals(AddFriendActivity.class, phone.activity().getClass());
        String screen = phone.screenText();
        assertTrue(screen, screen.contains("13800000002") && screen.contains("#bt_add_friend 添加到通讯录"));
    }

    /** The device: the camera's preview delivers a frame that shows the code (Robolectric's surface has none). */
    static Phone scan(Phone phone, String text) throws Exception {
        MipcaActivityCapture capture = (MipcaActivityCapture) phone.activity();
        Camera.Size size = capture.camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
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
        return phone;
    }
}
