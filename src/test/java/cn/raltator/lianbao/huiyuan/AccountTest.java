/*
 * Robolectric tests for the member account screens, built on the MemberTestBase helpers and its
 * stub server: the personal centre's profile and entries, field-by-field validation toasts when
 * changing the password and contact data, and logout. personalCentre() opens the centre and waits
 * for its profile; expectToasts() steps through (field, text, toast) triples on one button. Each
 * test logs in as USER, and changes to the stub server are checked by reloading screens or logging
 * in again.
 */
package cn.raltator.lianbao.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.huiyuan.controler.activity.AddressActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ChangePasswordActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.PhoneActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.QqActivity;
import cn.raltator.lianbao.login.controler.activity.LoginActivity;

public class AccountTest extends MemberTestBase {

    /**
     * The login phone number; the centre and the saved login are both expected to show it.
     */
    private static final String USER = "13800000001";

    /** Opens the personal centre from the member tab and waits for its data. */
    private static Activity personalCentre() {
        Activity center = open(memberTab(USER), R.id.rl_personal);
        // The profile arrives asynchronously, so a non-empty real name marks the end of the load.
        AppHost.idleUntil("personal centre", () -> !text(center, R.id.tv_real_name).isEmpty());
        return center;
    }

    /** Clicks the button and checks each toast in turn, typing the next value before each click. */
    private static void expectToasts(Activity activity, int button, Object... idTextToast) {
        // The arguments are read three at a time as field id, text to type and expected toast; an
        // id of 0 clicks without typing. Earlier typed values stay in their fields, so each step
        // adds one field.
        for (int i = 0; i < idTextToast.length; i += 3) {
            if ((Integer) idTextToast[i] != 0) {
                AppHost.type(activity, (Integer) idTextToast[i], (String) idTextToast[i + 1]);
            }
            click(activity, button);
            AppHost.awaitToast((String) idTextToast[i + 2]);
        }
    }

