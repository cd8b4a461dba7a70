/*
 * Exercises the work-order detail screen end to end against a BackendServer. Each test logs in,
 * opens GongdanDetailActivity for an order the server knows, waits until the reply has filled the
 * views, then checks fields, hidden parts, confirm dialogs and the intents the screen starts.
 * Replies arrive off the main thread, so every read that follows a request waits through
 * AppHost.idleUntil or OrderScreens.await instead of reading at once. Robolectric only records the
 * screens the detail starts; the test takes the recorded intent and, where needed, starts that
 * screen itself with AppHost.start. The orders differ by state: LB0801 is waiting for service,
 * LB0802 is in warranty and LB0803 is already past 待服务.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.await;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.confirmDialog;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.open;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.started;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.service.AppHost;
import stubserver.BackendServer;

/** The work-order detail screen and what it starts (J30–J35). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * A new server for each test, so an order started in one test is still waiting in the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        AppHost.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Polling stops before the server is shut down.
        AppHost.stopPolling();
        server.stop();
    }

    /**
     * Blocks until tv_status shows any text, which marks the detail reply as bound; an unknown
     * order never fills it, so that case calls open directly.
     */
    private static GongdanDetailActivity detail(String orderNumber) {
        GongdanDetailActivity detail = open(GongdanDetailActivity.class, orderNumber);
        AppHost.idleUntil("detail", () -> !text(detail, R.id.tv_status).isEmpty());
        return detail;
    }

    /** J30: the detail shows every field of MyOrder/detail; a 待服务 order offers 开始服务. */
    @Test
    public void detailShowsOrder() {
        GongdanDetailActivity detail = detail("LB0801");
        assertEquals("待服务", text(detail, R.id.tv_status));
        assertEquals("在线支付", text(detail, R.id.payMode));
        assertEquals("(保外)", text(detail, R.id.tv_fix_type));
        // The time itself comes from the server's data, so only its yyyy-MM-dd HH:mm:ss shape is
        // checked.
        assertTrue(text(detail, R.id.jiedanTime).matches("接单时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("挂机空调", text(detail, R.id.purpose));
        assertEquals("安装", text(detail, R.id.tv_order_type));
        assertEquals("请提前电话联系客户", text(detail, R.id.tv_mark));
        assertEquals("2台", text(detail, R.id.tv_count));
        assertEquals("联系地址：广东省深圳市南山区学府路6号", text(detail, R.id.addressText));
        // Only the end is checked, because the date placed before the time slot varies.
        assertTrue(text(detail, R.id.visitTime).endsWith("：09:00-12:00"));
        assertEquals("郑先生:13900000013", text(detail, R.id.tv_name_phone));
        assertEquals("上门安装", text(detail, R.id.serviceItem));
        assertEquals("挂机空调", text(detail, R.id.installProduct));
        // The same quantity of two shows as 2台 in tv_count and as X2 here.
        assertEquals("X2", text(detail, R.id.tv_count2));
        assertEquals("¥ 120.00", text(detail, R.id.moneyText));
        assertEquals("开始服务", text(detail, R.id.startServiceButton));
        assertTrue(detail.findViewById(R.id.tl_price).isShown());
        assertTrue(detail.findViewById(R.id.visitTime).isClickable());
    }

    /** J30: flag, isFinishOrder and isComplaint hide what they hide; a 保内 order hides its price. */
    @Test
    public void extrasAndWarrantyHideParts() {
        // A finished order, opened with flag and isFinishOrder both set. isShown is true only if
        // the view and all its ancestors are visible, so these checks also pass when a parent is
        // the part that is hidden.
        Intent finished = new Intent(RuntimeEnvironment.getApplication(), GongdanDetailActivity.class)
                .putExtra("orderNumber", "LB0701").putExtra("flag", true).putExtra("isFinishOrder", true);
        GongdanDetailActivity detail = AppHost.start(finished);
        await(detail, R.id.tv_status, "已完结");
        assertFalse(detail.findViewById(R.id.startServiceButton).isShown());
        assertFalse(detail.findViewById(R.id.view_bottom).isShown());
        assertFalse(detail.findViewById(R.id.messageButton).isShown());

        // isComplaint alone hides the start button but, unlike the finished case above, keeps the
        // SMS button.
        Intent complaint = new Intent(RuntimeEnvironment.getApplication(), GongdanDetailActivity.class)
                .putExtra("orderNumber", "LB1301").putExtra("isComplaint", true);
        detail = AppHost.start(complaint);
        await(detail, R.id.tv_status, "投诉处理中");
        assertFalse(detail.findViewById(R.id.startServiceButton).isShown());
        assertTrue(detail.findViewById(R.id.messageButton).isShown());

        // LB0802 differs from LB0801 by being in warranty, and its price table tl_price is hidden.
        detail = detail("LB0802");
        assertEquals("(保内)", text(detail, R.id.tv_fix_type));
        assertFalse(detail.findViewById(R.id.tl_price).isShown());
    }

    /** J30: an order the server does not know shows its mark and closes the loading dialog. */
    @Test
    public void unknownOrderShowsMark() {
        // Uses open rather than detail(), because tv_status stays empty for an unknown order and
        // detail() would never see text.
        GongdanDetailActivity detail = open(GongdanDetailActivity.class, "LB9999");
        AppHost.awaitToast("工单不存在");
        // The error path must close the loading dialog as well.
        assertFalse(detail.loadingDialog.isShowing());
        // A failed reply fills no field.
        assertEquals("", text(detail, R.id.tv_status));
    }

    /** J31: the call button asks with the customer's number; cancel closes, confirm opens the dialer. */
    @Test
    public void callCustomerFromDetail() {
        GongdanDetailActivity detail = detail("LB0801");
        detail.findViewById(R.id.callPhoneButton).performClick();
        // Cancel is tried first, and nothing may be started after it.
        confirmDialog("拨打电话：13900000013").findViewById(R.id.tv_dialog_cancel).performClick();
        // getNextStartedActivity returns null when no start was recorded.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.callPhoneButton).performClick();
        Dialog dialog = confirmDialog("拨打电话：13900000013");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000013", dial.getDataString());
    }

    /** J32: 发短信 opens the SMS app with the shot_send lines, each ended by 。. */
    @Test
    public void smsCarriesShotSend() {
        GongdanDetailActivity detail = detail("LB0801");
        detail.findViewById(R.id.messageButton).performClick();
        // The SENDTO intent names no recipient, since nothing follows smsto:, and the text travels
        // in the sms_body extra.
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        // The visit date between 上门时间： and the slot varies, so .* matches it; body is passed as
        // the message so that a failure shows the real text.
        assertTrue(body, body.matches("您好，我是联保工程师张伟，负责您的挂机空调工单LB0801。上门时间：.*：09:00-12:00。"));
    }

    /** J33: tracking shows the order's number and times and its history, newest first in red. */
    @Test
    public void trackShowsHistoryNewestFirst() {
        GongdanDetailActivity detail = detail("LB0801");
        detail.findViewById(R.id.gongdanTrackButton).performClick();
        // Tracking is started without a request code and receives only the order number.
        Intent intent = started(detail, GongdanTrackActivity.class, -1);
        assertEquals("LB0801", intent.getStringExtra("orderNumber"));
        GongdanTrackActivity track = AppHost.start(intent);
        await(track, R.id.gongdanNumber, "工单编号：LB0801");
        assertTrue(text(track, R.id.xiadanTime).matches("下单时间：\\d{4}-.*"));
        assertTrue(text(track, R.id.jiedanTime).matches("接单时间：\\d{4}-.*"));
        // Idling lets the list adapter lay out its rows before they are counted and read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = track.findViewById(R.id.trackListView);
        // Three history entries: row 0 is the newest and row 2 the oldest, the creation of the
        // order.
        assertEquals(3, list.getCount());
        TextView newest = list.getChildAt(0).findViewById(R.id.information);
        assertTrue(newest.getText().toString().startsWith("已预约上门时间："));
        // The newest row is drawn in generalRed and the oldest in black.
        assertEquals(track.getColor(R.color.generalRed), newest.getCurrentTextColor());
        assertEquals("客户下单，工单已生成", text(list.getChildAt(2), R.id.information));
        assertEquals(track.getColor(R.color.black),
                ((TextView) list.getChildAt(2).findViewById(R.id.information)).getCurrentTextColor());
    }

    /** J34: 开始服务 asks first; confirming starts it, and the button becomes 完结服务. */
    @Test
    public void startServiceTurnsButtonToFinish() {
        GongdanDetailActivity detail = detail("LB0801");
        detail.findViewById(R.id.startServiceButton).performClick();
        // Cancelling must not reach the server, so the order is still waiting there.
        confirmDialog("您确定开始服务吗？").findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("待服务", server.orderStatus("LB0801"));
        detail.findViewById(R.id.startServiceButton).performClick();
        Dialog dialog = confirmDialog("您确定开始服务吗？");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // The toast comes with the server's reply, so it is awaited before the dialog and the
        // button are checked.
        AppHost.awaitToast("开始服务成功");
        assertFalse(dialog.isShowing());
        assertEquals("完结服务", text(detail, R.id.startServiceButton));
        // The status is awaited instead of read at once, because it updates off the main thread.
        await(detail, R.id.tv_status, "服务中");
        assertEquals("服务中", server.orderStatus("LB0801"));
    }

    /** J34: a start the server refuses (started meanwhile elsewhere) shows its mark. */
    @Test
    public void refusedStartShowsMark() {
        // Two detail screens on one order imitate a start made elsewhere: the second still shows
        // 开始服务 from its own load when the first has already started the order.
        GongdanDetailActivity first = detail("LB0802");
        GongdanDetailActivity second = detail("LB0802");
        first.findViewById(R.id.startServiceButton).performClick();
        confirmDialog("您确定开始服务吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        AppHost.awaitToast("开始服务成功");
        second.findViewById(R.id.startServiceButton).performClick();
        confirmDialog("您确定开始服务吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        // The server's refusal text is shown as it is, and the second screen's button keeps its
        // old label.
        AppHost.awaitToast("工单不是待服务状态");
        assertEquals("开始服务", text(second, R.id.startServiceButton));
    }

    /** J35: past 待服务 the button opens the finish screen with product, order number and warranty. */
    @Test
    public void finishButtonOpensFinishScreen() {
        // LB0803 is already past 待服务, so the button shows 完结服务 from the first load.
        GongdanDetailActivity detail = detail("LB0803");
        assertEquals("完结服务", text(detail, R.id.startServiceButton));
        detail.findViewById(R.id.startServiceButton).performClick();
        // Started without a request code, with the three extras that FinishServiceTest's
        // finishScreen builds by hand.
        Intent intent = started(detail, ServiceFinishActivity.class, -1);
        assertEquals("波轮洗衣机", intent.getStringExtra("productName"));
        assertEquals("LB0803", intent.getStringExtra("orderNumber"));
        assertEquals("保外", intent.getStringExtra("type"));
    }
}
