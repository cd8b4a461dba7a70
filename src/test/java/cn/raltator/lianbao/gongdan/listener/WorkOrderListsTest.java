/*
 * Robolectric tests for the work-order tab after login: setUp starts the stub backend, logs in,
 * finds the MyOrderFragment and waits until all seven pull-to-refresh lists hold data. The helpers
 * work in tab order, so index i in TABS, lists() and the view pager page always mean the same tab.
 * openFirstRow chains the common steps: click a tab, check its rows, pull it down, confirm only
 * that list reloaded, then click the first row and return the started Intent. tearDown stops
 * AppHost polling first, then the stub server.
 */
package cn.raltator.lianbao.gongdan.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.gongdan.controler.activity.GongdanDetailActivity;
import cn.raltator.lianbao.gongdan.controler.activity.YuYueDetailActivity;
import cn.raltator.lianbao.gongdan.order.AppointmentManager;
import cn.raltator.lianbao.gongdan.order.ComplaintListModel;
import cn.raltator.lianbao.gongdan.order.FinishedOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingDeliveryOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingPaymentOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingReceiveOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingServiceOrderModel;
import cn.raltator.lianbao.receiving.data.OrderListModel;
import stubserver.BackendServer;

/** The work-order tab after login: its seven sub-tabs and lists (J20–J29). */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderListsTest {

    /**
     * Same order as lists(); clicking TABS[i] is expected to show view pager page i (jijianText,
     * index 3, gives page 3).
     */
    private static final int[] TABS = {R.id.serviceText, R.id.yuyueText, R.id.fanjianText, R.id.jijianText,
            R.id.shoukuanText, R.id.complaintText, R.id.finishText};

    private BackendServer server;
    private MainActivity main;
    /**
     * Set by the scan in setUp; it stays null if no MyOrderFragment is attached, and then lists()
     * throws.
     */
    private MyOrderFragment fragment;

    @Before
    public void setUp() {
        server = BackendServer.start();
        main = AppHost.login("13800000001", "123456");
        // Each match overwrites the field, so the last MyOrderFragment found wins.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment) {
                fragment = (MyOrderFragment) f;
            }
        }
        // A list's count includes its header row, so more than two items means at least two data
        // rows; every stub list has two or more.
        AppHost.idleUntil("seven lists",
                () -> Arrays.stream(lists()).allMatch(l -> l != null && list(l).getCount() > 2));
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /**
     * Built fresh on each call from the fragment's fields, so it still works if the fragment
     * replaces a list view.
     */
    private PullToRefreshListView[] lists() {
        MyOrderFragment f = fragment;
        return new PullToRefreshListView[] {f.serviceList, f.yuyueList, f.fanjianList, f.jijianList,
                f.shoukuanList, f.complaintList, f.finishList};
    }

    /**
     * The PullToRefreshListView wraps an inner ListView that carries android.R.id.list; counts,
     * children and clicks all go through that inner list.
     */
    private static ListView list(PullToRefreshListView view) {
        return view.findViewById(android.R.id.list);
    }

    /**
     * A header is added to each list, so the adapter is a HeaderViewListAdapter; the unwrapped
     * adapter's identity is what shows a reload happened, and it is null before the first load.
     */
    private ListAdapter adapter(int tab) {
        ListAdapter a = list(lists()[tab]).getAdapter();
        return a == null ? null : ((HeaderViewListAdapter) a).getWrappedAdapter();
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Pulls the list down from its top, as a finger would. */
    private static void pull(PullToRefreshListView view) {
        // Every event uses t as both down time and event time, so the gesture is dispatched all at
        // once.
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position with x fixed at 100: down at y 100, moves to 200
        // and 300, and up at 300, a 200-pixel pull from the top.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] m : moves) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
    }

    /** The header row's text, shown while the list refreshes. */
    private static View refreshing(PullToRefreshListView view) {
        // Child 0 of the ListView is the header container, and its first child is the refresh
        // header; isShown() on it tells whether a refresh is still running.
        return ((ViewGroup) list(view).getChildAt(0)).getChildAt(0);
    }

    /**
     * Shows the tab's list, checks its row count and the text of row 1, pulls it down (only this list
     * reloads), clicks row 1 and returns the Intent the click started.
     */
    private Intent openFirstRow(int tab, int rows, int textId, String firstText, Class<?> screen) {
        main.findViewById(TABS[tab]).performClick();
        // Running the main looper lets the page switch and layout finish before children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = list(lists()[tab]);
        // The header sits at position 0, so tab 0 with 3 data rows expects a count of 4.
        assertEquals(rows + 1, list.getCount());
        assertEquals(firstText, text(list.getChildAt(1), textId));
        // Snapshot of every tab's adapter, taken so the next steps can tell which lists were
        // rebuilt.
        ListAdapter[] before = new ListAdapter[7];
        for (int i = 0; i < 7; i++) {
            before[i] = adapter(i);
        }
        pull(lists()[tab]);
        // A reload installs a new adapter object, so an identity change on the pulled tab marks
        // the reload as done.
        AppHost.idleUntil("reload", () -> adapter(tab) != before[tab]);
        for (int i = 0; i < 7; i++) {
            if (i != tab) {
                // The other six tabs must keep the same adapter instance, which proves the pull
                // reloaded only its own list.
                assertSame(before[i], adapter(i));
            }
        }
        // Lays out the new adapter's rows before the click; the local list still points to the
        // same ListView.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 and id 1 select the first data row, just past the header.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // If the click started nothing, intent is null and this line throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** J20: a tab click turns the page and colours only that tab; a swipe slides the cursor. */
    @Test
    public void tabsTurnPagesAndSwipeSlidesCursor() {
        assertEquals(main.getColor(R.color.generalRed), ((TextView) main.findViewById(R.id.serviceText)).getCurrentTextColor());
        main.findViewById(R.id.jijianText).performClick();
        // Page 3 matches TABS index 3.
        assertEquals(3, fragment.viewPager.getCurrentItem());
        int red = main.getColor(R.color.generalRed);
        assertEquals(red, ((TextView) main.findViewById(R.id.jijianText)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.black), ((TextView) main.findViewById(R.id.serviceText)).getCurrentTextColor());
        // Setting the page directly stands in for a swipe; the tab colour and cursor then follow
        // the page change.
        fragment.viewPager.setCurrentItem(5);
        assertEquals(red, ((TextView) main.findViewById(R.id.complaintText)).getCurrentTextColor());
        Animation slide = fragment.cursorView.getAnimation();
        Transformation end = new Transformation();
        // The animation is initialised with zero sizes; the first getTransformation at 1000 ms
        // sets its start time.
        slide.initialize(0, 0, 0, 0);
        slide.getTransformation(1000, end);
        // Sampled 1000 ms after the start, this is read as the end position; the check holds only
        // if the slide finishes within that second.
        slide.getTransformation(2000, end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        assertTrue(fragment.tabWidth > 0);
        // Page 5 puts the cursor five tab widths across; a tab width of 144 would give an x
        // translation of 720.
        assertEquals(5f * fragment.tabWidth, values[Matrix.MTRANS_X], 0.1f);
    }

    /** J21: every list is loaded on resume; the appointment countdowns redraw each second. */
    @Test
    public void listsLoadOnResumeAndCountdownsRedraw() throws InterruptedException {
        // Data rows per tab from the stub, in TABS order; the header adds one to each count.
        int[] rows = {3, 2, 2, 2, 2, 2, 2};
        for (int i = 0; i < 7; i++) {
            assertEquals(rows[i] + 1, list(lists()[i]).getCount());
        }
        View row = list(fragment.yuyueList).getChildAt(1);
        String before = text(row, R.id.timeText);
        assertTrue(before, before.matches("22时\\d+分\\d+秒后丢失"));
        // The countdown works from wall-clock time, so a real 1.1 s sleep is needed for the
        // remaining seconds to change; idleFor then runs the one-second redraw.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, text(list(fragment.yuyueList).getChildAt(1), R.id.timeText));
    }

    /** J22: 服务工单 (status 8) rows open the order detail. */
    @Test
    public void serviceOrdersOpenDetail() {
        Intent intent = openFirstRow(0, 3, R.id.gongdanNumberText, "工单编号: LB0801", GongdanDetailActivity.class);
        assertEquals("LB0801", intent.getStringExtra("orderNumber"));
        assertEquals("待服务", text(list(fragment.serviceList).getChildAt(1), R.id.tv_status));
        assertEquals("2台", text(list(fragment.serviceList).getChildAt(1), R.id.tv_count));
    }

    /** J23: 预约工单 (status 9) rows open the appointment detail with the order's number. */
    @Test
    public void appointmentOrdersOpenAppointmentDetail() {
        // Appointment rows show the goods name rather than the order number, but the Intent still
        // carries the number.
        Intent intent = openFirstRow(1, 2, R.id.goodsNameText, "柜机空调", YuYueDetailActivity.class);
        assertEquals("LB0901", intent.getStringExtra("orderNumber"));
        assertEquals("广东省深圳市南山区桃园路3号", text(list(fragment.yuyueList).getChildAt(1), R.id.tv_content));
    }

    /** J24: 返件工单 (status 11) rows open the order detail. */
    @Test
    public void returnOrdersOpenDetail() {
        Intent intent = openFirstRow(2, 2, R.id.gongdanNumberText, "工单编号: LB1101", GongdanDetailActivity.class);
        assertEquals("LB1101", intent.getStringExtra("orderNumber"));
        assertFalse(intent.hasExtra("flag"));
    }

    /** J25: 寄件工单 (status 12) rows open the detail with flag. */
    @Test
    public void sendOrdersOpenDetailWithFlag() {
        Intent intent = openFirstRow(3, 2, R.id.gongdanNumberText, "工单编号: LB1201", GongdanDetailActivity.class);
        assertEquals("LB1201", intent.getStringExtra("orderNumber"));
        assertTrue(intent.getBooleanExtra("flag", false));
    }

    /** J26: 收款工单 (status 13) rows open the order detail. */
    @Test
    public void collectOrdersOpenDetail() {
        Intent intent = openFirstRow(4, 2, R.id.gongdanNumberText, "工单编号: LB1301", GongdanDetailActivity.class);
        assertEquals("LB1301", intent.getStringExtra("orderNumber"));
        assertEquals("待收款", text(list(fragment.shoukuanList).getChildAt(1), R.id.tv_status));
    }

    /** J27: 投诉工单 rows open the detail as a complaint. */
    @Test
    public void complaintOrdersOpenDetailAsComplaint() {
        // The complaint tab's first row uses the same order number as the collect tab's first row.
        Intent intent = openFirstRow(5, 2, R.id.gongdanNumberText, "工单编号: LB1301", GongdanDetailActivity.class);
        assertEquals("LB1301", intent.getStringExtra("orderNumber"));
        assertTrue(intent.getBooleanExtra("isComplaint", false));
    }

    /** J28: 已结束 (status 7) rows open the detail with flag and isFinishOrder. */
    @Test
    public void finishedOrdersOpenDetailAsFinished() {
        Intent intent = openFirstRow(6, 2, R.id.gongdanNumberText, "工单编号: LB0701", GongdanDetailActivity.class);
        assertEquals("LB0701", intent.getStringExtra("orderNumber"));
        assertTrue(intent.getBooleanExtra("flag", false));
        assertTrue(intent.getBooleanExtra("isFinishOrder", false));
    }

    /** J28: a reload that cannot reach the server toasts 网络异常 and ends the pull. */
    @Test
    public void failedReloadToastsAndEndsRefresh() {
        main.findViewById(R.id.finishText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the server stopped before the pull, the reload can only fail.
        server.stop();
        pull(fragment.finishList);
        // Checked straight after the pull, before the looper delivers the failure, so the header
        // is still showing.
        assertTrue(refreshing(fragment.finishList).isShown());
        AppHost.awaitToast("网络异常");
        assertFalse(refreshing(fragment.finishList).isShown());
    }

    /** J21: an appointment that ends in more than a day counts its whole days as hours. */
    @Test
    public void countdownPastADayCountsAllHours() throws Exception {
        // The finish time is 49 hours ahead, formatted in the default time zone; a countdown that
        // kept only the hours left over after whole days would read 1 or 0 hours, which the
        // pattern rejects.
        String finish = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + 49 * 3600 * 1000L));
        // For the length of the try block the backend answers with this single-row reply; the row
        // stays on screen after it closes.
        try (AutoCloseable backend = AppHost.answering("{\"code\":\"200\",\"data\":[{\"order_number\":\"LB0999\","
                + "\"finish_time\":\"" + finish + "\"}]}")) {
            main.findViewById(R.id.yuyueText).performClick();
            pull(fragment.yuyueList);
            // A count of 2 is the header plus the one returned row.
            AppHost.idleUntil("one row", () -> list(fragment.yuyueList).getCount() == 2);
        }
        String left = text(list(fragment.yuyueList).getChildAt(1), R.id.timeText);
        assertTrue(left, left.matches("4[6-9]时\\d+分\\d+秒后丢失"));
    }

    /** J21: replies that come after the system has destroyed the screen are dropped. */
    @Test
    public void repliesAfterTheScreenIsGoneAreDropped() throws Exception {
        // Destroys a MainActivity through the controller before any load is started, so the
        // replies arrive with no screen to show them.
        AppHost.controller(new Intent(main, MainActivity.class)).pause().stop().destroy();
        try (AutoCloseable backend = AppHost.answering("{\"code\":\"200\",\"data\":[{\"order_number\":\"LB0999\"}]}")) {
            PendingServiceOrderModel.getInstance().loadOrders("8");
            AppointmentManager.getInstance().loadOrders("9");
            PendingReceiveOrderModel.getInstance().loadOrders("11");
            PendingDeliveryOrderModel.getInstance().loadOrders("12");
            PendingPaymentOrderModel.getInstance().loadOrders("13");
            ComplaintListModel.getInstance().requestComplaint();
            FinishedOrderModel.getInstance().loadOrders("7");
            OrderListModel.getInstance().loadOrders();
            // Passes once every singleton model holds the one returned row and no exception
            // escapes while the replies are delivered.
            AppHost.idleUntil("eight replies", () -> PendingServiceOrderModel.getInstance().getCount() == 1
                    && AppointmentManager.getInstance().getCount() == 1 && PendingReceiveOrderModel.getInstance().getCount() == 1
                    && PendingDeliveryOrderModel.getInstance().getCount() == 1 && PendingPaymentOrderModel.getInstance().getCount() == 1
                    && ComplaintListModel.getInstance().getCount() == 1 && FinishedOrderModel.getInstance().getCount() == 1
                    && OrderListModel.getInstance().getCount() == 1);
        }
    }

    /** J29: an appointment row's call asks with the customer's number; cancel closes, confirm dials. */
    @Test
    public void appointmentRowCallsCustomer() {
        main.findViewById(R.id.yuyueText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 is the second appointment row; its customer number is the one checked below.
        View call = list(fragment.yuyueList).getChildAt(2).findViewById(R.id.tv_call);
        call.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打客户电话：13900000012", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_message));
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        call.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The app uses ACTION_DIAL, which opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
    }
}