    /** J65: the personal centre shows the stored profile; its entries open their screens. */
    @Test
    public void personalCentreShowsProfileAndOpensEntries() {
        Activity center = personalCentre();
        assertEquals("个人中心", text(center, R.id.titleText));
        assertEquals("张伟", text(center, R.id.tv_real_name));
        assertEquals(USER, text(center, R.id.tv_phone));
        assertEquals("广东省/深圳市/南山区科技园路1号", text(center, R.id.tv_address));
        assertEquals("挂机空调，柜机空调，滚筒洗衣机", text(center, R.id.tv_skill));
        assertEquals("12345678", text(center, R.id.tv_qq));
        assertEquals("个人工程师", text(center, R.id.tv_type));
        int[] ids = {R.id.changePasswordButton, R.id.qqButton, R.id.phoneButton, R.id.addressButton};
        // Parallel to ids: the button at index i must start the screen at index i.
        Class<?>[] screens = {ChangePasswordActivity.class, QqActivity.class, PhoneActivity.class,
                AddressActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), started(center, ids[i]).getComponent().getClassName());
        }
    }

    /** J65: left and shown again before its data comes, the personal centre leaves no dialog up. */
    @Test
    public void personalCentreShownAgainBeforeItsData() throws IOException {
        MainActivity main = memberTab(USER);
        main.findViewById(R.id.rl_personal).performClick();
        String before = System.getProperty("lianbao.baseUrl");
        // A local socket that never accepts connections, so requests sent to it get no reply while
        // the screen is paused and resumed.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("lianbao.baseUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            AppHost.controller(Shadows.shadowOf(main).getNextStartedActivity()).pause().resume();
        } finally {
            // The base URL is restored even if the resume throws.
            System.setProperty("lianbao.baseUrl", before);
        }
        // The first load (from the click) and the second (from the resume) each have to close
        // their dialog; the test waits until none is still showing.
        AppHost.idleUntil("both loads", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** J66: fields checked in order, a wrong old password refused, then the new one logs in. */
    @Test
    public void changeLoginPassword() {
        Activity change = open(personalCentre(), R.id.changePasswordButton);
        // Validation follows field order: empty old password, then empty new, then empty confirm,
        // then mismatch (abc124 against abc123); 111111 passes these checks but the server rejects
        // it; 123456 then succeeds.
        expectToasts(change, R.id.btn_confirm, 0, "", "旧密码不能为空", R.id.et_old_pwd, "111111", "新密码不能为空",
                R.id.et_new_pwd, "abc123", "确认密码不能为空", R.id.et_confirm_new_pwd, "abc124", "两次密码输入不一致",
                R.id.et_confirm_new_pwd, "abc123", "原密码错误", R.id.et_old_pwd, "123456", "密码修改成功");
        assertTrue(change.isFinishing());
        // Logging in with abc123 proves the stub server now holds the new password.
        AppHost.login(USER, "abc123");
    }

    /** J67: QQ, phone and address saved; the personal centre then shows them. */
    @Test
    public void editContactDataShowsInPersonalCentre() {
        Activity center = personalCentre();
        Activity qq = open(center, R.id.qqButton);
        // A two-digit QQ number is refused by the format check.
        expectToasts(qq, R.id.btn_save, 0, "", "请填写QQ号码", R.id.et_qq, "12", "请输入正确的QQ号",
                R.id.et_qq, "87654321", "保存成功");
        assertTrue(qq.isFinishing());
        Activity phone = open(center, R.id.phoneButton);
        expectToasts(phone, R.id.btn_save, 0, "", "请填写电话号码", R.id.et_phone, "12345", "电话号码格式错误",
                R.id.et_phone, "13912345678", "保存成功");
        Activity address = open(center, R.id.addressButton);
        assertEquals("收件地址", text(address, R.id.titleText));
        expectToasts(address, R.id.btn_save, 0, "", "请选择收件地址");
        Activity city = open(address, R.id.et_address);
        // Each wheel is turned by one step; with the stub data this selects 广东省/深圳市/南山区, as the
        // assertion below shows.
        turn(city.findViewById(R.id.wl_provin), 1);
        turn(city.findViewById(R.id.wl_city), 1);
        turn(city.findViewById(R.id.wl_area), 1);
        click(city, R.id.tv_confirm);
        // Passes the picker's result back to the address screen, which fills in et_address.
        returnResult(address, city);
        assertEquals("广东省/深圳市/南山区", text(address, R.id.et_address));
        expectToasts(address, R.id.btn_save, 0, "", "请填写详细地址", R.id.et_detail_address, "后海大道2号", "保存成功");
        // A new instance of the centre is started so it reloads the profile from the server.
        Activity again = AppHost.start(center.getIntent());
        AppHost.idleUntil("reload", () -> !text(again, R.id.tv_real_name).isEmpty());
        assertEquals("87654321", text(again, R.id.tv_qq));
        assertEquals("13912345678", text(again, R.id.tv_phone));
        // The saved address shows in tv_rec_address (the receiving address), not in tv_address.
        assertEquals("广东省/深圳市/南山区后海大道2号", text(again, R.id.tv_rec_address));
    }

    /** J70: logout clears the saved login and opens the login screen; the process then exits. */
    @Test
    public void logoutClearsLoginAndExits() {
        Activity center = personalCentre();
        assertEquals(USER, SaveUserInfoModel.getInstance().getSavedName());
        SecurityManager before = System.getSecurityManager();
        // ExitTrap turns System.exit into a SecurityException, so the test survives the exit and
        // reads its status from the message.
        System.setSecurityManager(new AppHost.ExitTrap());
        try {
            click(center, R.id.exitButton);
            // The condition is never true, so this keeps running the looper until the exit throws;
            // fail is reached only if idleUntil returns instead.
            AppHost.idleUntil("exit", () -> false);
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests run under the previous security manager.
            System.setSecurityManager(before);
        }
        assertEquals("已退出登录", AppHost.toast());
        assertEquals("", SaveUserInfoModel.getInstance().getSavedName());
        Intent login = Shadows.shadowOf(center).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(center.isFinishing());
        // Logout also clears the user's token on the stub server.
        assertNull(server.user(USER).get("token"));
    }
}
