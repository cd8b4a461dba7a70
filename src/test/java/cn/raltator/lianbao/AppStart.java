/*
 * Runs the app as an interactive session. run reads one console line, command turns it into a
 * touch, a key or a backend action, settle lets time pass and mirrors the screen changes the
 * system would make, and show prints the result. The stack of Screens is the shared state: settle
 * pushes onto it, close and restart take from it, and every view lookup starts at its top. The
 * main looper's clock moves only in tick and in the short idle inside row, so the app's delayed
 * posts run only at those points.
 */
package cn.raltator.lianbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.framework.service.AppHost;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import stubserver.BackendServer;

/**
 * The start: the backend stand-in and the launcher under Robolectric, driven from the console. It
 * plays the device (lifecycle, clock, other apps), the user's finger and the people behind the
 * backend. Each screen is printed as its showing views (id, text; lists, pull frames, pagers and
 * wheels by id; rows of lists numbered); the commands are listed in the README. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** An activity on screen, with its controller and the request code it was started for. */
    private static final class Screen {
        final ActivityController<Activity> controller;
        /**
         * A negative code means no result is owed, as with the launched screen's -1, so close
         * delivers nothing for it.
         */
        final int requestCode;

        Screen(ActivityController<Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** The activities of the task, top first. */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /** The codes the phones have been shown. */
    private final Map<String, String> shownCodes = new HashMap<>();
    private BackendServer server;
    /** When the main looper's clock last caught up with the real one. */
    private long lastTick;
    /** A camera or gallery request that waits for the photo command, and the activity that asked. */
    private IntentForResult photoRequest;
    /**
     * Kept apart from the stack so the result reaches the activity that asked, even if another
     * screen is on top when photo runs.
     */
    private Activity photoAsker;

    /**
     * Each line is split into at most three words, run as a command, settled and shown. The first
     * pass uses show, which matches no command, so it only settles and prints the launch screen.
     * Command errors print with a leading ! and the loop goes on, while a ProcessExit restarts the
     * app instead.
     */
    @Test
    public void run() throws Exception {
        server = BackendServer.start();
        AppHost.installMediaScanner();
        System.out.println("backend stand-in at " + System.getProperty("lianbao.baseUrl"));
        lastTick = System.currentTimeMillis();
        stack.push(new Screen(AppHost.launch(), -1));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line = "show";
        SecurityManager before = System.getSecurityManager();
        // The trap is in place only around the loop, and finally puts the previous manager back
        // even when the loop throws.
        System.setSecurityManager(new AppHost.ExitTrap());
        try {
            do {
                try {
                    try {
                        // The limit of three keeps the rest of the line whole: type note hello
                        // world sets the field to hello world.
                        command(line.trim().split(" ", 3));
                        settle();
                    } catch (AppHost.ProcessExit exit) {
                        restart();
                        settle();
                    }
                } catch (RuntimeException | AssertionError | IOException e) {
                    System.out.println("! " + e);
                }
                show();
            } while ((line = in.readLine()) != null && !line.trim().equals("quit"));
        } finally {
            System.setSecurityManager(before);
        }
        AppHost.stopPolling();
        server.stop();
    }

    /**
     * The app ended its process: as on a phone, the system starts it again with what its task still
     * holds, the activity the app started last (else the launcher). The ended process's screens get
     * no further calls, its dialogs are gone and its polling stops.
     */
    private void restart() {
        Intent last = null;
        // Drains every intent the top activity started and keeps the last one with a component.
        // Implicit intents go to other apps and are skipped.
        for (Intent started; (started = shadowOf(top()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                last = started;
            }
        }
        System.out.println("-- the app ended its process; the system starts it again");
        AppHost.stopPolling();
        // Without this reset, dialogs() would still list the dialogs of the ended process.
        ShadowDialog.reset();
        stack.clear();
        // The new screen owes no result, so its code is -1. AppHost.launch is used when the app
        // started nothing.
        stack.push(new Screen(last == null ? AppHost.launch() : AppHost.controller(last), -1));
    }

    /**
     * The stack is never empty: run pushes the first screen, restart pushes one right after
     * clearing, and settle closes a screen only while more than one remains.
     */
    private Activity top() {
        return stack.peek().controller.get();
    }

    /**
     * words[0] is the verb and an unknown verb does nothing. A missing word or a number that fails
     * to parse throws, and run prints the error.
     */
    private void command(String[] words) throws IOException, InterruptedException {
        switch (words[0]) {
            case "click":
                (words.length > 2 ? inRow(words[1], Integer.parseInt(words[2])) : find(words[1])).performClick();
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "page":
                ((ViewPager) find(words[1])).setCurrentItem(Integer.parseInt(words[2]));
                break;
            case "item":
            case "long":
                AdapterView<?> list = listIn(find(words[1]));
                int position = Integer.parseInt(words[2]);
                View row = row(list, position);
                if (words[0].equals("item")) {
                    // Goes through the list's own item click path with the row's view and id, as a
                    // tap on the row would.
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                } else {
                    AppHost.longPress(list, row);
                }
                break;
            case "pull":
                // A down pull moves y through 100, 200, 300 and an up pull through 300, 200, 100,
                // a 200 px drag in both cases. Any word other than up pulls down, but some word
                // must be given.
                float from = "up".equals(words[2]) ? 300 : 100;
                View pulled = find(words[1]);
                long t = SystemClock.uptimeMillis();
                pulled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
                pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
                pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 400 - from, 0));
                break;
            case "wheel":
                ScrollView wheel = (ScrollView) find(words[1]);
                // Scrolls by whole rows, measured from the first row: wheel name 2 with 48 px rows
                // scrolls to y 96. On a WheelView with offset 1 this puts row 3, real item 2, in
                // the selection band.
                wheel.scrollTo(0, Integer.parseInt(words[2]) * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
                long now = SystemClock.uptimeMillis();
                // A lone ACTION_UP is enough, because WheelView starts its snap check on the lift
                // and settle then runs the delayed task.
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
                break;
            case "back":
                // The dialogs are read once, so both key events go to the same window even if the
                // down event closes a dialog.
                List<Dialog> dialogs = dialogs();
                // Down is sent before up, because Android acts on the back key when it is
                // released.
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialogs.isEmpty()) {
                        top().dispatchKeyEvent(key);
                    } else {
                        dialogs.get(0).dispatchKeyEvent(key);
                    }
                }
                break;
            case "photo":
                photo();
                break;
            case "wait":
                // Keeps the device clock in step with real time in 50 ms steps, so wait 3 lasts
                // about three seconds and runs every task that falls due in that time.
                long end = System.currentTimeMillis() + 1000L * Integer.parseInt(words[1]);
                while (System.currentTimeMillis() < end) {
                    tick();
                    Thread.sleep(50);
                }
                break;
            case "push":
                System.out.println("pushed order " + server.pushOrder(words[1]) + " to " + words[1]);
                break;
            case "approve":
                server.approveService(words[1]);
                break;
            // Unknown words, show included, change nothing here, and run still settles and prints.
            default:
                break;
        }
    }

    /** Lets the device's clock catch up with the real one, running what fell due. */
    private void tick() {
        long now = System.currentTimeMillis();
        // idleFor runs every task due within the gap, so a task posted 50 ms ahead runs on the
        // first tick that comes 50 ms or more later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastTick));
        lastTick = now;
    }

    /** Lets replies arrive, then follows started and finished activities as the system would. */
    private void settle() throws InterruptedException {
        // About half a second of real time, ticking every 20 ms, so network replies can arrive and
        // the tasks they post can run.
        for (int i = 0; i < 25; i++) {
            tick();
            Thread.sleep(20);
        }
        // Each pass handles one change, and a start takes priority over a finish. The loop ends
        // when a pass finds neither, and the tick after each change lets the new state's posted
        // work run before the next check.
        while (true) {
            IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
            Screen done = null;
            for (Screen screen : stack) {
                // Takes the first finishing screen from the top. The last remaining screen is
                // never closed, so a finishing bottom screen stays on the stack.
                if (done == null && screen.controller.get().isFinishing() && stack.size() > 1) {
                    done = screen;
                }
            }
            // An intent without a component names no class in this app, so it is treated as a call
            // to another app.
            if (started != null && started.intent.getComponent() == null) {
                otherApp(started);
            } else if (started != null) {
                Screen covered = stack.peek();
                // Follows the device order: the covered screen pauses, the new screen is pushed,
                // and then the covered screen stops.
                covered.controller.pause();
                stack.push(new Screen(AppHost.controller(started.intent), started.requestCode));
                covered.controller.stop();
            } else if (done != null) {
                close(done);
            } else {
                return;
            }
            tick();
        }
    }

    /** Ends a finished activity; the one under it gets its result and, when it shows again, resumes. */
    private void close(Screen done) {
        // Only a top screen changes what is visible. A finishing screen under the top is just
        // removed, destroyed and, if it owes one, its result is delivered.
        boolean wasTop = done == stack.peek();
        Screen below = null;
        // The deque iterates from the top, so the element after done is the screen beneath it, and
        // below stays null when done was at the bottom.
        for (Iterator<Screen> screens = stack.iterator(); screens.hasNext(); ) {
            if (screens.next() == done) {
                screens.remove();
                below = screens.hasNext() ? screens.next() : null;
                break;
            }
        }
        if (wasTop) {
            done.controller.pause();
            // If wasTop is true there is always a screen below, because settle closes a screen
            // only while two or more remain.
            below.controller.restart();
        }
        // The result is delivered before resume, matching Android, which calls onActivityResult
        // before onResume.
        if (below != null && done.requestCode >= 0) {
            Activity finished = done.controller.get();
            shadowOf(below.controller.get()).receiveResult(new Intent().setClass(finished, finished.getClass()),
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        if (wasTop) {
            below.controller.resume();
            done.controller.stop();
        }
        // Every closed screen is destroyed last, after the screen it uncovered has resumed and it
        // has stopped.
        done.controller.destroy();
    }

    /** Another app (dialer, SMS, browser, camera, gallery) was asked: prints what it was asked. */
    private void otherApp(IntentForResult started) {
        Intent intent = started.intent;
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        System.out.println("-> another app: " + intent.getAction() + " " + intent.getData() + extras);
        // Only camera and gallery requests that expect a result wait for photo. Other calls, such
        // as to a dialer, are printed and then dropped.
        if (started.requestCode >= 0 && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                || Intent.ACTION_PICK.equals(intent.getAction()))) {
            photoRequest = started;
            photoAsker = top();
            System.out.println("   it waits for: photo");
        }
    }

    /** The camera or the gallery answers the waiting request with a small image, as that app would. */
    private void photo() throws IOException {
        // Needs a request saved earlier by otherApp. The camera writes to the file the app named
        // in EXTRA_OUTPUT and answers with no data. The gallery writes a new temp file and answers
        // with that file's Uri.
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(photoRequest.intent.getAction());
        File file = camera ? new File(((Uri) photoRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : File.createTempFile("gallery", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap compressed to JPEG at quality 90, so the file holds a real image
            // that decodes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photoAsker).receiveResult(photoRequest.intent, Activity.RESULT_OK,
                camera ? null : new Intent().setData(Uri.fromFile(file)));
        // Cleared, so a second photo needs a new request.
        photoRequest = null;
    }

    /** The showing dialogs of the top activity (or of no activity), newest first. */
    private List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context can be a wrapper around the activity, so wrappers are peeled off
            // until an Activity or a plain context is reached.
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Dialogs owned by activities lower in the stack are left out, so only the top
            // screen's dialogs are found and printed.
            if (dialog.isShowing() && (owner == top() || !(owner instanceof Activity))) {
                // Inserting at the front reverses the order that getShownDialogs returns.
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    /** What shows, in the order the finger finds it: the dialogs, newest first, then the activity. */
    private List<View> showing() {
        List<View> views = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            // Dialog views come first, so find and inRow pick a dialog's view over one with the
            // same name on the activity behind it.
            collect(dialog.getWindow().getDecorView(), views);
        }
        collect(top().getWindow().getDecorView(), views);
        return views;
    }

    /** Adds the view and what shows of it: of a ViewPager's pages only the current one. */
    private static void collect(View view, List<View> views) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Each page sits one pager width to the right of the one before, so left divided
                // by width is its index: with width 720, a child at 1440 is page 2. Before layout
                // the width is 0 and every page is kept.
                if (!(group instanceof ViewPager) || group.getWidth() == 0 || Math.round(
                        (float) child.getLeft() / group.getWidth()) == ((ViewPager) group).getCurrentItem()) {
                    collect(child, views);
                }
            }
        }
    }

    private static String nameOf(View view) {
        // Views whose id is not above 0x00ffffff get no name and can only be found by their text.
        return view.getId() > 0x00ffffff ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    /** The showing view with this id, or with no id and this text. */
    private View find(String name) {
        for (View view : showing()) {
            // Returns the first match in showing order. A view that has a name is never matched by
            // its text, even when the text equals name.
            if (name.equals(nameOf(view)) || nameOf(view) == null && view instanceof TextView
                    && name.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing showing is called " + name);
    }

    /** The clickable view with this id inside row N of a showing list. */
    private View inRow(String name, int position) {
        for (View view : showing()) {
            // Tries every showing list in turn, so the row number applies to whichever list has a
            // clickable view of that name in that row.
            if (view instanceof AdapterView) {
                View row = row((AdapterView<?>) view, position);
                // row returns null when the position is outside the list, and collectFrom then
                // yields nothing.
                for (View inside : collectFrom(row)) {
                    if (name.equals(nameOf(inside)) && inside.isClickable()) {
                        return inside;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no list shows " + name + " in row " + position);
    }

    private static List<View> collectFrom(View root) {
        List<View> views = new ArrayList<>();
        if (root != null) {
            collect(root, views);
        }
        return views;
    }

    /** The list that is the view or shows inside it (a pull-to-refresh list holds one). */
    private static AdapterView<?> listIn(View view) {
        for (View inside : collectFrom(view)) {
            if (inside instanceof AdapterView) {
                return (AdapterView<?>) inside;
            }
        }
        throw new IllegalArgumentException("no list in " + nameOf(view));
    }

    /** Row N of the list as laid out (the list counts its header rows), scrolled to when off screen. */
    private static View row(AdapterView<?> list, int position) {
        // After setSelection the list needs a layout pass, and the 100 ms idle lets it run before
        // the child is read.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only visible rows are children: with first visible position 3, position 5 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void show() {
        System.out.println("== " + top().getClass().getSimpleName());
        // The activity prints first and its dialogs follow from oldest to newest, so the newest
        // dialog is printed last.
        for (View view : collectFrom(top().getWindow().getDecorView())) {
            print(view);
        }
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            System.out.println("== dialog" + (i == 0 ? " (newest)" : ""));
            for (View view : collectFrom(dialogs.get(i).getWindow().getDecorView())) {
                print(view);
            }
        }
        System.out.println("toast: " + AppHost.toast());
        for (Map.Entry<String, String> code : server.sentCodes().entrySet()) {
            // put returns the code last printed for that phone, so only new or changed codes
            // print. A phone's first code compares against null and prints, and the same code
            // again is skipped.
            if (!code.getValue().equals(shownCodes.put(code.getKey(), code.getValue()))) {
                System.out.println(code.getKey() + ": " + code.getValue());
            }
        }
    }

    private static void print(View view) {
        // A row's own view is printed after a line giving its position, taken from
        // getPositionForView.
        if (view.getParent() instanceof AdapterView) {
            System.out.println("  row " + ((AdapterView<?>) view.getParent()).getPositionForView(view) + ":");
        }
        String name = nameOf(view);
        // Text views and web views always print. Other views print only when they have a name and
        // are clickable or are a scroll view, pager or pull frame, so plain layout containers stay
        // out.
        if (view instanceof TextView || view instanceof WebView || name != null && (view.isClickable()
                || view instanceof ScrollView || view instanceof ViewPager || view instanceof PullToRefreshBase)) {
            String text = view instanceof TextView ? ((TextView) view).getText().toString()
                    : view instanceof WebView ? page(((WebView) view).getUrl()) : "";
            System.out.println("  " + (name == null ? "-" : name) + " [" + text + "]"
                    + (view instanceof EditText ? " (input)" : ""));
        }
    }

    /** What a WebView shows of the page it loaded: its URL and its text with the head and tags dropped. */
    private static String page(String url) {
        if (url == null) {
            return "";
        }
        try (Scanner html = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // page. (?s) lets the greedy .* cross lines, removing everything from the first <head
            // to the last </head>. Tags become spaces and runs of whitespace collapse to one.
            return url + " " + html.useDelimiter("\\A").next()
                    .replaceAll("(?s)<head.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (IOException e) {
            // A failed fetch prints in place of the text instead of ending the session.
            return url + " " + e;
        }
    }
}
