package com.selranix.tini_live;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.selranix.tini_live.activity.chat.im.ChatEventHandler;
import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.net.ServerSetting;
import com.selranix.tini_live.qrcode.MipcaActivityCapture;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for the start command and the tests, inside a Robolectric test: starts the server
 * stand-in and the chat server, launches the manifest's launcher activity, starts what the app starts (activities,
 * with their results, and services), lets the main looper and background work settle after each action, and
 * shows the screen: each visible view's id and text (a field's error too), list rows, a dialog or popup when one shows, and a toast.
 * Actions: click ID, type ID TEXT, item LISTID N, row LISTID N [ID], dialog BUTTONTEXT, back, restart, wait,
 * shot FILE.png, hold ID SECONDS, swipe ID X,Y X,Y, search ID, rate ID N, picture FILE, scan TEXT; an ID may be
 * followed by /N for its child N, or /ID for a view below it.
 */
public class Phone {

    /** An activity on the back stack, with the request that started it. */
    private static final class Entry {
        /**
         * requestCode is -1 for a plain start. A result goes back only when it is 0 or more.
         */
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The top activity is at the head: push, peek and pop all work there.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * One controller per service class. A second start reaches the same instance's onStartCommand,
     * as on the phone.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Grows with every service start, whatever the service. The first is 1.
     */
    private int startId;
    /**
     * How many toasts print has already shown.
     */
    private int toasts;

    public final StandInServer server;

    /** The app's singletons that hold a Context or a Looper. */
    private static final String[] SINGLETONS = {"util.HttpHelper", "util.ImageLoader", "net.ActivityManager",
            "activity.chat.dao.RosterDao", "activity.chat.dao.TopicDao", "activity.chat.dao.FriendInfoDao",
            "activity.chat.dao.TopicCommentDao", "activity.chat.dao.MessageDao", "prefs.UserPrefs",
            "prefs.HealthInfoPrefs", "prefs.SiteInfoPrefs"};

    public Phone() throws Exception {
        // Each test's application is a new process: the singletons of the one before are gone.
        for (String name : SINGLETONS) {
            // Each named class must hold a static field named instance, or the Phone cannot be
            // built.
            Field instance = Class.forName("com.selranix.tini_live." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ChatEventHandler.setChatMessageListener(null); // so is the chat screen that listened
        // A view animation runs in the frames drawn (pass), as on the phone.
        ShadowView.setUseRealViewAnimations(true);
        // The screen's frames come at their vsync as the clock reaches it, as on the phone: Robolectric's own vsync
        // moved the clock on at each frame asked for, so an endless animation never let the time asked end.
        ShadowChoreographer.setPaused(true);
        // Both servers take a free port. The chat server starts first so its result can go into
        // the setting.
        server = StandInServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.setting(server.chat.start(0)));
    }

    /** A phone whose app holds the stored login of the stand-in's customer 1001 (13800000001); not launched yet. */
    public static Phone loggedIn() throws Exception {
        PrefsHelper settings = new PrefsHelper(RuntimeEnvironment.getApplication());
        // Written before any Phone exists, so the app's first read finds them.
        settings.putString("UserName", "13800000001");
        settings.putString("LoginGuid", "5f2c0d6e-1001-4a8e-9b1f-0c3a7d2e1001");
        return new Phone();
    }

    /** Starts the manifest's launcher activity and lets it settle. */
    public Phone launch() throws Exception {
        openLauncher();
        settle();
        return this;
    }

    /** Starts the manifest's launcher activity. */
    public void openLauncher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // The first launcher if the manifest names several.
        ActivityInfo launcher = launchers.get(0).activityInfo;
        // -1: not started for a result.
        start(new Intent(main).setComponent(new ComponentName(launcher.packageName, launcher.name)), -1);
    }

    /** Does one action, then lets the app settle. */
    public Phone act(String line) throws Exception {
        // At most three parts, so type's TEXT keeps its spaces. Actions with more words split the
        // line again.
        act(line.split(" ", 3), line);
        settle();
        return this;
    }

    /** The activity on top. */
    public Activity activity() {
        return top() == null ? null : top().get();
    }

