/*
 * Shared harness for the member-centre tests: each test runs under Robolectric with a fresh
 * BackendServer started before it and stopped after it. Helpers log in and reach the member tab,
 * click views, start or merely inspect the next screen, hand a child's result back, and fake touch
 * gestures. open launches the requested activity, while started only returns its intent.
 * returnResult should come after the child has set its result, since it copies whatever code and
 * intent the child holds at that moment.
 */
package cn.raltator.lianbao.huiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import stubserver.BackendServer;

/**
 * The member-centre tests' common part: a backend per test, the member tab reached after login,
 * and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MemberTestBase {

    /**
     * Package-private so that tests can change and read backend state directly, with
     * approveService, user and smsCode.
     */
    BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /** Logs in, switches to the member tab and waits for its header. */
    static MainActivity memberTab(String phone) {
        // Every account logs in with the same password.
        MainActivity main = AppHost.login(phone, "123456");
        main.findViewById(R.id.radioButton_huiyuan).performClick();
        // The nick name is filled only once the user data has arrived, so non-empty text marks the
        // header as loaded.
        AppHost.idleUntil("member header", () -> !text(main, R.id.tv_nick_name).isEmpty());
        return main;
    }

    /** Clicks the view and starts the screen that the click asked for. */
    static <T extends Activity> T open(Activity from, int id) {
        from.findViewById(id).performClick();
        // The type parameter lets callers assign to a specific activity class without a cast; a
        // wrong class fails at the assignment.
        return AppHost.next(from);
    }

    /** Clicks the view and returns the intent of the screen the click asked for. */
    static Intent started(Activity from, int id) {
        from.findViewById(id).performClick();
        // Nothing is launched. The result is null if the click started no activity.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Hands the result the finished child set back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        // The child's own intent is passed as the request, so the parent receives the result as
        // the answer to the request that started that child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** Drags a finger over the view from one height to another, as a pull down or up. */
    static void pull(View view, float fromY, float toY) {
        // Down, one midway move, then up, all at x = 100. For example, 300 to 100 passes through
        // 200, which is a pull upward.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Turns the wheel by this many rows and lets it settle, as a finger would. */
    static void turn(View wheel, int rows) {
        // A row's height is taken from the first child inside the wheel's first child. This needs
        // the views laid out; a height of 0 would leave the wheel unscrolled.
        int row = ((ViewGroup) ((ViewGroup) wheel).getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, rows * row);
        // The up event ends the gesture so the wheel can settle on a row, and one second of
        // main-looper time lets that settling run.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row the list's adapter shows at this position. */
    static View row(ListView list, int position) {
        // A null convertView builds a fresh row from the adapter's data, independent of what is on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
