/*
 * Robolectric tests of the main screen after login and of orders the backend pushes while the app
 * polls. Each test starts a fresh BackendServer and logs in through AppHost, which binds an
 * OrderService for MainActivity; teardown stops that service's polling before stopping the server,
 * so no thread keeps calling a backend that is gone. Tests watch polling through the live
 * PollingThread instances, wait for each new TimeDialog through ShadowDialog, press its buttons or
 * return a time wheel result, and then read the order's status on the server.
 */
package cn.raltator.lianbao.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.view.TimeDialog;
import cn.raltator.lianbao.gongdan.controler.activity.ServiceTimeWheelActivity;
import cn.raltator.lianbao.huiyuan.view.WheelView;
import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * The same phone both logs in and receives pushed orders, so every push targets the logged-in
     * account.
     */
    private static final String USER = "13800000001";

    private BackendServer server;

    @Before
    public void setUp() {
        // A new server per test, so orders pushed in one test never reach another.
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        // Polling stops before the server does, so no poll runs against a stopped backend.
        AppHost.stopPolling();
        server.stop();
    }

    /** Whether some OrderService still polls MyOrder/eject. */
    private static boolean polling() {
        // Scans every live thread in the JVM, not only AppHost's services; a thread that has ended
        // no longer appears, and one still alive with running false does not count.
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t instanceof PollingThread && ((PollingThread) t).running);
    }

    /** Waits for a pushed-order dialog other than {@code before} and returns it. */
    private static TimeDialog awaitDialog(Dialog before) {
        // The latest dialog must be a TimeDialog, differ from before (null accepts any) and be
        // showing; a dismissed dialog stays the latest until another shows, hence the identity
        // check.
        AppHost.idleUntil("pushed-order dialog", () -> ShadowDialog.getLatestDialog() instanceof TimeDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (TimeDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Reads a TextView's text inside the dialog as a String.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** J14: checking a tab shows only its fragment; Back moves the task back and keeps the screen. */
    @Test
    public void tabsShowTheirFragmentAndBackKeepsMain() {
        MainActivity main = AppHost.login(USER, "123456");
        // The list is read once and indexed 0 to 3; shown[i] is the only fragment index that tab i
        // may show, e.g. the first tab shows fragment 1.
        List<Fragment> fragments = main.getFragmentManager().getFragments();
        int[] tabs = {R.id.radioButton_jiedan, R.id.radioButton_message, R.id.radioButton_huiyuan,
                R.id.radioButton_gongdan};
        int[] shown = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The click's handlers may post work, so the looper runs it before visibility is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            for (int f = 0; f < 4; f++) {
                // isShown also needs every ancestor visible, so it holds only for the fragment on
                // screen.
                assertEquals("tab " + i + " fragment " + f, f == shown[i], fragments.get(f).getView().isShown());
            }
        }
        // Fragment 1 is the one the first tab shows.
        assertEquals("接单区", ((TextView) fragments.get(1).getView().findViewById(R.id.titleText)).getText());
        // Only ACTION_DOWN is sent; the screen must move its task back instead of finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    /** J14: the system recreates the screen (a configuration change); it holds four tab fragments again, one shown. */
    @Test
    public void recreatedMainHoldsFourFragments() {
        // Login leaves one MainActivity; controller builds a second one, binding another service
        // and stopping the first one's polling.
        AppHost.login(USER, "123456");
        ActivityController<MainActivity> main = AppHost.controller(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // recreate() destroys the activity and builds a new instance from its saved state; get()
        // then returns the new one.
        main.recreate();
        List<Fragment> fragments = main.get().getFragmentManager().getFragments();
        // Exactly four: fragments restored from saved state must not sit beside newly added ones,
        // and only one of them is visible.
        assertEquals(4, fragments.size());
        assertEquals(1, fragments.stream().filter(f -> f.getView().isShown()).count());
    }

    /** J15: an order pushed to the user opens the dialog with its numbers, and polling stops. */
    @Test
    public void pushedOrderOpensDialogAndStopsPolling() {
        MainActivity main = AppHost.login(USER, "123456");
        // Polling has begun once login opened the main screen.
        assertTrue(polling());
        // pushOrder returns the new order's number, used to check the dialog's text.
        String order = server.pushOrder(USER);
        TimeDialog dialog = awaitDialog(null);
        assertEquals("订单号：" + order, text(dialog, R.id.tv_order_number));
        // Both phone numbers come from the stub server's order data.
        assertEquals("用户电话：13900000009", text(dialog, R.id.tv_user_phone));
        assertEquals("客服电话：4008001234", text(dialog, R.id.tv_service_phone));
        // The poll that delivered the order ends the polling thread.
        assertFalse(polling());
    }

    /** J16: confirm sends eject_cancel (the offer is hidden, the order stays to book), closes, polls again. */
    @Test
    public void confirmHidesOfferAndPollsAgain() {
        // Pushed before login, so the first poll after login already finds the order.
        String order = server.pushOrder(USER);
        AppHost.login(USER, "123456");
        TimeDialog dialog = awaitDialog(null);
        dialog.findViewById(R.id.tv_time_confirm).performClick();
        // The click closes the dialog at once, before any reply comes back.
        assertFalse(dialog.isShowing());
        assertTrue(polling());
        // The server drops the pushed mark only when eject_cancel reaches it over HTTP, so this
        // waits.
        AppHost.idleUntil("offer hidden", () -> server.user(USER).get("pushed") == null);
        // Hiding the offer leaves the order waiting to be booked.
        assertEquals("待预约", server.orderStatus(order));
    }

    /** J16: 取消 and × only close the dialog; polling resumes and offers the order again. */
    @Test
    public void cancelAndCloseOnlyCloseTheDialog() {
        String order = server.pushOrder(USER);
        AppHost.login(USER, "123456");
        TimeDialog dialog = awaitDialog(null);
        // Each button is tried on the dialog that is showing; the next round uses the one offered
        // again.
        for (int button : new int[]{R.id.tv_time_cancel, R.id.tv_time_close}) {
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // A new instance proves polling resumed and found the still-pushed order.
            TimeDialog again = awaitDialog(dialog);
            assertNotSame(dialog, again);
            assertEquals("订单号：" + order, text(again, R.id.tv_order_number));
            dialog = again;
        }
        assertEquals("待预约", server.orderStatus(order));
    }

    /** Scrolls a wheel by {@code rows} rows and lets it snap, as a finger would. */
    private static void scroll(WheelView wheel, int rows) {
        // Offset is rows times the first row's height; one row of 40 px rows scrolls to y = 40.
        wheel.scrollTo(0, rows * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        // An ACTION_UP ends the gesture so the wheel snaps; 200 ms of looper time lets the snap
        // finish.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static String row(WheelView wheel, int index) {
        // Reads the text of the index-th row view inside the wheel's inner container.
        return ((TextView) ((ViewGroup) wheel.getChildAt(0)).getChildAt(index)).getText().toString();
    }

    /** J17: the dialog's time area opens the wheel; the second day's first slot books the order. */
    @Test
    public void pickedTimeBooksPushedOrder() {
        String order = server.pushOrder(USER);
        MainActivity main = AppHost.login(USER, "123456");
        TimeDialog dialog = awaitDialog(null);
        dialog.findViewById(R.id.ll_service_time).performClick();
        // The time area starts the wheel for a result rather than as a plain activity.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ServiceTimeWheelActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(100, request.requestCode);
        Activity wheel = AppHost.start(request.intent);
        WheelView days = wheel.findViewById(R.id.wheelView_data);
        WheelView slots = wheel.findViewById(R.id.wheelView_time);
        // An empty row 1 means the time options have not loaded yet.
        AppHost.idleUntil("time options", () -> !row(slots, 1).isEmpty());
        scroll(slots, 1);
        scroll(days, 1);
        wheel.findViewById(R.id.btn_finish).performClick();
        Intent result = shadowOf(wheel).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(wheel).getResultCode());
        // The result joins the date row and the slot row with a full-width colon.
        assertEquals(row(days, 2) + "：" + row(slots, 1), result.getStringExtra("time"));
        // Delivers the wheel's result to MainActivity as the system would, which sends the
        // booking.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppHost.awaitToast("预约成功");
        assertFalse(dialog.isShowing());
        // Only after the booking succeeds does the order move on from 待预约.
        assertEquals("待服务", server.orderStatus(order));
    }

    /** J17: a time the centre does not offer is refused with its mark; the order stays unbooked. */
    @Test
    public void refusedBookingShowsMark() {
        String order = server.pushOrder(USER);
        MainActivity main = AppHost.login(USER, "123456");
        awaitDialog(null).findViewById(R.id.ll_service_time).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // A time without a slot part; the server refuses it, and the toast shows the refusal.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("time", "明天"));
        AppHost.awaitToast("请选择上门时间");
        assertEquals("待预约", server.orderStatus(order));
    }
}