    private void act(String[] w, String line) throws Exception {
        View root = top() == null ? null : screen();
        View focused = root == null ? null : top().get().getWindow().getDecorView().findFocus();
        if (focused != null) { // the activity's current focus is its window's, as on the phone
            shadowOf(top().get()).setCurrentFocus(focused);
        }
        switch (w[0]) {
            case "click": { // a tap also focuses a field
                View v = view(root, w[1]);
                // A button does not take focus from a tap; a field does.
                if (v.isFocusableInTouchMode()) {
                    v.requestFocus();
                }
                tap(v);
                break;
            }
            case "type": { // the tap focuses the field first
                View field = view(root, w[1]);
                field.requestFocus();
                ((TextView) field).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "item": {
                int n = Integer.parseInt(w[2]);
                View target = view(root, w[1]);
                if (target instanceof TabLayout) {
                    ((TabLayout) target).getTabAt(n).select();
                    break;
                }
                if (target instanceof RecyclerView) {
                    ((RecyclerView) target).findViewHolderForAdapterPosition(n).itemView.performClick();
                    break;
                }
                AdapterView<?> list = (AdapterView<?>) target;
                if (list instanceof AbsSpinner) { // a spinner's item is chosen, not clicked
                    list.setSelection(n);
                    break;
                }
                // A fresh row from the adapter, not attached to the list.
                View row = list.getAdapter().getView(n, null, list);
                // A row that takes its own clicks (a list's footer, say) gets the tap, as on the phone.
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    // The list's item listener gets the position and id, as from a tap.
                    list.performItemClick(row, n, list.getAdapter().getItemId(n));
                }
                break;
            }
            case "row": { // row LISTID N [ID]: row N of a list (or of a layout's rows), or the view ID in it
                // Split on every space, since the optional ID is the fourth word.
                String[] r = line.split(" ");
                int n = Integer.parseInt(r[2]);
                View rows = view(root, r[1]);
                // For a plain layout, row N is its child N.
                View row = ((ViewGroup) rows).getChildAt(n);
                if (rows instanceof RecyclerView) { // laid out again with row N shown
                    RecyclerView list = (RecyclerView) rows;
                    list.scrollToPosition(n);
                    // Measured and laid out at its own size so the scroll takes effect now,
                    // without waiting for a frame.
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    row = list.findViewHolderForAdapterPosition(n).itemView;
                }
                if (rows instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) rows;
                    // Children cover only the shown positions. With position 10 first, row 12 is
                    // child 2. A row off screen is built fresh by the adapter.
                    row = list.getChildAt(n - list.getFirstVisiblePosition());
                    row = row != null ? row : list.getAdapter().getView(n, null, list);
                }
                tap(r.length > 3 ? view(row, r[3]) : row);
                break;
            }
            case "dialog": {
                // The text after "dialog ", spaces included. The first exact match in tree order
                // on the shown screen is tapped.
                String text = line.substring(7);
                View button = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
                if (button == null) {
                    throw new IllegalArgumentException("no button " + line.substring(7));
                }
                tap(button);
                break;
            }
            case "back": {
                // The back key goes to the dialog that shows, or to a focusable popup, else to the activity.
                Dialog dialog = dialog();
                PopupWindow popup = popup();
                KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
                // A popup that is not focusable never gets the back key.
                if (dialog == null && popup != null && popup.isFocusable()) {
                    View window = popup.getContentView().getRootView();
                    window.dispatchKeyEvent(down);
                    window.dispatchKeyEvent(up);
                    break;
                }
                // Both Activity and Dialog are Window.Callback. A down and an up make one key
                // press.
                Window.Callback target = dialog == null ? top().get() : dialog;
                target.dispatchKeyEvent(down);
                target.dispatchKeyEvent(up);
                break;
            }
            case "restart":
                // The app is closed and opened again from its launcher, its stored settings kept.
                if (top() != null) {
                    // Only the top one is resumed. The others are already stopped.
                    top().pause().stop();
                }
                for (Entry entry : new ArrayList<>(stack)) {
                    entry.controller.destroy();
                }
                stack.clear();
                openLauncher();
                break;
            case "wait":
                // A second passes, for the app's timers too.
                pass(1000);
                break;
            case "hold": { // a finger on the view for SECONDS
                View v = view(root, w[1]);
                // The up carries the down's time, as one gesture.
                long down = touch(v, MotionEvent.ACTION_DOWN, 0, v.getWidth() / 2f, v.getHeight() / 2f);
                // SECONDS may be a fraction: 1.5 holds for 1500 ms.
                pass((long) (Double.parseDouble(w[2]) * 1000));
                touch(v, MotionEvent.ACTION_UP, down, v.getWidth() / 2f, v.getHeight() / 2f);
                break;
            }
            case "swipe": { // a finger drawn across the view between two points, as fractions of its width and height
                String[] r = line.split(" ");
                View v = view(root, r[1]);
                String[] from = r[2].split(","), to = r[3].split(",");
                // A 400x200 view from 0.9,0.5 to 0.1,0.5 starts at 360,100 and moves -16px per
                // step. The up lands at 40,100 after 500 ms.
                float x = Float.parseFloat(from[0]) * v.getWidth(), y = Float.parseFloat(from[1]) * v.getHeight();
                float dx = Float.parseFloat(to[0]) * v.getWidth() - x, dy = Float.parseFloat(to[1]) * v.getHeight() - y;
                long down = touch(v, MotionEvent.ACTION_DOWN, 0, x, y);
                for (int i = 1; i <= 20; i++) {
                    pass(25);
                    touch(v, i < 20 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, down, x + dx * i / 20, y + dy * i / 20);
                }
                break;
            }
            case "search": // the keyboard's search key
                ((TextView) view(root, w[1])).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case "rate":
                ((RatingBar) view(root, w[1])).setRating(Float.parseFloat(w[2]));
                break;
            case "picture": { // the camera, gallery or cropper answers the app's request with the picture FILE
                // The path after "picture ".
                File file = new File(line.substring(8));
                // Takes the top activity's pending request for a result. A later picture needs a
                // new request.
                ShadowActivity.IntentForResult asked = shadowOf(top().get()).getNextStartedActivityForResult();
                if (asked == null || !file.isFile()) {
                    throw new IllegalArgumentException(asked == null ? "no request for a picture" : "no file " + file);
                }
                Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                Intent data = new Intent();
                if (output != null) { // the camera writes its photo where the app asks
                    Files.copy(file.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else { // the picture itself, at the size asked
                    Bitmap picture = BitmapFactory.decodeFile(file.getPath());
                    // outputX and outputY default to the picture's own size.
                    data.putExtra("data", Bitmap.createScaledBitmap(picture, asked.intent.getIntExtra("outputX",
                            picture.getWidth()), asked.intent.getIntExtra("outputY", picture.getHeight()), true));
                }
                // Given the request's intent, so the answer reaches the request that asked.
                shadowOf(top().get()).receiveResult(asked.intent, Activity.RESULT_OK, data);
                break;
            }
            case "scan": // the scanner's camera delivers a frame that shows a QR code of the text
                scan(line.substring(5));
                break;
            case "shot": {
                View v = top().get().getWindow().getDecorView();
                // At least 1x1, as a bitmap cannot have a zero side.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                        Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    // PNG is lossless, so the quality is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    /** Lets ms pass, in real time and on the main looper's clock, with a frame drawn every 16 ms. */
    private void pass(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 16) {
            // pass(40) goes 16, 16 and 8 ms.
            long step = Math.min(16, ms - t);
            // Real time first, so network and pool threads get on. Then the looper's clock moves
            // as much and runs what has come due.
            Thread.sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            frame();
        }
    }

    /** Draws the screen's windows at the clock's time, as the phone does each frame: animations and scrolls go on. */
    private void frame() {
        if (top() == null) {
            return;
        }
        View activity = top().get().getWindow().getDecorView();
        View shown = screen().getRootView();
        // The activity's window is drawn first. A dialog or popup window is drawn over it, once
        // and only if it is another window.
        draw(activity);
        if (shown != activity) {
            draw(shown);
        }
    }

    /** Draws one window at the clock's time (its drawing time is the frame's, as the window's frame sets it). */
    private static void draw(View window) {
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            // mAttachInfo is null on a window not attached. Its drawing time is then left as it
            // is.
            Object attached = ReflectionHelpers.getField(window, "mAttachInfo");
            if (attached != null) {
                ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
            }
            // The bitmap is thrown away. The draw is for what it moves on: animations and scrolls.
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** A tap: a disabled view takes none. */
    private static void tap(View v) {
        if (v.isEnabled()) {
            v.performClick();
        }
    }

    /** A touch event at x, y of the view (its raw point on the screen); returns its time. */
    private static long touch(View v, int action, long down, float x, float y) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Made at the screen point, then moved back, so getRawX and getRawY give the screen and
        // getX and getY the view. Only a down takes the current time as its down time.
        MotionEvent event = MotionEvent.obtain(action == MotionEvent.ACTION_DOWN ? now : down, now, action, x + at[0], y + at[1], 0);
        event.offsetLocation(-at[0], -at[1]);
        v.dispatchTouchEvent(event);
        event.recycle();
        return now;
    }

    /** The device's part for the QR scanner on top: its camera's preview delivers a frame that shows the code. */
    private void scan(String text) throws Exception {
        Activity capture = top().get();
        if (!(capture instanceof MipcaActivityCapture)) {
            throw new IllegalStateException("no QR scanner");
        }
        // Reads MipcaActivityCapture's private fields by these names. Renaming either breaks scan.
        Camera camera = (Camera) field(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A 1280x720 preview gives a 360px code.
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // A YUV 4:2:0 frame: width*height luminance bytes, then half as many chroma bytes.
        // 1280x720 takes 1,382,400. Only the luminance plane is drawn on.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Dark modules go black, centred. At 1280x720 with a 360px code, rows start at
                    // 180 and columns at 460.
                    frame[(y + (size.height - side) / 2) * size.width + x + (size.width - side) / 2] = 0;
                }
            }
        }
        ((Camera.PreviewCallback) field(capture, "previewCallback")).onPreviewFrame(frame, camera);
    }

    private static Object field(Object owner, String name) throws Exception {
        // Only the object's own class is searched, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.peek().controller;
    }

    /**
     * Starts the intent's activity over the top one, which pauses, then stops. As the task does, CLEAR_TOP (or a
     * single-task launch mode) closes the activities above one of the same class; that one takes the intent
     * (onNewIntent) when it is single-top, else it is closed too and started anew.
     */
    private void start(Intent intent, int requestCode) throws Exception {
        // The intent must name a class. startNext passes on only intents with a component.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        int mode = info == null ? ActivityInfo.LAUNCH_MULTIPLE : info.launchMode; // Robolectric starts one the manifest lacks
        // Single-task and single-instance both clear the top. Their modes are the two above
        // single-top.
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        // Any mode but standard reuses a matching activity.
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        ActivityController<? extends Activity> covered = top();
        if (covered != null) {
            // The outgoing activity pauses before the stack changes, as on the phone.
            covered.pause();
        }
        Entry found = null;
        for (Entry entry : stack) {
            // The search runs from the top, so the nearest match wins. Without clear-top, only the
            // top one can be reused.
            if (entry.controller.get().getClass() == cls && (clearTop || entry == stack.peek())) {
                found = entry;
                break;
            }
        }
        // A standard launch without flags always pushes a new instance, even over one of its
        // class.
        if (found != null && (clearTop || singleTop)) {
            while (stack.peek() != found) {
                // close stops the paused top one before destroying it. The others are already
                // stopped.
                close(stack.pop(), covered);
            }
            if (singleTop) {
                found.controller.newIntent(intent);
                // Only an activity that was stopped restarts. The paused top one just resumes.
                if (found.controller != covered) {
                    found.controller.restart();
                }
                found.controller.resume();
                return;
            }
            // Clear-top without single-top closes the match too, and a new one starts with the
            // intent.
            close(stack.pop(), covered);
        }
        // setup runs create, start, post-create, resume and shows the window.
        stack.push(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
        // Clearing may have destroyed the covered one. Only a live one is stopped.
        if (covered != null && !covered.get().isDestroyed()) {
            covered.stop();
        }
    }

    /** Finishes and destroys an activity that the task drops; the covered one is paused, the others stopped. */
    private static void close(Entry entry, ActivityController<? extends Activity> covered) {
        // Finished first, so isFinishing is true in its own stop and destroy.
        entry.controller.get().finish();
        if (entry.controller == covered) {
            entry.controller.stop();
        }
        entry.controller.destroy();
    }

    /** Settles, up to 20 times, until the condition holds: for what comes over the chat socket, which settle does not watch. */
    public void settleUntil(BooleanSupplier holds) throws Exception {
        // Returns without error if the condition never holds. The caller checks it.
        for (int i = 0; i < 20 && !holds.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Runs the main looper and lets background work finish; starts services and activities, and finishes them, as the phone would. */
    public void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        // At most 15 s of real time. The loop returns once 400 ms pass with nothing done.
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            long vsync = ShadowChoreographer.getNextVsyncTimeNanos();
            if (vsync != 0) { // the clock reaches the frame asked for
                // Moves the clock up to a frame that was asked for, never back. 0 means no frame
                // is waiting.
                ShadowSystemClock.advanceBy(Duration.ofNanos(Math.max(0, vsync - SystemClock.uptimeNanos())));
            }
            // Task by task, so that an activity that a task starts is there before the next task runs.
            long tasksFrom = System.currentTimeMillis();
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                busy |= startNext();
            }
            // Time spent running tasks does not count as quiet. From 1000, with 300 ms of tasks,
            // the mark moves to 1300.
            quietSince += System.currentTimeMillis() - tasksFrom; // the main thread at work is not quiet
            // working() is asked only when nothing moved.
            busy |= moveActivities() || working();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            // Leaves background threads time to get on.
            Thread.sleep(20);
        }
    }

    /** True while the app's background work runs: a pool thread that is neither parked nor asleep. */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String name = t.getKey().getName();
            Thread.State state = t.getKey().getState();
            // Threads with these name prefixes count while running or blocked on a lock. Waiting
            // or asleep ones are idle.
            if ((name.startsWith("AsyncTask") || name.startsWith("Rx") || name.startsWith("OkHttp"))
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activity that the app last started, over the top one. */
    private boolean startNext() throws Exception {
        // Nothing is started before the launcher.
        if (top() == null) {
            return false;
        }
        // Takes the app's started activities one at a time.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(top().get()).peekNextStartedActivityForResult();
            int code = -1;
            // filterEquals ignores extras. It ties the for-result record to this start, and only
            // then takes it.
            if (forResult != null && forResult.intent.filterEquals(next)) {
                code = shadowOf(top().get()).getNextStartedActivityForResult().requestCode;
            }
            // Parceled, so the new activity gets copies, as another process would.
            start(parceled(next), code);
            return true;
        }
        return false;
    }

    /** The intent as the other side gets it: written to a parcel and read back, its extras copies. */
    private static Intent parceled(Intent intent) {
        // Null stays null: an activity that finished with no result intent.
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds the parcel before reading it back.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Starts waiting services and activities, then drops finishing activities. True if anything
     * changed.
     */
    private boolean moveActivities() throws Exception {
        boolean moved = false;
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
                services.put(name, controller);
            }
            // Flags 0 and the next start id, as each start reaches onStartCommand.
            controller.withIntent(service).startCommand(0, ++startId);
            moved = true;
        }
        moved |= startNext();
        if (top() == null) {
            return moved;
        }
        // Iterates a copy, as the stack changes inside the loop.
        for (Entry done : new ArrayList<>(stack)) {
            if (!done.controller.get().isFinishing()) {
                continue;
            }
            // Only a finished top one restarts the one below and gives it a result. Finishing ones
            // beneath just go.
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            ShadowActivity finished = shadowOf(done.controller.get());
            done.controller.pause();
            // The activity below restarts, takes the result, and resumes; then the finished one goes.
            if (wasTop && top() != null) {
                top().restart();
                // Only a start for a result gets one back.
                if (done.requestCode >= 0) {
                    shadowOf(top().get()).receiveResult(done.intent, finished.getResultCode(),
                            parceled(finished.getResultIntent()));
                }
                top().resume();
            }
            // Stopped and destroyed after the one below resumed, in the phone's order.
            done.controller.stop().destroy();
            moved = true;
        }
        return moved;
    }

