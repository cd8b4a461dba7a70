/*
 * Drives the service-finish screen under Robolectric against a BackendServer started fresh for
 * each test. Each test logs in, opens ServiceFinishActivity either directly or through the order
 * detail, clicks its buttons and checks the toasts, the button text and the order state the server
 * records. The service code the screen asks for is read back from the server with endCode and
 * typed into the form. Photo picks are answered through OrderScreens.answerPhoto with PNG files
 * written into the TemporaryFolder, so the folder rule must be live while a test runs.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.answerPhoto;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.confirmDialog;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.open;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.started;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.service.AppHost;
import stubserver.BackendServer;

/** Finishing a service: the service code and the photos (J49, J50). */
@RunWith(RobolectricTestRunner.class)
public class FinishServiceTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; answerPhoto writes its
     * PNG files here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new server for each test, so an order one test closes (LB0802, for instance) starts
     * unchanged in the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        AppHost.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Polling stops before the server does, so no poll is aimed at a stopped server.
        AppHost.stopPolling();
        server.stop();
    }

    /** The finish screen as the detail's 完结服务 opens it (J35). */
    private static ServiceFinishActivity finishScreen(String orderNumber, String product, String type) {
        // Builds the same three extras the detail screen puts on its intent (productName,
        // orderNumber, type), so the finish screen can be tested without the detail; a null
        // orderNumber is passed through as given.
        return AppHost.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ServiceFinishActivity.class)
                .putExtra("productName", product).putExtra("orderNumber", orderNumber).putExtra("type", type));
    }

    private static void submit(ServiceFinishActivity finish, String toast) {
        // The toast is read right after the click with no idling, so this helper fits only checks
        // the form makes without waiting on a server reply.
        finish.findViewById(R.id.finishButton).performClick();
        assertEquals(toast, AppHost.toast());
    }

    /** J49: 获取服务码 has the code sent and counts down 60 s before it can be asked again. */
    @Test
    public void serviceCodeCountsDown() {
        // LB0803 is an out-of-warranty order that is already past 待服务, so a code request for it
        // succeeds.
        ServiceFinishActivity finish = finishScreen("LB0803", "波轮洗衣机", "保外");
        assertEquals("波轮洗衣机", text(finish, R.id.tv_name));
        // The countdown starts on the click itself, before any reply: the label reads 60秒后重试 at
        // once and the button cannot be clicked.
        finish.findViewById(R.id.tv_get_code).performClick();
        assertEquals("60秒后重试", text(finish, R.id.tv_get_code));
        assertFalse(finish.findViewById(R.id.tv_get_code).isClickable());
        // Waits until the server has recorded a code, which shows the request went out on its
        // background thread.
        AppHost.idleUntil("code sent", () -> server.endCode("LB0803") != null);
        // Robolectric's paused main looper advances virtual time; one second drops the label by
        // one, from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重试", text(finish, R.id.tv_get_code));
        // 61 more seconds, 62 in all, run the countdown past zero, so the label and clickability
        // come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取服务码", text(finish, R.id.tv_get_code));
        assertTrue(finish.findViewById(R.id.tv_get_code).isClickable());
    }

    /** J49: a code for an order not yet started is refused with the mark; no order number, no request. */
    @Test
    public void serviceCodeRefusals() {
        // LB0801 is still 待服务, so the server refuses the request; awaitToast waits because the
        // mark arrives with the reply.
        ServiceFinishActivity finish = finishScreen("LB0801", "挂机空调", "保外");
        finish.findViewById(R.id.tv_get_code).performClick();
        AppHost.awaitToast("请先开始服务");
        // With a null order number the toast is read at once, without waiting, and the button
        // stays clickable because no countdown began.
        finish = finishScreen(null, "挂机空调", "保外");
        finish.findViewById(R.id.tv_get_code).performClick();
        assertEquals("网络异常，请重试", AppHost.toast());
        assertTrue(finish.findViewById(R.id.tv_get_code).isClickable());
    }

    /**
     * J50: a started 保内 order asks for its four photos in order, then the code; a wrong code shows
     * the mark; the right one closes the order (工单已完结).
     */
    @Test
    public void inWarrantyOrderNeedsPhotosAndCode() throws IOException {
        // Goes through the real detail flow so that the type extra comes from the server's order
        // data, 保内 for LB0802.
        GongdanDetailActivity detail = open(GongdanDetailActivity.class, "LB0802");
        AppHost.idleUntil("detail", () -> "待服务".equals(text(detail, R.id.tv_status)));
        detail.findViewById(R.id.startServiceButton).performClick();
        confirmDialog("您确定开始服务吗？").findViewById(R.id.tv_dialog_confirm).performClick();
        AppHost.idleUntil("started", () -> "服务中".equals(text(detail, R.id.tv_status)));
        // Now that the status is 服务中, the same button opens the finish screen instead of starting
        // the service again.
        detail.findViewById(R.id.startServiceButton).performClick();
        Intent intent = started(detail, ServiceFinishActivity.class, -1);
        assertEquals("保内", intent.getStringExtra("type"));
        ServiceFinishActivity finish = AppHost.start(intent);
        // Photo views, expected toasts and request codes share the index: each round submits to
        // learn which photo is still missing, then fills it, so sv_tiaoxinma is answered with
        // request code 100 and sv_cemian with 103.
        int[] photos = {R.id.sv_tiaoxinma, R.id.sv_buy, R.id.sv_zhengmian, R.id.sv_cemian};
        String[] asks = {"请上传条形码照片", "请上传购机凭证照片", "请上传正面照片", "请上传侧面照片"};
        for (int i = 0; i < 4; i++) {
            submit(finish, asks[i]);
            finish.findViewById(photos[i]).performClick();
            answerPhoto(finish, folder.getRoot(), 100 + i);
        }
        // With all four photos in place, validation moves on to the empty code field.
        submit(finish, "请填写服务码");
        finish.findViewById(R.id.tv_get_code).performClick();
        AppHost.idleUntil("code sent", () -> server.endCode("LB0802") != null);
        String code = server.endCode("LB0802");
        // Chooses a code that is certain to differ from the real one: 000000, or 111111 if the
        // real code happens to be 000000.
        AppHost.type(finish, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        finish.findViewById(R.id.finishButton).performClick();
        AppHost.awaitToast("服务码错误");
        // A wrong code leaves the screen open so the code can be entered again.
        assertFalse(finish.isFinishing());
        AppHost.type(finish, R.id.et_code, code);
        finish.findViewById(R.id.finishButton).performClick();
        AppHost.awaitToast("工单已完结");
        assertTrue(finish.isFinishing());
        // The server's own status confirms the order is closed, not just the toast.
        assertEquals("已完结", server.orderStatus("LB0802"));
    }

    /** J50: an order outside warranty finishes with the code alone. */
    @Test
    public void outOfWarrantyOrderNeedsCodeOnly() {
        // Type 保外 skips every photo check, so the very first submit already asks for the code.
        ServiceFinishActivity finish = finishScreen("LB0803", "波轮洗衣机", "保外");
        submit(finish, "请填写服务码");
        finish.findViewById(R.id.tv_get_code).performClick();
        AppHost.idleUntil("code sent", () -> server.endCode("LB0803") != null);
        AppHost.type(finish, R.id.et_code, server.endCode("LB0803"));
        finish.findViewById(R.id.finishButton).performClick();
        AppHost.awaitToast("工单已完结");
        assertEquals("已完结", server.orderStatus("LB0803"));
    }
}
