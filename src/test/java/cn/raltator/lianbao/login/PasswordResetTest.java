/*
 * Drives the forgot-password screen under Robolectric against a stub backend, opening it the way
 * the login screen's 忘记密码 link does. Each test types into fields and clicks buttons. It then
 * checks the toasts, the code button's label and clickability, and what the stub server recorded,
 * such as the issued SMS code or the stored password. The countdown is stepped by moving the main
 * looper's clock by hand. Teardown stops AppHost's polling and then the server.
 */
package cn.raltator.lianbao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.login.controler.activity.ForgetPasswordActivity;
import cn.raltator.lianbao.login.controler.activity.LoginActivity;
import stubserver.BackendServer;

/** J10, J11: a forgotten login password reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /**
     * A user the stub server already holds. Its stored password is 123456 until a reset changes
     * it, as the refusal test checks.
     */
    private static final String PHONE = "13800000002";

    private BackendServer server;

    @Before
    public void setUp() {
        // One test changes this user's password while another expects the original 123456, so each
        // test relies on getting its own freshly started server.
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /** The forgot-password screen as login's 忘记密码 opens it. */
    private static ForgetPasswordActivity openFromLogin() {
        // Robolectric only records the intent the link click starts; AppHost.next turns that
        // recorded intent into the running screen, typed as the caller expects.
        Activity login = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.forgetPasswordText).performClick();
        return AppHost.next(login);
    }

    /**
     * Reads the newest toast at once instead of waiting, so it suits only refusals the screen
     * makes before any request goes out.
     */
    private static void confirm(Activity screen, String toast) {
        screen.findViewById(R.id.confirmButton).performClick();
        assertEquals(toast, AppHost.toast());
    }

    /** J10: the code button counts down from 60 while the server issues a code, then comes back. */
    @Test
    public void codeRequestCountsDown() {
        ForgetPasswordActivity screen = openFromLogin();
        AppHost.type(screen, R.id.phoneNumberEdit, PHONE);
        TextView button = screen.findViewById(R.id.getCodeButton);
        button.performClick();
        // The label switches to 60 on the click itself, before the server has answered.
        assertEquals("60秒后重试", button.getText().toString());
        assertFalse(button.isClickable());
        // Waits until the server has stored a code for this number; from here the countdown
        // advances only as the looper clock is moved.
        AppHost.idleUntil("sms code", () -> server.smsCode(PHONE) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One tick per second: 59 after one second, 0 after sixty more. The label goes back to
        // 获取验证码 one second after that, with the button clickable again.
        assertEquals("59秒后重试", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("0秒后重试", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    /** J11: the code resets the password; 密码修改成功 closes the screen and the new password logs in. */
    @Test
    public void resetWithCodeThenNewPasswordLogsIn() {
        ForgetPasswordActivity screen = openFromLogin();
        AppHost.type(screen, R.id.phoneNumberEdit, PHONE);
        screen.findViewById(R.id.getCodeButton).performClick();
        AppHost.idleUntil("sms code", () -> server.smsCode(PHONE) != null);
        // The code typed in is the one the server issued for this number, so the reset can only
        // pass if the code request really reached the server.
        AppHost.type(screen, R.id.verificationCode, server.smsCode(PHONE));
        AppHost.type(screen, R.id.passwordEdit, "newpass1");
        AppHost.type(screen, R.id.confirmPasswordEdit, "newpass1");
        screen.findViewById(R.id.confirmButton).performClick();
        // Waits for the toast rather than reading it at once, because it appears only after the
        // server replies.
        AppHost.awaitToast("密码修改成功");
        assertTrue(screen.isFinishing());
        // The server now holds the new password, and a fresh login with it must reach the main
        // screen.
        assertEquals("newpass1", server.user(PHONE).get("password"));
        assertNotNull(AppHost.login(PHONE, "newpass1"));
    }

    /** J11: each field refused in the code's order; the server's refusal shows its mark. */
    @Test
    public void resetChecksInOrderAndShowsRefusal() {
        ForgetPasswordActivity screen = openFromLogin();
        // Each confirm adds one field, so the toast names the next check in order. Ten digits fail
        // the format check, five characters fail the length check, and a mismatch is reported
        // last.
        confirm(screen, "手机号不能为空");
        AppHost.type(screen, R.id.phoneNumberEdit, "1380000000");
        confirm(screen, "手机号格式不正确");
        AppHost.type(screen, R.id.phoneNumberEdit, PHONE);
        confirm(screen, "验证码不能为空");
        // 000000 only needs to be non-empty here; it is refused later by the server, not by the
        // screen.
        AppHost.type(screen, R.id.verificationCode, "000000");
        confirm(screen, "密码不能为空");
        AppHost.type(screen, R.id.passwordEdit, "new12");
        confirm(screen, "确认密码不能为空");
        AppHost.type(screen, R.id.confirmPasswordEdit, "new12");
        confirm(screen, "密码长度不得低于6位");
        AppHost.type(screen, R.id.passwordEdit, "newpass1");
        confirm(screen, "两次密码输入不一致");
        AppHost.type(screen, R.id.confirmPasswordEdit, "newpass1");
        // With every local check passed the request goes out. The server refuses the made-up code,
        // the screen stays open and the stored password is unchanged.
        screen.findViewById(R.id.confirmButton).performClick();
        AppHost.awaitToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("123456", server.user(PHONE).get("password"));
    }

    /** J10: a refused code request toasts the server's mark and gives the button back at once. */
    @Test
    public void refusedCodeRequestResetsButton() {
        ForgetPasswordActivity screen = openFromLogin();
        // Three digits are sent without a local check, so the refusal toast comes from the server.
        AppHost.type(screen, R.id.phoneNumberEdit, "138");
        screen.findViewById(R.id.getCodeButton).performClick();
        AppHost.awaitToast("请输入正确的手机号");
        TextView button = screen.findViewById(R.id.getCodeButton);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
        // Two more seconds of looper time show that no countdown is left running behind the
        // restored label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("获取验证码", button.getText().toString());
    }
}
