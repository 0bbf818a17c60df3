package com.selranix.tini_live;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command's host (start.sh): a Phone that launches the app, then one action a line from standard input
 * (click ID, type ID TEXT, item LISTID N, row LISTID N [ID], dialog BUTTONTEXT, back, restart, wait, shot FILE.png,
 * hold ID SECONDS, swipe ID X,Y X,Y, search ID, rate ID N, picture FILE, scan TEXT, quit), the screen printed after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        Phone phone = new Phone();
        phone.openLauncher();
        phone.print();
        // The screen is printed once as launched and again after pending work settles, so both
        // states show.
        phone.settle();
        phone.print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // Input ends at end of stream or at "quit"; blank lines are skipped without echo or print.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                phone.act(line.trim());
            } catch (Exception e) {
                System.out.println("! " + e);
                // Settled before printing, so the screen shown includes whatever work the failed
                // action had started.
                phone.settle();
            }
            phone.print();
        }
    }
}
