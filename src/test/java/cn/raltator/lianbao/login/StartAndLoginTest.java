/*
 * Covers the way into the app: the launcher's welcome pager, the login form's local checks, a
 * login into MainActivity, and what a login leaves behind. Logins go through AppHost.login against
 * a stub server started per test. SaveUserInfoModel is then read to see what was kept, and a
 * second LoginActivity shows its form filled from it.
 */
package cn.raltator.lianbao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.login.controler.activity.LoginActivity;
import stubserver.BackendServer;

/**
 * The stub server holds 13800000001 and 13800000002, both logging in with 123456.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /** J01: the launcher's three pages; the enter button shows on the last and opens login. */
    @Test
    public void welcomePagesLeadToLogin() {
        Activity welcome = AppHost.launch().get();
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        View enter = welcome.findViewById(R.id.btn_in);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter button is hidden on the first page and shows only on the last, index 2 of the
        // three.
        assertFalse(enter.isShown());
        pager.setCurrentItem(2);
        assertTrue(enter.isShown());
        enter.performClick();
        // The welcome screen starts login and finishes itself, so Back does not return to it.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** J02: a held user logs in and the main screen opens on the work-order tab. */
    @Test
    public void loginOpensMainWithWorkOrderTab() {
        MainActivity main = AppHost.login("13800000001", "123456");
        // The work-order radio is checked and its title pager shown, while the message tab's grid
        // is not.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radioButton_gongdan)).isChecked());
        assertTrue(main.findViewById(R.id.viewPager_title).isShown());
        assertFalse(main.findViewById(R.id.gridview_message).isShown());
    }

    /** J02: an empty phone number is refused before any request. */
    @Test
    public void emptyPhoneIsRefused() {
        Activity login = AppHost.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
        // An empty phone is refused by the screen itself, so the toast is read at once with no
        // wait for a server reply.
        AppHost.type(login, R.id.phoneNumberEdit, "");
        AppHost.type(login, R.id.passwordEdit, "123456");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("手机号不能为空", AppHost.toast());
    }

    /** J02: the id and the token are kept under their own names; the next login screen is prefilled. */
    @Test
    public void loginKeepsIdAndTokenAndPrefillsNextLogin() {
        AppHost.login("13800000002", "123456");
        // 1002 is the id the stub server holds for this user; the token must equal the server's
        // own record for it.
        assertEquals("1002", SaveUserInfoModel.getInstance().getUserId());
        assertEquals(server.user("13800000002").get("token"), SaveUserInfoModel.getInstance().getToken());
        Activity login = AppHost.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
        // A new login screen reads the kept phone and password back into its fields.
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.phoneNumberEdit)).getText().toString());
        assertEquals("123456", ((TextView) login.findViewById(R.id.passwordEdit)).getText().toString());
    }

    /** J02: an empty password is refused before any request; a wrong one shows the server's mark. */
    @Test
    public void emptyOrWrongPasswordIsRefused() {
        Activity login = AppHost.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppHost.type(login, R.id.phoneNumberEdit, "13800000001");
        AppHost.type(login, R.id.passwordEdit, "");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("密码不能为空", AppHost.toast());
        AppHost.type(login, R.id.passwordEdit, "654321");
        // A wrong password does reach the server. The screen stays open and starts nothing.
        login.findViewById(R.id.loginButton).performClick();
        AppHost.awaitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
