/*
 * Checks changing the avatar from the album and from the camera. answer() plays the device's reply
 * to the screen's next pending startActivityForResult. Each upload must leave a head-photo path
 * under /files/head-1001- in customer row 0, and the album's also in the HeadPath pref.
 */
package com.selranix.tini_live.ui.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selranix.tini_live.Phone;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyUserHeadActivityTest {

    /** The device's answer (gallery, camera, cropper) to the request the screen made last. */
    static void answer(Phone phone, int requestCode, Intent data) throws Exception {
        // getNextStartedActivityForResult takes the requests in the order they were made, so
        // answers must follow that order. A mismatched request code fails at once.
        ShadowActivity.IntentForResult asked = shadowOf(phone.activity()).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        shadowOf(phone.activity()).receiveResult(asked.intent, Activity.RESULT_OK, data);
        // settle() lets the work started by the result, such as the upload, finish before the
        // caller reads the tables.
        phone.settle();
    }

    @Test
    public void anAvatarFromTheAlbumAndFromTheCameraIsUploaded() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        HomeViewFragmentTest.showTab(phone, 3);
        // Item 0 of the choice list is the album, which asks with code 9002. Item 1 is the camera,
        // which asks with 9001 and then with 9003 for the crop.
        phone.act("click layout_set_userinfo").act("click layout_user_avata_modify").act("item mlv_function_item 0");
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The picked picture comes back as a bitmap in the data extra.
        answer(phone, 9002, new Intent().putExtra("data", picture));
        String first = StandInServer.text(phone.server.table("customers").get(0), "CHeaderPhoto");
        assertTrue(first, first.contains("/files/head-1001-"));
        assertEquals(first, PrefsHelper.getInstanceForName(phone.activity(), "TINI_SETTING").getString("HeadPath", ""));
        phone.act("item mlv_function_item 1");
        // The camera result is read from the file named in CameraPathTemp, so the test writes a
        // JPEG there before answering.
        String path = PrefsHelper.getInstanceForName(phone.activity(), "TINI_SETTING").getString("CameraPathTemp", "");
        try (FileOutputStream photo = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The camera reply carries no data. The screen then asks for a crop, answered with 9003
        // and the bitmap.
        answer(phone, 9001, null);
        answer(phone, 9003, new Intent().putExtra("data", picture));
        String second = StandInServer.text(phone.server.table("customers").get(0), "CHeaderPhoto");
        // The second upload must yield a different path than the first, so the two uploads for
        // customer 1001 get distinct file names.
        assertTrue(second, second.contains("/files/head-1001-") && !second.equals(first));
    }
}
