/*
 * Drives the app's 接单区 tab under Robolectric against the backend server started before every test.
 * setUp starts the server, logs in as 13800000001, switches to the tab and waits until its list
 * shows four rows. Those rows match the four seeded orders that Backend leaves without an owner,
 * LB0001 to LB0004, in seed order. Each test acts on the rows through their take button or a
 * simulated pull-down drag. It then checks the toast, the row count, the refresh header or the
 * server's order status. Failures come from stopping the server, or from AppHost.answering, which
 * the last test opens and closes once per reply.
 */
package cn.raltator.lianbao.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import stubserver.BackendServer;

/**
 * The tall screen lets the ListView lay out its header and all four rows at once, and rows() can
 * only return children that have been laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReceivingTest {

    private BackendServer server;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        server = BackendServer.start();
        main = AppHost.login("13800000001", "123456");
        main.findViewById(R.id.radioButton_jiedan).performClick();
        // Index 1 of the fragment manager's list is taken as the tab this click just showed, and
        // its root view is what every helper below searches.
        tab = main.getFragmentManager().getFragments().get(1).getView();
        AppHost.idleUntil("open orders", () -> rows(tab).size() == 4);
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    private static ListView list(View page) {
        // listView_refresh is the PullToRefreshListView frame, and its child 0 is the ListView,
        // which the frame's constructor adds before any empty view is moved in.
        return (ListView) ((ViewGroup) page.findViewById(R.id.listView_refresh)).getChildAt(0);
    }

    /** The rows the list in {@code page} shows, header row left out. */
    private static List<View> rows(View page) {
        ListView list = list(page);
        // Runs the main looper's queued work first, so that layout and any reply already posted
        // show up in the children read below.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        // Children start at the first visible adapter position, and position 0 is the header, so
        // the loop starts at headers minus first visible. With the header laid out that is 1 - 0 =
        // 1, which skips it; with the list scrolled so that position 1 is first, it is 1 - 1 = 0.
        for (int i = list.getHeaderViewsCount() - list.getFirstVisiblePosition(); i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list in {@code page} down from its top, as a finger would. */
    private static void pullDown(View page) {
        View list = page.findViewById(R.id.listView_refresh);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100 and is released at y 300, a drag of 200 px. That passes
        // the 60 dp pull distance at any density below about 3.3.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private static View row(View page, String address) {
        for (View row : rows(page)) {
            // Rows of the open list carry addressText and rows of the other lists carry
            // tv_content, so the address is read from whichever one the row has. A null result
            // means no laid-out row shows that address, and the appointment wait depends on that.
            if (row.findViewById(R.id.addressText) != null ? text(row, R.id.addressText).equals(address)
                    : text(row, R.id.tv_content).equals(address)) {
                return row;
            }
        }
        return null;
    }

    /** J18: the 接单区 tab lists the open pool; a pull down reloads it. */
    @Test
    @Config(qualifiers = "h900dp") // rows past the screen's end: the empty header row is not laid out
    public void openOrdersListedAndPullReloads() {
        View first = rows(tab).get(0);
        assertEquals("挂机空调", text(first, R.id.brandName));
        assertEquals("1.5匹 冷暖", text(first, R.id.installDetail));
        assertEquals("广东省深圳市福田区深南大道100号", text(first, R.id.addressText));
        // Row 3 is LB0004, the only open order seeded with a count of 2.
        assertEquals("2", text(rows(tab).get(3), R.id.count));
        pullDown(tab);
        // Checked before any idle: the release starts the refresh at once, so the header shows
        // before the reload can finish.
        assertTrue(isRefreshing(tab));
        AppHost.idleUntil("reload", () -> !isRefreshing(tab));
        assertEquals(4, rows(tab).size());
    }

    /** Whether the list's 正在刷新… header row shows. */
    private static boolean isRefreshing(View page) {
        ListView list = list(page);
        // With a header added, the ListView's adapter wraps the list's own. Its position 0 is the
        // header frame, whose child 0 is the 正在刷新… text, and asking the adapter reads that text
        // even when the header row is not laid out.
        return ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** J18: a failed reload toasts 网络异常 and keeps the rows. */
    @Test
    public void failedReloadKeepsRows() {
        // With the server down the reload gets no answer, and the rows already on screen must
        // survive that.
        server.stop();
        pullDown(tab);
        AppHost.awaitToast("网络异常");
        assertEquals(4, rows(tab).size());
        assertFalse(isRefreshing(tab));
    }

    /** J19: taking an order toasts 接单成功, and the reopened work-order tab lists it to book. */
    @Test
    public void takenOrderShowsInAppointmentList() {
        String address = "广东省深圳市福田区深南大道100号";
        row(tab, address).findViewById(R.id.jiedanButton).performClick();
        AppHost.awaitToast("接单成功");
        // 待预约 is the text Backend gives status "9", which taking an order sets.
        assertEquals("待预约", server.orderStatus("LB0001"));
        MainActivity reopened = AppHost.start(new Intent(main, MainActivity.class));
        // Fragment 0 of a newly started MainActivity is taken as the work-order tab.
        View orders = reopened.getFragmentManager().getFragments().get(0).getView();
        orders.findViewById(R.id.yuyueText).performClick();
        // Page 1 of the title ViewPager is taken as the appointment list that the yuyueText click
        // selects.
        View yuyue = ((ViewGroup) orders.findViewById(R.id.viewPager_title)).getChildAt(1);
        AppHost.idleUntil("appointment list", () -> row(yuyue, address) != null);
        assertEquals("挂机空调", text(row(yuyue, address), R.id.goodsNameText));
    }

    /** J19: a service-centre order is not taken; one already taken and a lost network toast why. */
    @Test
    public void refusedTakingToasts() {
        // Read before any idle: the app refuses it itself, without asking the stand-in.
        rows(tab).get(2).findViewById(R.id.jiedanButton).performClick();
        assertEquals("请等待服务中心派单", AppHost.toast());
        // Row 2 is LB0003, which Backend seeds with type "1". Its status staying 待接单 shows the
        // server never gave it an owner.
        assertEquals("待接单", server.orderStatus("LB0003"));
        View first = rows(tab).get(0);
        first.findViewById(R.id.jiedanButton).performClick();
        AppHost.awaitToast("接单成功");
        // The same row view is clicked again. Backend checks the owner before the type, so the
        // now-owned order answers 该工单已被接走.
        first.findViewById(R.id.jiedanButton).performClick();
        AppHost.awaitToast("该工单已被接走");
        server.stop();
        rows(tab).get(1).findViewById(R.id.jiedanButton).performClick();
        AppHost.awaitToast("网络异常");
    }

    /** J18, J19: a refusal without its mark, or a reply that does not parse, fails as the network does. */
    @Test
    public void unexplainedRepliesFailAsTheNetworkDoes() throws Exception {
        // One reply is well-formed JSON with code 500 and no mark, and the other is not JSON at
        // all. Each must give the same toast as a dead network, both for taking and for reloading.
        for (String reply : new String[] {"{\"code\":\"500\"}", "<html>502</html>"}) {
            try (AutoCloseable backend = AppHost.answering(reply)) {
                ShadowToast.reset();
                rows(tab).get(0).findViewById(R.id.jiedanButton).performClick();
                AppHost.awaitToast("网络异常");
                // A dialog shown while the take ran must have been closed again after the failure.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                ShadowToast.reset();
                pullDown(tab);
                AppHost.awaitToast("网络异常");
                assertFalse(isRefreshing(tab));
            }
        }
    }
}
