/*
 * Covers the service detail reached from LB0801's order detail and the screens it opens: the parts
 * list and supplier choice, the add and edit part form with its part picker and photos, the price
 * and count rules, and picking service items through a category list and an item list. Each test
 * starts a new server, logs in and waits until the detail has loaded. serviceDetail then clicks
 * the service item, keeps the intent it started in serviceRequest and starts the service detail
 * from that intent. Every child screen is started by hand from its recorded intent and its result
 * played back with returnResult, so the parent reacts as it would after a real return. Lists are
 * read only after idling the main looper.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.answerPhoto;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.open;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.returnResult;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.started;
import static cn.raltator.lianbao.gongdan.controler.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.IOException;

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

/** Service detail: who supplies parts, adding and editing parts, adding service items (J36, J38–J42). */
@RunWith(RobolectricTestRunner.class)
public class PartsAndServicesTest {

    /**
     * Holds the PNGs that answerPhoto writes; deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;
    /**
     * The loaded LB0801 detail that serviceDetail opens from; it is ready once setUp returns.
     */
    private GongdanDetailActivity detail;
    /**
     * Set by serviceDetail to the last intent it started, so returnResult answers the right
     * request; a second call replaces the first intent.
     */
    private Intent serviceRequest;

    @Before
    public void setUp() {
        server = BackendServer.start();
        AppHost.login("13800000001", "123456");
        detail = open(GongdanDetailActivity.class, "LB0801");
        // Waits for any status text, so every test starts from a filled detail.
        AppHost.idleUntil("detail", () -> !text(detail, R.id.tv_status).isEmpty());
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /** The service detail opened from the order detail's service item (J36). */
    private ServiceDetailActivity serviceDetail() {
        // Started for result with code 100; handing RESULT_OK back later makes the detail reload,
        // as addServiceItems checks.
        detail.findViewById(R.id.serviceItem).performClick();
        serviceRequest = started(detail, ServiceDetailActivity.class, 100);
        assertEquals("LB0801", serviceRequest.getStringExtra("orderNumber"));
        return AppHost.start(serviceRequest);
    }

    private static ListView list(Activity activity, int id) {
        // Idles the main looper first, so a newly set adapter has laid out its child rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    /** Picks the part name through SelectPartsActivity's list of MyOrder/parts_list. */
    private static void pickPart(AddPartsActivity form, int row) {
        form.findViewById(R.id.btn_select_parts).performClick();
        Intent request = started(form, SelectPartsActivity.class, 100);
        assertEquals("LB0801", request.getStringExtra("orderNumber"));
        SelectPartsActivity select = AppHost.start(request);
        // Waits until the reply has filled four rows.
        AppHost.idleUntil("parts", () -> list(select, R.id.lv_parts).getCount() == 4);
        ListView parts = list(select, R.id.lv_parts);
        // Clicks the row as a user would, with both position and id set to row. The picker sets
        // its result, and returnResult hands it to the form; row 0 gives 压缩机.
        parts.performItemClick(parts.getChildAt(row), row, row);
        returnResult(form, request, select);
    }

    /** J36, J38: the service detail lists the order's parts; the supplier boxes are exclusive and show 添加. */
    @Test
    public void supplierChoiceAndPartsList() {
        ServiceDetailActivity service = serviceDetail();
        assertEquals("服务详情", text(service, R.id.titleText));
        // LB0801 has two saved parts: 电容 first, then a second with a count of 1.
        ListView parts = list(service, R.id.lv_parts);
        assertEquals(2, parts.getCount());
        assertEquals("电容", text(parts.getChildAt(0), R.id.tv_part_name));
        assertEquals("1", text(parts.getChildAt(1), R.id.tv_count));
        CheckBox company = service.findViewById(R.id.checkBox_company);
        CheckBox personal = service.findViewById(R.id.checkBox_personal);
        // 添加 stays hidden until a supplier box is ticked.
        assertFalse(service.findViewById(R.id.btn_add).isShown());
        company.setChecked(true);
        assertTrue(service.findViewById(R.id.btn_add).isShown());
        // Ticking personal unticks company, so at most one box is checked; 添加 stays because one
        // box still is.
        personal.setChecked(true);
        assertFalse(company.isChecked());
        assertTrue(service.findViewById(R.id.btn_add).isShown());
        // Unticking the only checked box hides 添加 again.
        personal.setChecked(false);
        assertFalse(service.findViewById(R.id.btn_add).isShown());
    }

    /**
     * J39, J42: 添加 opens the part form; it asks in turn for the name, the model photo, the whole
     * photo and (personal parts) the price; saving shows 修改成功 and the parts list is fetched again.
     */
    @Test
    public void addPartThroughForm() throws IOException {
        ServiceDetailActivity service = serviceDetail();
        ((CheckBox) service.findViewById(R.id.checkBox_personal)).setChecked(true);
        service.findViewById(R.id.btn_add).performClick();
        // The part form uses request code 101, unlike the pickers, which use 100.
        Intent request = started(service, AddPartsActivity.class, 101);
        assertEquals("LB0801", request.getStringExtra("orderNumber"));
        assertEquals(2, request.getIntExtra("partType", 0));
        assertTrue(request.getBooleanExtra("isAdd", false));
        AddPartsActivity form = AppHost.start(request);
        assertTrue(form.findViewById(R.id.rl_price).isShown());
        // Each confirm stops at the first empty field, in a fixed order: name, model photo, whole
        // photo, price. The toast is read at once, so these checks happen in the form without a
        // reply.
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择配件名称", AppHost.toast());
        pickPart(form, 0);
        assertEquals("压缩机", text(form, R.id.tv_part_name));
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请上传机器型号照片", AppHost.toast());
        form.findViewById(R.id.sv_type).performClick();
        // Request codes tie each photo answer to its slot: 1000 for the model photo sv_type, 1001
        // for the whole photo sv_all.
        answerPhoto(form, folder.getRoot(), 1000);
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请上传配件整照", AppHost.toast());
        form.findViewById(R.id.sv_all).performClick();
        answerPhoto(form, folder.getRoot(), 1001);
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写价格", AppHost.toast());
        AppHost.type(form, R.id.ed_price, "80");
        // One press of tv_add before saving takes the count from 1 to 2, which the reloaded row
        // shows.
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.btn_confirm).performClick();
        AppHost.awaitToast("修改成功");
        assertTrue(form.isFinishing());
        // RESULT_OK is what makes the service detail fetch its parts again once returnResult
        // delivers it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        returnResult(service, request, form);
        // The reload shows the new part as a third row, after the two saved ones.
        AppHost.idleUntil("parts again", () -> list(service, R.id.lv_parts).getCount() == 3);
        ListView parts = list(service, R.id.lv_parts);
        assertEquals("压缩机", text(parts.getChildAt(2), R.id.tv_part_name));
        assertEquals("2", text(parts.getChildAt(2), R.id.tv_count));
    }

    /** J42: prices above 100 or below 0 are cleared with a toast; the quantity stays at least 1. */
    @Test
    public void priceAndQuantityRules() {
        // Built by hand with the extras of a personal-part add, so the rules are checked without
        // the service detail.
        Intent request = new Intent(detail, AddPartsActivity.class).putExtra("orderNumber", "LB0801")
                .putExtra("partType", 2).putExtra("isAdd", true);
        AddPartsActivity form = AppHost.start(request);
        // A price is checked as soon as it is typed: 100.5 is above 100, so the field is emptied
        // and the toast shown.
        AppHost.type(form, R.id.ed_price, "100.5");
        assertEquals("配件价格不能超过100", AppHost.toast());
        assertEquals("", text(form, R.id.ed_price));
        AppHost.type(form, R.id.ed_price, "-1");
        assertEquals("配件价格不能小于0", AppHost.toast());
        assertEquals("", text(form, R.id.ed_price));
        // A lone dot is left as typed, with no toast; exactly 100 is kept, so the upper bound is
        // inclusive.
        AppHost.type(form, R.id.ed_price, ".");
        assertEquals(".", text(form, R.id.ed_price));
        AppHost.type(form, R.id.ed_price, "100");
        assertEquals("100", text(form, R.id.ed_price));
        // With the count empty, tv_sub leaves it empty, while tv_add turns it into 1.
        AppHost.type(form, R.id.et_count, "");
        form.findViewById(R.id.tv_sub).performClick();
        assertEquals("", text(form, R.id.et_count));
        form.findViewById(R.id.tv_add).performClick();
        assertEquals("1", text(form, R.id.et_count));
        // 1 is the floor, so tv_sub at 1 keeps 1; then 1 + 1 + 1 − 1 gives 2.
        form.findViewById(R.id.tv_sub).performClick();
        assertEquals("1", text(form, R.id.et_count));
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.tv_sub).performClick();
        assertEquals("2", text(form, R.id.et_count));
    }

