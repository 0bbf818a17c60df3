/*
 * Checks the update prompt. A newer appVersions row makes the launched app show that version's
 * description in a dialog. Choosing download queues a DownloadManager request, and its id and file
 * name are kept in the TINI_SETTING prefs.
 */
package com.selranix.tini_live.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.net.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        Phone phone = new Phone();
        JsonObject version = new JsonObject();
        // All fields are added as strings. The url is relative and is resolved against the
        // server's base URL when the download is queued.
        for (String[] field : new String[][]{{"versionCode", "2"}, {"fileName", "tini_live-2.apk"},
                {"url", "files/tini_live-2.apk"}, {"description", "修复已知问题"}, {"size", "1153433"}, {"coercive", "false"}}) {
            version.addProperty(field[0], field[1]);
        }
        phone.server.insert("appVersions", version);
        // The wait action lets the version check reply before the dialog text is read.
        phone.launch().act("wait");
        assertTrue(phone.screenText().contains("修复已知问题"));
        phone.act("dialog 下载");
        PrefsHelper prefs = PrefsHelper.getInstanceForName(phone.activity(), "TINI_SETTING");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The queued request is looked up by the DL_ID stored in prefs, with 0 used if it is
        // absent. Its URI must be the base URL followed by the relative url.
        assertEquals(phone.server.baseUrl() + "files/tini_live-2.apk",
                shadowOf(shadowOf(downloads).getRequest(prefs.getLong("DL_ID", 0L))).getUri().toString());
        assertEquals("tini_live-2.apk", prefs.getString("DL_FileName", ""));
    }
}
