/*
 * Robolectric tests that log in before each test, so every screen opened runs against a logged-in
 * user and a fresh BackendServer, and stop polling and the server after it. Screens are opened
 * through OrderScreens.open with an activity class and an order number; the intent a screen asked
 * for is taken with started, and a finished screen's result is handed back to its opener with
 * returnResult. wheel() and pickTime() chain these so a test can open the time wheel, keep or
 * scroll its choice and deliver it. Each test then checks screen texts, toasts and the stub
 * server's order status after the HTTP round trip.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.await;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.confirmDialog;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.items;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.open;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.returnResult;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.started;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.huiyuan.view.WheelView;
import stubserver.BackendServer;

/** Appointment times: the time wheel, changing a booked time, and the appointment detail (J37, J43–J48). */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * The three slots the stub server offers for each date, in wheel order.
     */
    private static final List<String> SLOTS = Arrays.asList("09:00-12:00", "14:00-17:00", "18:00-20:00");

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Login binds an OrderService whose polling teardown stops.
        AppHost.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /** The time wheel that {@code from} started with request code 100, once its dates have loaded. */
    private static ServiceTimeWheelActivity wheel(Activity from) {
        // started(from, type, 100) takes the intent from asked for with request code 100; the
        // wheel is started from it.
        ServiceTimeWheelActivity wheel = AppHost.start(started(from, ServiceTimeWheelActivity.class, 100));
        WheelView dates = wheel.findViewById(R.id.wheelView_data);
        // The stub offers three dates; the wheel is ready only once all three are shown.
        AppHost.idleUntil("dates", () -> items(dates).size() == 3);
        return wheel;
    }

    /** Scrolls the wheel down one row and lifts the finger, so it snaps and reports the row. */
    private static void scrollOneRow(WheelView wheel) {
        // One row's height scrolls exactly one row down.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        // 200 ms of looper time lets the snap and its report run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** J44: dates and slots come from MyOrder/yuyue_time; a new date resets the slots; 确定 returns date：slot. */
    @Test
    public void wheelPicksDateAndSlot() {
        YuYueDetailActivity yuyue = open(YuYueDetailActivity.class, "LB0901");
        yuyue.findViewById(R.id.tv_yuyue).performClick();
        ServiceTimeWheelActivity wheel = wheel(yuyue);
        WheelView dates = wheel.findViewById(R.id.wheelView_data);
        WheelView slots = wheel.findViewById(R.id.wheelView_time);
        List<String> days = items(dates);
        // Dates are shown as four-digit year, two-digit month and day, e.g. 2026-12-20.
        assertTrue(days.get(0).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(SLOTS, items(slots));
        // The slot moves first and the date second; because a new date resets the slots, the
        // result carries the first slot, not the second.
        scrollOneRow(slots);
        scrollOneRow(dates);
        assertEquals(SLOTS, items(slots));
        wheel.findViewById(R.id.btn_finish).performClick();
        assertTrue(wheel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wheel).getResultCode());
        assertEquals(days.get(1) + "：09:00-12:00", shadowOf(wheel).getResultIntent().getStringExtra("time"));

        // A second wheel from the same screen checks the cancel path.
        yuyue.findViewById(R.id.tv_yuyue).performClick();
        wheel = wheel(yuyue);
        wheel.findViewById(R.id.cancelButton).performClick();
        assertTrue(wheel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wheel).getResultCode());
    }

    /** J44: no dates, or a date without slots, leave the wheels empty, and 确定 does nothing. */
    @Test
    public void wheelWithoutSlotsStaysEmpty() throws Exception {
        // Two backend answers: no dates, and one date without slots; the index i is also the
        // number of dates expected.
        String[] data = {"[]", "[{\"time\":\"2026-12-20\"}]"};
        for (int i = 0; i < data.length; i++) {
            // Every request gets this JSON while the block runs; closing restores the base URL
            // before the next round.
            try (AutoCloseable backend = AppHost.answering("{\"code\":\"200\",\"data\":" + data[i] + "}")) {
                ServiceTimeWheelActivity wheel = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                        ServiceTimeWheelActivity.class));
                // The wheel counts as loaded once its latest dialog no longer shows.
                AppHost.idleUntil("slots", () -> !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(i, items(wheel.findViewById(R.id.wheelView_data)).size());
                assertTrue(items(wheel.findViewById(R.id.wheelView_time)).isEmpty());
                wheel.findViewById(R.id.btn_finish).performClick();
                // 确定 with nothing to pick leaves the wheel open.
                assertFalse(wheel.isFinishing());
            }
        }
    }

    /**
     * J37, J43: 上门时间 on the detail opens the change screen; it asks for a time, then a reason;
     * with both it saves (修改预约成功) and the detail reloads the new time, no longer changeable. A
     * second change is refused with the server's mark.
     */
    @Test
    public void changeBookedTime() {
        GongdanDetailActivity detail = open(GongdanDetailActivity.class, "LB0801");
        // An empty status means the detail has not loaded yet.
        AppHost.idleUntil("detail", () -> !text(detail, R.id.tv_status).isEmpty());
        detail.findViewById(R.id.visitTime).performClick();
        Intent request = started(detail, ChangeYuyueTimeActivity.class, 101);
        assertEquals("LB0801", request.getStringExtra("orderNumber"));
        ChangeYuyueTimeActivity change = AppHost.start(request);
        // Confirming before a time is picked is refused without leaving the screen.
        change.findViewById(R.id.tv_confirm).performClick();
        // Read without waiting, since the refusal needs no server reply.
        assertEquals("请选择上门时间", AppHost.toast());
        String time = pickTime(change);
        assertEquals(time, text(change, R.id.tv_changeTime));
        change.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择改约原因", AppHost.toast());
        CheckBox first = change.findViewById(R.id.ck_1);
        CheckBox second = change.findViewById(R.id.ck_2);
        // Checking the second box unchecks the first: the reasons act as a single choice.
        first.setChecked(true);
        second.setChecked(true);
        assertFalse(first.isChecked());
        change.findViewById(R.id.tv_confirm).performClick();
        AppHost.awaitToast("修改预约成功");
        assertTrue(change.isFinishing());
        // The result goes back before the wait, since the detail reloads on it.
        returnResult(detail, request, change);
        await(detail, R.id.visitTime, time);
        // Once changed, the visit time can no longer be pressed.
        assertFalse(detail.findViewById(R.id.visitTime).isClickable());

        // The same request intent opens a second change screen for the same order.
        change = AppHost.start(request);
        pickTime(change);
        ((CheckBox) change.findViewById(R.id.ck_4)).setChecked(true);
        change.findViewById(R.id.tv_confirm).performClick();
        AppHost.awaitToast("该工单已改约过");
        // A refused change keeps the screen open.
        assertFalse(change.isFinishing());
    }

    /** Picks the first date and slot on the wheel that {@code from} opened, hands it back, returns it. */
    private static String pickTime(Activity from) {
        from.findViewById(R.id.tv_changeTime).performClick();
        // Peeks rather than takes, so wheel() can still take the same intent through started.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        ServiceTimeWheelActivity wheel = wheel(from);
        // Nothing is scrolled, so the wheel returns its first date and first slot.
        wheel.findViewById(R.id.btn_finish).performClick();
        returnResult(from, request, wheel);
        // The chosen time is read from the wheel's own result.
        return shadowOf(wheel).getResultIntent().getStringExtra("time");
    }

    /** J45, J33: the appointment detail shows the order, with its property and price × count; 工单跟踪 opens its track. */
    @Test
    public void appointmentDetailShowsOrder() {
        YuYueDetailActivity yuyue = open(YuYueDetailActivity.class, "LB0901");
        await(yuyue, R.id.status, "待预约");
        assertEquals("柜机空调", text(yuyue, R.id.purpose));
        assertEquals("3匹 冷暖", text(yuyue, R.id.property));
        assertEquals("安装", text(yuyue, R.id.tv_order_type));
        assertEquals("1台", text(yuyue, R.id.tv_count));
        assertEquals("广东省深圳市南山区桃园路3号", text(yuyue, R.id.addressText));
        assertEquals("周先生:13900000011", text(yuyue, R.id.tv_name_phone));
        assertEquals("上门安装", text(yuyue, R.id.serviceItem));
        // Price shows with the yuan sign and two decimals.
        assertEquals("¥ 120.00", text(yuyue, R.id.moneyText));
        // Unit price, X, then the count of 1.
        assertEquals("¥ 120.00X1", text(yuyue, R.id.tv_count2));
        assertTrue(text(yuyue, R.id.jiedanTime).startsWith("接单时间：20"));
        yuyue.findViewById(R.id.gongdanTrackButton).performClick();
        // Request code -1 means a plain start, not one for a result.
        assertEquals("LB0901", started(yuyue, GongdanTrackActivity.class, -1).getStringExtra("orderNumber"));
    }

    /** J46: booking a time from the wheel: 预约成功, the order's detail opens, the order is 待服务. */
    @Test
    public void bookTimeOpensDetail() {
        YuYueDetailActivity yuyue = open(YuYueDetailActivity.class, "LB0901");
        await(yuyue, R.id.status, "待预约");
        yuyue.findViewById(R.id.tv_yuyue).performClick();
        // Peeked so wheel() can still take this intent.
        Intent request = shadowOf(yuyue).peekNextStartedActivityForResult().intent;
        ServiceTimeWheelActivity wheel = wheel(yuyue);
        wheel.findViewById(R.id.btn_finish).performClick();
        returnResult(yuyue, request, wheel);
        AppHost.awaitToast("预约成功");
        // After booking, the screen opens the order's detail and finishes itself.
        Intent next = started(yuyue, GongdanDetailActivity.class, -1);
        assertEquals("LB0901", next.getStringExtra("orderNumber"));
        assertTrue(yuyue.isFinishing());
        assertEquals("待服务", server.orderStatus("LB0901"));
    }

    /** J47: 退单 returns the order to the open pool; a started order is refused with the mark. */
    @Test
    public void refuseOrderReturnsItToPool() {
        // LB0902 is a separate order, so returning it leaves LB0901 for the other tests.
        YuYueDetailActivity yuyue = open(YuYueDetailActivity.class, "LB0902");
        await(yuyue, R.id.status, "待预约");
        yuyue.findViewById(R.id.tv_cancel_order).performClick();
        AppHost.awaitToast("退单成功");
        assertTrue(yuyue.isFinishing());
        assertEquals("待接单", server.orderStatus("LB0902"));

        // LB0803 is an order whose service has already started.
        YuYueDetailActivity started = open(YuYueDetailActivity.class, "LB0803");
        await(started, R.id.status, "服务中");
        started.findViewById(R.id.tv_cancel_order).performClick();
        AppHost.awaitToast("服务已开始，不能退单");
        // A refused return keeps the screen open.
        assertFalse(started.isFinishing());
    }

    /** J48: the appointment detail's call button asks with the number; confirm opens the dialer. */
    @Test
    public void callCustomerFromAppointment() {
        YuYueDetailActivity yuyue = open(YuYueDetailActivity.class, "LB0901");
        await(yuyue, R.id.status, "待预约");
        yuyue.findViewById(R.id.callPhoneButton).performClick();
        // The confirm dialog's message carries the customer's number.
        Dialog dialog = confirmDialog("拨打电话：13900000011");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(yuyue).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the same number as a tel: URI.
        assertEquals("tel:13900000011", dial.getDataString());
    }
}