    /** J40, J42: a row's edit opens the filled form without a price; two new photos and a count save. */
    @Test
    public void editPartThroughForm() throws IOException {
        ServiceDetailActivity service = serviceDetail();
        // Row 1's edit icon opens the form for that row, with partType 1, position 1 and isAdd
        // false in the intent.
        list(service, R.id.lv_parts).getChildAt(1).findViewById(R.id.iv_edit).performClick();
        Intent request = started(service, AddPartsActivity.class, 101);
        assertEquals(1, request.getIntExtra("partType", 0));
        assertEquals(1, request.getIntExtra("position", -1));
        assertFalse(request.getBooleanExtra("isAdd", true));
        AddPartsActivity form = AppHost.start(request);
        assertEquals("遥控器", text(form, R.id.tv_part_name));
        // The edit form shows the saved name but hides the price, so saving never asks for one.
        assertFalse(form.findViewById(R.id.rl_price).isShown());
        // One tv_add takes the saved count of 1 to 2, which row 1 shows after the reload.
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.sv_type).performClick();
        answerPhoto(form, folder.getRoot(), 1000);
        form.findViewById(R.id.sv_all).performClick();
        answerPhoto(form, folder.getRoot(), 1001);
        form.findViewById(R.id.btn_confirm).performClick();
        AppHost.awaitToast("修改成功");
        returnResult(service, request, form);
        // After the result the list is fetched again; the edit changes row 1's count in place and
        // adds no row.
        AppHost.idleUntil("count 2", () -> "2".equals(text(list(service, R.id.lv_parts).getChildAt(1), R.id.tv_count)));
        assertEquals(2, list(service, R.id.lv_parts).getCount());
    }

    /**
     * J41: 添加服务 lists MyOrder/service_type's categories, then a category's items; the picked item
     * is listed and 确定 submits it (提交成功); the reloaded order lists it among its services. With
     * nothing picked, 确定 only closes.
     */
    @Test
    public void addServiceItems() {
        ServiceDetailActivity empty = serviceDetail();
        // Even with nothing picked, 确定 toasts 提交成功 and closes, but it leaves RESULT_CANCELED as
        // the result.
        empty.findViewById(R.id.btn_confirm).performClick();
        assertEquals("提交成功", AppHost.toast());
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());

        ServiceDetailActivity service = serviceDetail();
        // Picking replaces the listed services with the picked ones: the list shows only 加氟,
        // although the order already has two saved services.
        pickService(service);
        ListView picked = list(service, R.id.lv_service_item);
        assertEquals(1, picked.getCount());
        assertEquals("加氟", text(picked.getChildAt(0), R.id.tv_content));
        service.findViewById(R.id.btn_confirm).performClick();
        // The submit waits for the server, so the screen closes only after the reply, and the
        // toast is read after that.
        AppHost.idleUntil("submitted", service::isFinishing);
        assertEquals("提交成功", AppHost.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(service).getResultCode());
        // Handing RESULT_OK back to the detail with its original request makes it load the order
        // again; waiting for its loading dialog to close waits for that reload.
        returnResult(detail, serviceRequest, service);
        AppHost.idleUntil("reload", () -> !detail.loadingDialog.isShowing());
        // A new service detail lists the two saved services, followed by 加氟 as the third row.
        ListView listed = list(serviceDetail(), R.id.lv_service_item);
        assertEquals(3, listed.getCount());
        assertEquals("加氟", text(listed.getChildAt(2), R.id.tv_content));
    }

    /** Picks 加氟 of 维修类 through the two service screens. */
    private static void pickService(ServiceDetailActivity service) {
        service.findViewById(R.id.btn_add_service).performClick();
        // The category list and the item list both use request code 100, each counted from its own
        // parent.
        Intent typesRequest = started(service, ServiceTypeListActivity.class, 100);
        assertEquals("LB0801", typesRequest.getStringExtra("orderNumber"));
        ServiceTypeListActivity types = AppHost.start(typesRequest);
        // Two categories are expected, and 维修类 is the second.
        AppHost.idleUntil("categories", () -> list(types, R.id.lv_service_list).getCount() == 2);
        ListView categories = list(types, R.id.lv_service_list);
        assertEquals("维修类", text(categories.getChildAt(1), R.id.tv_content));
        // The clicked category's row position reaches the item screen as the position extra.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        Intent itemsRequest = started(types, SelectServiceActivity.class, 100);
        assertEquals(1, itemsRequest.getIntExtra("position", -1));
        SelectServiceActivity items = AppHost.start(itemsRequest);
        // The rows are read without waiting on the server, so all three are in place as soon as
        // the screen starts.
        ListView rows = list(items, R.id.lv_service);
        assertEquals(3, rows.getCount());
        assertEquals("加氟", text(rows.getChildAt(0), R.id.tv_part_name));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The item screen's result reaches the category screen, which finishes itself to pass the
        // pick up; its own result then goes to the service detail.
        returnResult(types, itemsRequest, items);
        assertTrue(types.isFinishing());
        returnResult(service, typesRequest, types);
    }

    /** J41: a picked service's delete icon drops it before it is sent; the order's saved ones stay. */
    @Test
    public void pickedServiceIsDropped() {
        ServiceDetailActivity service = serviceDetail();
        ListView listed = list(service, R.id.lv_service_item);
        // The saved services shown before any pick, with 标准安装 first.
        int saved = listed.getCount();
        pickService(service);
        assertEquals(1, listed.getCount());
        // Deleting the only picked item brings back the saved list.
        listed.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(saved, listed.getCount());
        assertEquals("标准安装", text(listed.getChildAt(0), R.id.tv_content));
        // The delete icon on a saved service changes nothing; the count stays the same.
        listed.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(saved, listed.getCount());
        // With no picks left, 确定 closes with RESULT_CANCELED, as it does when nothing was ever
        // picked.
        service.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(service).getResultCode());
    }
}
