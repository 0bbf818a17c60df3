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
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selranix.tini_live.net.PrefsHelper;
import com.selranix.tini_live.net.ServerSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for the start command and the tests, inside a Robolectric test: starts the server
 * stand-in and the chat server, launches the manifest's launcher activity, starts what the app starts (activities,
 * with their results, and services), lets the main looper and background work settle after each action, and
 * shows the screen: each visible view's id and text, list rows, and a dialog or popup when one shows.
 * Actions: click ID, type ID TEXT, item LISTID N, row LISTID N [ID], dialog BUTTONTEXT, back, restart, wait,
 * shot FILE.png.
 */
public class Phone {

    /** An activity on the back stack, with the request that started it. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    public final StandInServer server;

    /** The app's singletons that hold a Context or a Looper. */
    private static final String[] SINGLETONS = {"util.HttpHelper", "util.ImageLoader", "net.ActivityManager",
            "activity.chat.dao.RosterDao", "activity.chat.dao.TopicDao", "activity.chat.dao.FriendInfoDao",
            "activity.chat.dao.TopicCommentDao", "activity.chat.dao.MessageDao", "prefs.UserPrefs",
            "prefs.HealthInfoPrefs", "prefs.SiteInfoPrefs"};

    public Phone() throws Exception {
        // Each test's application is a new process: the singletons of the one before are gone.
        for (String name : SINGLETONS) {
            Field instance = Class.forName("com.selranix.tini_live." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = StandInServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.setting(server.chat.start(0)));
    }

    /** A phone whose app holds the stored login of the stand-in's customer 1001 (13800000001); not launched yet. */
    public static Phone loggedIn() throws Exception {
        PrefsHelper settings = new PrefsHelper(RuntimeEnvironment.getApplication());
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
        ActivityInfo launcher = launchers.get(0).activityInfo;
        start(new Intent(main).setComponent(new ComponentName(launcher.packageName, launcher.name)), -1);
    }

    /** Does one action, then lets the app settle. */
    public Phone act(String line) throws Exception {
        act(line.split(" ", 3), line);
        settle();
        return this;
    }

    /** The activity on top. */
    public Activity activity() {
        return top() == null ? null : top().get();
    }

    private void act(String[] w, String line) throws Exception {
        View root = screen();
        switch (w[0]) {
            case "click":
                view(root, w[1]).performClick();
                break;
            case "type":
                ((TextView) view(root, w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "item": {
                int n = Integer.parseInt(w[2]);
                if (view(root, w[1]) instanceof RecyclerView) {
                    ((RecyclerView) view(root, w[1])).findViewHolderForAdapterPosition(n).itemView.performClick();
                    break;
                }
                AdapterView<?> list = (AdapterView<?>) view(root, w[1]);
                if (list instanceof AbsSpinner) { // a spinner's item is chosen, not clicked
                    list.setSelection(n);
                    break;
                }
                View row = list.getAdapter().getView(n, null, list);
                // A row that takes its own clicks (a list's footer, say) gets the tap, as on the phone.
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    list.performItemClick(row, n, list.getAdapter().getItemId(n));
                }
                break;
            }
            case "row": { // row LISTID N [ID]: row N of a list (or of a layout's rows), or the view ID in it
                String[] r = line.split(" ");
                int n = Integer.parseInt(r[2]);
                View rows = view(root, r[1]);
                View row = ((ViewGroup) rows).getChildAt(n);
                if (rows instanceof RecyclerView) { // laid out again with row N shown
                    RecyclerView list = (RecyclerView) rows;
                    list.scrollToPosition(n);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    row = list.findViewHolderForAdapterPosition(n).itemView;
                }
                if (rows instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) rows;
                    row = list.getChildAt(n - list.getFirstVisiblePosition());
                    row = row != null ? row : list.getAdapter().getView(n, null, list);
                }
                (r.length > 3 ? view(row, r[3]) : row).performClick();
                break;
            }
            case "dialog": {
                String text = line.substring(7);
                View button = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
                if (button == null) {
                    throw new IllegalArgumentException("no button " + line.substring(7));
                }
                button.performClick();
                break;
            }
            case "back": {
                // The back key goes to the dialog that shows, else to the activity.
                Dialog dialog = dialog();
                Window.Callback target = dialog == null ? top().get() : dialog;
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "restart":
                // The app is closed and opened again from its launcher, its stored settings kept.
                top().pause().stop();
                for (Entry entry : new ArrayList<>(stack)) {
                    entry.controller.destroy();
                }
                stack.clear();
                openLauncher();
                break;
            case "wait":
                // A second passes, for the app's timers too.
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                break;
            case "shot": {
                View v = top().get().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                        Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.peek().controller;
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
    }

    /** Runs the main looper and lets background work finish; starts services and activities, and finishes them, as the phone would. */
    public void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            // Task by task, so that an activity that a task starts is there before the next task runs.
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                busy |= startNext();
            }
            busy |= moveActivities() || working();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** True while the app's background work runs: a pool thread that is neither parked nor asleep. */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String name = t.getKey().getName();
            Thread.State state = t.getKey().getState();
            if ((name.startsWith("AsyncTask") || name.startsWith("Rx") || name.startsWith("OkHttp"))
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activity that the app last started, over the top one. */
    private boolean startNext() throws Exception {
        if (top() == null) {
            return false;
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(top().get()).peekNextStartedActivityForResult();
            int code = -1;
            if (forResult != null && forResult.intent.filterEquals(next)) {
                code = shadowOf(top().get()).getNextStartedActivityForResult().requestCode;
            }
            // The covered activity is paused, the new one comes up, then the covered one stops.
            ActivityController<? extends Activity> covered = top();
            covered.pause();
            start(next, code);
            covered.stop();
            return true;
        }
        return false;
    }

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
            controller.withIntent(service).startCommand(0, ++startId);
            moved = true;
        }
        moved |= startNext();
        if (top() == null) {
            return moved;
        }
        for (Entry done : new ArrayList<>(stack)) {
            if (!done.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            ShadowActivity finished = shadowOf(done.controller.get());
            done.controller.pause();
            // The activity below restarts, takes the result, and resumes; then the finished one goes.
            if (wasTop && top() != null) {
                top().restart();
                if (done.requestCode >= 0) {
                    shadowOf(top().get()).receiveResult(done.intent, finished.getResultCode(),
                            finished.getResultIntent());
                }
                top().resume();
            }
            done.controller.stop().destroy();
            moved = true;
        }
        return moved;
    }

    /** The latest dialog of the top activity that still shows, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == top().get()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View screen() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        return top().get().getWindow().getDecorView();
    }

    public void print() {
        System.out.print(screenText());
        System.out.flush();
    }

    /** The screen as the start command prints it. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        if (top() == null) {
            return "== (no activity)\n";
        }
        out.append("== ").append(top().get().getClass().getSimpleName()).append(' ').append(top().get().getTitle()).append('\n');
        print(out, top().get().getWindow().getDecorView(), "");
        View screen = screen();
        if (screen != top().get().getWindow().getDecorView()) {
            out.append("-- dialog\n");
            print(out, screen, "");
        }
        return out.toString();
    }

    private void print(StringBuilder out, View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = name(v);
        String text = null;
        if (v instanceof CompoundButton) {
            text = "[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText();
        } else if (v instanceof EditText) {
            text = "\"" + ((EditText) v).getText() + "\"" + (((EditText) v).getText().length() == 0
                    && ((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : "");
        } else if (v instanceof TextView) {
            text = ((TextView) v).getText().toString();
        }
        if (name != null || (text != null && !text.isEmpty())) {
            out.append(indent).append(name == null ? "" : "#" + name + " ").append(text == null ? "" : text).append('\n');
        }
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

    private static View view(View root, String id) {
        View found = find(root, v -> id.equals(name(v)));
        if (found == null) {
            throw new IllegalArgumentException("no view " + id);
        }
        return found;
    }
}
