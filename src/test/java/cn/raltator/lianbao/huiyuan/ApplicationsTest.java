/*
 * Drives the member tab's service-centre and company-membership screens against the per-test
 * backend. It checks each screen's status text, the order in which a form asks for missing input,
 * and what the backend stores afterwards. serviceCentre opens the screen and waits out its loading
 * dialog, and photo feeds a camera capture through the picker back into a form. When a test
 * changes backend state with approveService, the open screen does not see it, so the test restarts
 * that screen from its own intent to reload.
 */
package cn.raltator.lianbao.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.huiyuan.controler.activity.ServiceCenterDataActivity;

public class ApplicationsTest extends MemberTestBase {

    /**
     * Shared login, so that approveService and server.user(USER) act on the same account the
     * screens show.
     */
    private static final String USER = "13800000001";

    /** Opens the service centre from the member tab and waits for its status. */
    private static Activity serviceCentre() {
        Activity service = open(memberTab(USER), R.id.serviceButton);
        // The dialog is captured before the wait so that the condition watches this particular
        // dialog, not whichever dialog is latest later on.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppHost.idleUntil("status", () -> !loading.isShowing());
        return service;
    }

    /** Picks a photo for the view through SelectPhotoActivity and the camera, which writes an image. */
    private static void photo(Activity form, int view) throws IOException {
        Activity select = open(form, view);
        click(select, R.id.takePhotoButton);
        // The picker started the camera for a result, and the EXTRA_OUTPUT Uri in that request
        // names the file the capture is expected to fill.
        IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        File file = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 JPEG at quality 90 is enough to give the file real image content before
            // success is reported.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK is delivered only after the try block has closed the stream, so the picker is
        // told of success only when the file is complete.
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, null);
        returnResult(form, select);
    }

    /** J71: apply, wait for review, and once accepted the button opens the documents form. */
    @Test
    public void applyForServiceCentreThenOpenDocuments() {
        Activity service = serviceCentre();
        assertEquals("申请成为服务中心", text(service, R.id.titleText));
        // Before any application there is no status line; it appears only once the apply click has
        // gone through.
        assertEquals(View.GONE, service.findViewById(R.id.tv_status).getVisibility());
        click(service, R.id.btn_confirm);
        AppHost.idleUntil("applied", () -> service.findViewById(R.id.tv_status).isShown());
        assertEquals("申请已提交，等待审核", text(service, R.id.tv_status));
        assertEquals(View.GONE, service.findViewById(R.id.btn_confirm).getVisibility());
        server.approveService(USER);
        // A fresh copy of the screen from the same intent is needed because the open one loaded
        // its status before the approval.
        Activity again = AppHost.start(service.getIntent());
        AppHost.idleUntil("accepted", () -> again.findViewById(R.id.tv_status).isShown());
        assertEquals("申请成功，请提交资料", text(again, R.id.tv_status));
        assertEquals("提交资料", text(again, R.id.btn_confirm));
        // started only records the click's intent, so the documents screen is checked by class
        // name without being launched.
        assertEquals(ServiceCenterDataActivity.class.getName(),
                started(again, R.id.btn_confirm).getComponent().getClassName());
    }

    /** J71: with no status, from a reply without data, a refusal without a mark or none, the button still applies. */
    @Test
    public void applyWithoutAStatus() throws Exception {
        MainActivity main = memberTab(USER);
        Activity service = null;
        // One reply has code 200 and no data, the other code 500; both must leave the button
        // offering to apply.
        for (String reply : new String[] {"{\"code\":\"200\"}", "{\"code\":\"500\"}"}) {
            // The canned reply applies only inside this block, so the later restart talks to the
            // real stub until it is stopped.
            try (AutoCloseable backend = AppHost.answering(reply)) {
                service = open(main, R.id.serviceButton);
                Dialog loading = ShadowDialog.getLatestDialog();
                AppHost.idleUntil("status", () -> !loading.isShowing());
            }
            assertEquals("申请成为服务中心", text(service, R.id.btn_confirm));
        }
        // With the backend down, both loading the status on start and pressing apply must end in
        // the network-error toast.
        server.stop();
        Activity failed = AppHost.start(service.getIntent());
        AppHost.awaitToast("网络异常");
        // The toast record is cleared so that the second wait cannot be met by the toast from the
        // restart.
        ShadowToast.reset();
        click(failed, R.id.btn_confirm);
        AppHost.awaitToast("网络异常");
    }

    /** J72: three fields and three photos, each asked for in order; then the documents go in. */
    @Test
    public void submitServiceCentreDocuments() throws IOException {
        AppHost.installMediaScanner();
        Activity service = serviceCentre();
        click(service, R.id.btn_confirm);
        AppHost.idleUntil("applied", () -> service.findViewById(R.id.tv_status).isShown());
        server.approveService(USER);
        Activity again = AppHost.start(service.getIntent());
        AppHost.idleUntil("accepted", () -> "提交资料".equals(text(again, R.id.btn_confirm)));
        Activity data = open(again, R.id.btn_confirm);
        // Read in triples: view id, text to type, and the toast expected after confirm. A null
        // text with id 0 clicks confirm untouched, and a null text with a real id takes a photo
        // for that view. For example, the second triple types into et_name and then expects the
        // company-name prompt, because each click reports the first item still missing. The last
        // triple supplies the final photo and expects the success toast.
        Object[] steps = {0, null, "请填写法人姓名", R.id.et_name, "张伟", "请填写公司名称", R.id.et_company, "深圳联保电器",
                "请填写邮箱地址", R.id.et_email, "lb@example.com", "请上传营业执照", R.id.sv_zhizhao, null, "请上传税务登记证",
                R.id.sv_shuiwu, null, "请上传特殊资格证", R.id.sv_teshu, null, "提交成功"};
        for (int i = 0; i < steps.length; i += 3) {
            int id = (Integer) steps[i];
            if (steps[i + 1] != null) {
                AppHost.type(data, id, (String) steps[i + 1]);
            } else if (id != 0) {
                photo(data, id);
            }
            click(data, R.id.btn_confirm);
            AppHost.awaitToast((String) steps[i + 2]);
        }
        assertTrue(data.isFinishing());
        // After the documents are accepted the backend records apply_service_status as "4".
        assertEquals("4", server.user(USER).get("apply_service_status"));
    }

    /** J73: type from the wheel and company from the list, each asked for in order. */
    @Test
    public void applyForCompanyMembership() {
        Activity company = open(memberTab(USER), R.id.companyButton);
        assertEquals("申请成为企业会员", text(company, R.id.titleText));
        click(company, R.id.btn_confirm);
        assertEquals("请选择账号类型", AppHost.toast());
        // This first picker is only cancelled, to show that cancel finishes it; no result is
        // handed back, and a second picker is opened for the real choice.
        Activity cancelled = open(company, R.id.userBox);
        click(cancelled, R.id.cancelButton);
        assertTrue(cancelled.isFinishing());
        Activity type = open(company, R.id.userBox);
        // One row down from the wheel's start selects the type expected in tv_type below.
        turn(type.findViewById(R.id.wheelView), 1);
        click(type, R.id.tv_confirm);
        returnResult(company, type);
        assertEquals("直属成员", text(company, R.id.tv_type));
        click(company, R.id.btn_confirm);
        assertEquals("请选择企业", AppHost.toast());
        Activity choice = open(company, R.id.companyBox);
        ListView list = choice.findViewById(R.id.lv_company);
        // The company list is bound only after its data arrives, so the count is read after the
        // adapter appears.
        AppHost.idleUntil("companies", () -> list.getAdapter() != null);
        assertEquals(3, list.getCount());
        assertEquals("aj0002", text(list.getAdapter().getView(1, null, list), R.id.tv_number));
        list.performItemClick(null, 1, 0);
        // getView with a null convertView builds a new row, so a ticked box here shows the adapter
        // keeps the selection rather than a recycled view.
        assertTrue(((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.ck_status)).isChecked());
        click(choice, R.id.tv_save);
        returnResult(company, choice);
        assertEquals("安家维修服务中心", text(company, R.id.tv_company));
        click(company, R.id.btn_confirm);
        AppHost.awaitToast("申请已提交");
        assertTrue(company.isFinishing());
        // The backend stores the chosen type with a pending-review suffix until it is approved.
        assertEquals("直属成员（审核中）", server.user(USER).get("type"));
    }
}
