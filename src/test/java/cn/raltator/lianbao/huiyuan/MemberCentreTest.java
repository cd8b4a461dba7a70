/*
 * Covers the member tab and the screens its entries lead to: header contents per account, the call
 * dialog, which activity each entry starts, settings, charge standards, feedback and sharing. Most
 * checks click a view and read the next started intent through Robolectric's shadow instead of
 * launching it. Only where the new screen's own content matters is the intent started with
 * AppHost.start. Account 13800000001 sees every entry and 13800000002 sees fewer, so each test
 * picks its account by the entries it needs.
 */
package cn.raltator.lianbao.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.huiyuan.controler.activity.ChargeStandardTypeActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.CompanyMemberActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.FeedBackActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.MyWalletActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.PersonalCenterActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ServiceCenterActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.SettingActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ShareActivity;
import cn.raltator.lianbao.message.controler.activity.MessageWebView;

public class MemberCentreTest extends MemberTestBase {

    /** J55: the header shows name, phone and service phone; status "2" keeps every entry. */
    @Test
    public void headerShowsTheUserAndEveryEntry() {
        MainActivity main = memberTab("13800000001");
        // The container holds several tab views. main.findViewById could match a hidden tab's
        // titleText, so the shown child is located first.
        android.view.ViewGroup tabs = main.findViewById(R.id.fragment_container);
        View shown = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The last child that is shown wins. If none is shown, shown stays null and the title
            // read below throws.
            shown = tabs.getChildAt(i).isShown() ? tabs.getChildAt(i) : shown;
        }
        assertEquals("会员中心", ((android.widget.TextView) shown.findViewById(R.id.titleText)).getText());
        assertEquals("张伟", text(main, R.id.tv_nick_name));
        assertEquals("13800000001", text(main, R.id.tv_phone));
        assertEquals("4008001234", text(main, R.id.phoneNumber));
        assertTrue(main.findViewById(R.id.companyButton).isShown());
        assertTrue(main.findViewById(R.id.serviceButton).isShown());
    }

    /** J55: status "1" hides the company and service-centre entries. */
    @Test
    public void statusOneHidesCompanyAndServiceEntries() {
        MainActivity main = memberTab("13800000002");
        assertEquals("李强", text(main, R.id.tv_nick_name));
        // GONE, not merely invisible, so the hidden entries take no space in the layout.
        assertEquals(View.GONE, main.findViewById(R.id.companyButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.serviceButton).getVisibility());
    }

    /** J56: a confirm dialog names the number, and confirming dials it. */
    @Test
    public void callServiceAsksThenDials() {
        MainActivity main = memberTab("13800000001");
        click(main, R.id.callPhoneButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打客服电话：4008001234",
                ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Confirming must both start an ACTION_DIAL intent with the tel: number and dismiss the
        // dialog.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** J57: each entry opens its screen; feedback gets the service phone. */
    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = memberTab("13800000001");
        int[] ids = {R.id.rl_personal, R.id.walletButton, R.id.shareButton, R.id.companyButton,
                R.id.serviceButton, R.id.chargeStandardButton, R.id.settingButton, R.id.feedBackButton};
        Class<?>[] screens = {PersonalCenterActivity.class, MyWalletActivity.class, ShareActivity.class,
                CompanyMemberActivity.class, ServiceCenterActivity.class, ChargeStandardTypeActivity.class,
                SettingActivity.class, FeedBackActivity.class};
        Intent intent = null;
        // Each click only queues an intent and launches nothing, so main stays the current screen
        // for the next click. When the loop ends, intent holds the last one, feedback's, which
        // carries the phone extra.
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        assertEquals("4008001234", intent.getStringExtra("phone"));
        // Launching feedback for real checks that the screen shows the extra in its phone label.
        Activity feedBack = AppHost.start(intent);
        assertEquals("联系电话：4008001234", text(feedBack, R.id.tv_phone));
    }

    /** Waits until the activity asks for another screen and returns that intent. */
    private static Intent awaitStarted(Activity from) {
        // The lambda can only capture effectively final variables, so a one-element array carries
        // the intent out.
        Intent[] next = new Intent[1];
        // The condition polls and stores in one step, so the intent that getNextStartedActivity
        // removes from the queue is not lost.
        AppHost.idleUntil("next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** J68: version, the four notification toggles, user info, agreement and about pages. */
    @Test
    public void settingsOpenTheirPages() {
        Activity setting = open(memberTab("13800000001"), R.id.settingButton);
        assertEquals("设置", text(setting, R.id.titleText));
        assertEquals("1.0.4", text(setting, R.id.versionText));
        Activity notify = open(setting, R.id.notificationButton);
        assertEquals("接收通知", text(notify, R.id.titleText));
        // The log is cleared so that the count after the loop covers only these four toggles.
        ShadowLog.clear();
        int[] toggles = {R.id.installGongdan, R.id.repairGongdan, R.id.receiveGongdan, R.id.paidanButton};
        for (int toggle : toggles) {
            CompoundButton button = notify.findViewById(toggle);
            // The state is read first, so each toggle is only required to flip, whatever it starts
            // as.
            boolean was = button.isChecked();
            button.performClick();
            assertEquals(!was, button.isChecked());
        }
        // Each toggle writes exactly one entry under DevTag; a toggle that logged twice or not at
        // all changes this count.
        assertEquals(4, ShadowLog.getLogsForTag("DevTag").size());
        assertEquals(PersonalCenterActivity.class.getName(),
                started(setting, R.id.userInformationButton).getComponent().getClassName());
        for (int page : new int[]{R.id.userAgreementButton, R.id.aboutLianbao}) {
            click(setting, page);
            // These pages are opened only after a wait, unlike the user-info entry, so the intent
            // is polled for rather than read at once.
            Intent web = awaitStarted(setting);
            assertEquals(MessageWebView.class.getName(), web.getComponent().getClassName());
            // The url must point at the local stub on its port with a numeric page id; the port is
            // matched loosely because it is not fixed.
            assertTrue(web.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/page/\\d+"));
        }
    }

    /** J69: the charge grid shows each category; a cell opens its own page; a refusal without a mark toasts. */
    @Test
    public void chargeStandardsGridOpensAPage() throws Exception {
        Activity charge = open(memberTab("13800000001"), R.id.chargeStandardButton);
        assertEquals("收费标准", text(charge, R.id.titleText));
        GridView grid = charge.findViewById(R.id.gridView);
        // The grid is bound after the categories arrive.
        AppHost.idleUntil("charges", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getCount());
        assertEquals("冰箱", text(grid.getAdapter().getView(1, null, grid), R.id.tv_name));
        grid.performItemClick(null, 1, 0);
        Intent web = shadowOf(charge).getNextStartedActivity();
        assertEquals(MessageWebView.class.getName(), web.getComponent().getClassName());
        String first = web.getStringExtra("url");
        grid.performItemClick(null, 0, 0);
        // Cells 1 and 0 must carry different urls, showing each cell opens its own page rather
        // than one shared link.
        assertFalse(first.equals(shadowOf(charge).getNextStartedActivity().getStringExtra("url")));
        // Restarting with a code-500 reply must toast the network error even though the reply has
        // a code.
        try (AutoCloseable backend = AppHost.answering("{\"code\":\"500\"}")) {
            AppHost.start(charge.getIntent());
            AppHost.awaitToast("网络异常");
        }
    }

    /** J74: empty text is refused before sending, blank text by the server; then it is kept. */
    @Test
    public void feedbackIsSubmitted() {
        Activity feedBack = open(memberTab("13800000001"), R.id.feedBackButton);
        assertEquals("留言反馈", text(feedBack, R.id.titleText));
        click(feedBack, R.id.confirmButton);
        // The empty case toasts at once, read with AppHost.toast. The blank case needs awaitToast
        // because that refusal comes back from the server.
        assertEquals("反馈信息不能为空", AppHost.toast());
        AppHost.type(feedBack, R.id.feedBackContent, "  ");
        click(feedBack, R.id.confirmButton);
        AppHost.awaitToast("请输入反馈内容");
        AppHost.type(feedBack, R.id.feedBackContent, "希望增加夜间派单");
        click(feedBack, R.id.confirmButton);
        AppHost.awaitToast("反馈已提交");
        assertTrue(feedBack.isFinishing());
        // The server keeps the text exactly as typed.
        assertEquals("希望增加夜间派单", server.user("13800000001").get("feedback"));
    }

    /** J75: on a phone without WeChat, QQ or Weibo each target says so; cancel closes. */
    @Test
    public void shareTargetsAnswerWithoutTheApps() {
        Activity share = open(memberTab("13800000001"), R.id.shareButton);
        int[] targets = {R.id.shareToWeiXin, R.id.weiXinFriend, R.id.qqSpace, R.id.sinaWeiBo};
        String[] answers = {"您还未安装微信手机客户端", "您还未安装微信手机客户端", "分享错误", "您还未安装微博手机客户端"};
        for (int i = 0; i < targets.length; i++) {
            // Counting toasts makes each click show exactly one new toast, so a stale text from
            // the previous target cannot pass the check.
            int shown = ShadowToast.shownToastCount();
            click(share, targets[i]);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(answers[i], AppHost.toast());
        }
        click(share, R.id.cancelButton);
        assertTrue(share.isFinishing());
    }
}
