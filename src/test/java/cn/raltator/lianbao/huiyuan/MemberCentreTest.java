package cn.raltator.lianbao.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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

public class MemberCentreTest extends MemberTestBase {

    /** J55: the header shows name, phone and service phone; status "2" keeps every entry. */
    @Test
    public void headerShowsTheUserAndEveryEntry() {
        MainActivity main = memberTab("13800000001");
        android.view.ViewGroup tabs = main.findViewById(R.id.fragment_container);
        View shown = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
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
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        assertEquals("4008001234", intent.getStringExtra("phone"));
        Activity feedBack = AppHost.start(intent);
        assertEquals("联系电话：4008001234", text(feedBack, R.id.tv_phone));
    }
}