    /** The latest dialog of the top activity that still shows, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first. Dialogs of covered activities, and dismissed ones, are passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && owner(shown.get(i).getContext()) == top().get()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The activity a dialog's or popup's context belongs to: a popup shows over its own screen only. */
    private static Context owner(Context context) {
        // Unwraps theme and other wrappers down to the Activity. An application context matches no
        // activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * A dialog comes before a popup, and a popup before the activity.
     */
    private View screen() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = popup();
        // A popup's content view, not its window's root.
        return popup != null ? popup.getContentView() : top().get().getWindow().getDecorView();
    }

    /** The latest popup that shows over the top activity, or null. */
    private PopupWindow popup() {
        // Only the latest popup is looked at. An earlier one that still shows is not.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == top().get() ? popup : null;
    }

    public void print() {
        System.out.print(screenText());
        if (ShadowToast.shownToastCount() > toasts) { // a toast shown since the last print
            toasts = ShadowToast.shownToastCount();
            System.out.println("-- toast " + ShadowToast.getTextOfLatestToast());
        }
        System.out.flush();
    }

    /** The screen as the start command prints it. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        if (top() == null) {
            return "== (no activity)\n";
        }
        // "== " then the class's simple name and the title.
        out.append("== ").append(top().get().getClass().getSimpleName()).append(' ').append(top().get().getTitle()).append('\n');
        print(out, top().get().getWindow().getDecorView(), "");
        View screen = screen();
        // A dialog or popup prints after the activity, under "-- dialog".
        if (screen != top().get().getWindow().getDecorView()) {
            out.append("-- dialog\n");
            print(out, screen, "");
        }
        return out.toString();
    }

    private void print(StringBuilder out, View v, String indent) {
        // Invisible and gone views are skipped with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = name(v);
        String text = null;
        if (v instanceof CompoundButton) {
            // A check box prints "[x] " or "[ ] " before its text.
            text = "[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText();
        } else if (v instanceof EditText) {
            // A field prints its text in quotes, with the hint in brackets when empty. An empty
            // field with hint Name prints "" (Name).
            text = "\"" + ((EditText) v).getText() + "\"" + (((EditText) v).getText().length() == 0
                    && ((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : "");
        } else if (v instanceof TextView) {
            text = ((TextView) v).getText().toString();
        }
        if (v instanceof TextView && ((TextView) v).getError() != null) { // shown beside the field
            text += " -- error " + ((TextView) v).getError();
        }
        // A view with no id and no text prints no line, but its children still print.
        if (name != null || (text != null && !text.isEmpty())) {
            out.append(indent).append(name == null ? "" : "#" + name + " ").append(text == null ? "" : text).append('\n');
        }
        // Rows come fresh from the adapter for every position, shown or not. The list's own
        // children are not walked.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.append(indent).append("  [").append(i).append("]\n");
                print(out, list.getAdapter().getView(i, null, list), indent + "    ");
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(out, g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View v) {
        // Negative ids have no resource name. An id not in the resources throws, and prints no
        // name.
        if (v.getId() == View.NO_ID || v.getId() < 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first view below root, root itself included, that matches. */
    private static View find(View root, Predicate<View> match) {
        // Depth first in child order, so the first match in tree order wins.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view ID below root; each /N after it steps to child N, each /ID to the view ID below. */
    private static View view(View root, String path) {
        View found = root;
        for (String step : path.split("/")) {
            // A number takes a direct child, and an out-of-range one fails. A name searches the
            // whole subtree, the current view included.
            found = step.matches("\\d+") ? ((ViewGroup) found).getChildAt(Integer.parseInt(step))
                    : find(found, v -> step.equals(name(v)));
            if (found == null) {
                throw new IllegalArgumentException("no view " + path);
            }
        }
        return found;
    }
}
