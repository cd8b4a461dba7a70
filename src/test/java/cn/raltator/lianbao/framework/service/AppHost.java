/*
 * Drives the app under Robolectric the way the device and the system would: it builds activities
 * from intents, registers a freshly created OrderService binder before any MainActivity is set up,
 * serves fixed JSON from a local HTTP server, and idles the main looper until results from
 * background threads appear. Every way of starting a screen (launch, start, next, login) goes
 * through controller, which is why a MainActivity always finds its service already bound. The
 * static services list is shared across tests: bindOrderService adds to it and stopPolling drains
 * it, so a test's teardown should call stopPolling before the next test binds again.
 */
package cn.raltator.lianbao.framework.service;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.soloader.SoLoader;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;

/**
 * The device's part around the app under Robolectric, shared by the tests and the start: starting
 * activities as the system would, binding OrderService, and waiting for replies that arrive on
 * OkHttp threads.
 */
public final class AppHost {

    /**
     * Every OrderService built by bindOrderService, kept so stopPolling can end their threads.
     * Being static, it outlives a single test until stopPolling clears it.
     */
    private static final List<OrderService> services = new ArrayList<>();

    private AppHost() {
    }

    /** Idles the main looper until the condition holds; fails after twenty seconds (a loaded machine is slow). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, because the awaited replies come from
        // real threads that need real time to run.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs every task already posted to the main looper, including callbacks that
            // background threads posted since the last pass, before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked only after one idle and one test, so a condition that already
            // holds returns at once.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Each pass sleeps 20 ms of real time so other threads can make progress, giving
                // roughly a thousand passes before the 20000 ms deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Points the app at a backend that answers every request with this JSON, as a real one may, until
     * the returned handle is closed; then the app is pointed back where it was.
     */
    public static AutoCloseable answering(String json) throws IOException {
        // Kept so that the returned closer can put the previous value back.
        String before = System.getProperty("lianbao.baseUrl");
        // Port 0 lets the OS pick any free loopback port, and backlog 0 takes the system default;
        // the chosen port is read back after start.
        HttpServer backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at the root matches every path, so every request, whatever its path or
        // method, gets the same status 200 and body.
        backend.createContext("/", exchange -> {
            // The length is the UTF-8 byte count, not the character count: a JSON with Chinese
            // text has more bytes than chars, and sendResponseHeaders needs the exact byte length.
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        backend.start();
        System.setProperty("lianbao.baseUrl", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        return () -> {
            // Delay 0 stops the server without waiting for exchanges in progress; the property is
            // restored only after the server is down.
            backend.stop(0);
            System.setProperty("lianbao.baseUrl", before);
        };
    }

    /** Text of the latest toast shown through ToastUtil, or null. */
    public static String toast() {
        // Only the latest toast is looked at, so an earlier toast with the wanted text stops
        // counting once another toast shows.
        Toast toast = ShadowToast.getLatestToast();
        // Text is read only from the toast_message view of a custom toast layout; a toast without
        // a view gives null.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** Waits until a toast with exactly this text shows. */
    public static void awaitToast(String text) {
        // Exact match on the latest toast's text, polled through idleUntil, so it fails after
        // twenty seconds.
        idleUntil("toast " + text, () -> text.equals(toast()));
    }

    /** The launcher activity, started from the manifest's MAIN/LAUNCHER intent, with its controller. */
    public static ActivityController<Activity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER intent from the manifest; null means no activity declares it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        return controller(intent);
    }

    /** Starts the activity the intent names: created, started, resumed and visible. */
    public static <T extends Activity> T start(Intent intent) {
        // The explicit type argument lets the caller's target type pick T; an activity of another
        // class fails with a ClassCastException at the caller's assignment.
        return AppHost.<T>controller(intent).get();
    }

    /** As {@link #start}, with the controller that runs the rest of the activity's lifecycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(Intent intent) {
        // Called on every start, before any activity code runs, so that whatever the activity
        // loads through SoLoader meets its test mode.
        SoLoader.setInTestMode();
        try {
            // The class comes from the intent's explicit component, so the intent must name one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Only MainActivity gets a new service, and it is registered before setup() because
            // the activity's bindService happens during that setup.
            if (type == MainActivity.class) {
                bindOrderService();
            }
            // setup() runs create, start, postCreate and resume and makes the activity's window
            // visible.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    public static <T extends Activity> T next(Activity from) {
        // Consumes the started intent held by the activity's shadow; none fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(intent);
    }

    /** Presses the row, shown in the list, for as long as a long press takes, then lifts the finger. */
    public static void longPress(AdapterView<?> list, View row) {
        // Centre of the row in the list's own coordinates, since left and top are relative to the
        // parent; a row at top 100 with height 60 gives y = 130.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Down and up share this down time, so they read as one gesture.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper clock past the long-press timeout plus a 200 ms margin, so the
        // posted long-press check fires while the finger is still down; a 500 ms timeout gives 700
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the lifted finger posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the EditText with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen and returns the MainActivity that opens. */
    public static MainActivity login(String phone, String password) {
        // LoginActivity is started directly, not through launch.
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(),
                cn.raltator.lianbao.login.controler.activity.LoginActivity.class));
        type(login, R.id.phoneNumberEdit, phone);
        type(login, R.id.passwordEdit, password);
        login.findViewById(R.id.loginButton).performClick();
        // The login reply arrives on another thread; the login screen finishing marks success, and
        // a refused login ends in the twenty-second timeout.
        idleUntil("login", login::isFinishing);
        // Starting the next activity goes through controller, so the MainActivity that opens gets
        // a freshly bound OrderService.
        return next(login);
    }

    /**
     * Creates OrderService as the system does for MainActivity's bindService and hands its binder
     * to the binding; polling of earlier services stops.
     */
    public static OrderService bindOrderService() {
        // Earlier services stop first, so after this call only the service made here polls.
        stopPolling();
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before its binder is taken.
        OrderService service = Robolectric.buildService(OrderService.class).create().get();
        // Robolectric hands this binder to any bindService for the OrderService component; onBind
        // gets null rather than the binding intent.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OrderService.class), service.onBind(null));
        // Recorded so stopPolling can reach its polling thread.
        services.add(service);
        return service;
    }

    /**
     * Puts the device's media scanner in place of Robolectric's media provider. An app that targets
     * SDK 22 and hands a file:// output to the camera (SelectPhotoActivity) has its file scanned on
     * the way out, and the camera gets the URI the scanner answers: here the file's own URI, so the
     * camera (a test) writes the file itself.
     */
    public static void installMediaScanner() {
        // Registers MediaScanner under MediaStore's authority, so calls made to that authority
        // reach MediaScanner.call instead of Robolectric's provider.
        Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
    }

    /** The media scanner of {@link #installMediaScanner()}: answers a scan with the file's URI. */
    public static final class MediaScanner extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle reply = new android.os.Bundle();
            reply.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return reply;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) {
            // Queries and the other operations below answer nothing: null, or zero rows.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection,
                String[] selectionArgs) {
            return 0;
        }
    }

    /** Stands for the system: turns the process's exit into an exception the caller can see. */
    public static final class ExitTrap extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // Once this class is the security manager, System.exit throws here before the JVM
            // halts, so the test keeps running and can catch ProcessExit to read the status.
            throw new ProcessExit(status);
        }

        /**
         * An empty body allows every other permission check, so installing the trap changes only
         * exit.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }
    }

    /** The app ended its process with this status. */
    public static final class ProcessExit extends SecurityException {
        ProcessExit(int status) {
            // The status ends up in the message, e.g. status 3 gives "exit 3".
            super("exit " + status);
        }
    }

    /**
     * Stops the polling threads of the services made here and waits until they end, so that no
     * reply that comes in late can start them again.
     */
    public static void stopPolling() {
        // For each thread: the flag ends its loop at the next check, the interrupt wakes it from a
        // sleep or blocking wait, and join waits until it has ended.
        for (OrderService service : services) {
            service.pollingThread.running = false;
            service.pollingThread.interrupt();
            try {
                service.pollingThread.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Cleared so later calls do not join the same threads again and the list does not grow
        // from test to test.
        services.clear();
    }
}
