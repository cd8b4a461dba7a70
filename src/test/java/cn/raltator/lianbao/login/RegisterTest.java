/*
 * Walks through two-step registration. Step one (phone, SMS code, password, agreement) hands its
 * fields to step two. Step two collects a name, a shop address from a three-wheel city picker, a
 * detail address, an ID number, two ID photos from SelectPhotoActivity and skills from
 * ChoiceSkillActivity, then posts the form to the stub server. Robolectric only records started
 * activities, so the helpers start each child screen by hand from the recorded intent. They then
 * pass its result back to the caller through reply, as the system would for a result request. Each
 * test gets a new stub server, AppHost's media scanner and a temporary folder for gallery images.
 */
package cn.raltator.lianbao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.SelectPhotoActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.framework.util.MapWrapper;
import cn.raltator.lianbao.huiyuan.view.WheelView;
import cn.raltator.lianbao.login.account.SkillModel;
import cn.raltator.lianbao.login.controler.activity.ChoiceSkillActivity;
import cn.raltator.lianbao.login.controler.activity.CityChoiceActivity;
import cn.raltator.lianbao.login.controler.activity.ForgetPasswordActivity;
import cn.raltator.lianbao.login.controler.activity.LoginActivity;
import cn.raltator.lianbao.login.controler.activity.RegisterActivity;
import cn.raltator.lianbao.login.controler.activity.RegisterNextActivity;
import stubserver.BackendServer;

/** J03–J09, J12, J13: registration in two steps, with its pickers. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * A number the full registration test registers successfully. The duplicate-number case uses
     * 13800000001 instead.
     */
    private static final String PHONE = "13900000003";

    /**
     * Gallery picks are written here, and JUnit removes the folder after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so a user registered in one test is not present in the next.
        server = BackendServer.start();
        AppHost.installMediaScanner();
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Starts the screen directly, skipping the screens that would normally open it.
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the toast at once, so it is used only for refusals made before any request is sent.
     */
    private static void click(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        assertEquals(toast, AppHost.toast());
    }

    /** Hands what {@code callee} set as its result back to {@code caller}, as the system does. */
    private static void reply(Activity caller, IntentForResult request, Activity callee) {
        // The callee must already have finished. Its result code and data are then delivered to
        // the caller against the request's intent, which Robolectric matches back to the original
        // request code.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
    }

    /** Drags the wheel by some rows (and a bit) and lifts the finger, so it snaps to a row. */
    private static void scroll(WheelView wheel, int rows) {
        // One row's height is read from the first row inside the wheel's first child.
        int row = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        // The wheel is scrolled a third of a row past the target so it sits between rows. For a
        // 30-pixel row and rows = 2 that is 70, and the lift should settle it on row 2.
        wheel.scrollTo(0, rows * row + row / 3);
        long now = SystemClock.uptimeMillis();
        // Only the finger lift is sent; the scroll position itself was set directly above.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // A second of looper time lets the settle finish, along with any refill of the wheels that
        // follow this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Step 1 filled with a code the server issued for {@code phone}; returns step 2. */
    private RegisterNextActivity stepOne(String phone) {
        RegisterActivity register = open(RegisterActivity.class);
        AppHost.type(register, R.id.phoneNumberEdit, phone);
        register.findViewById(R.id.getCodeButton).performClick();
        AppHost.idleUntil("sms code", () -> server.smsCode(phone) != null);
        // The code typed is the one the server issued; together with matching six-character
        // passwords and the ticked box, step one passes every check and starts step two.
        AppHost.type(register, R.id.verificationCode, server.smsCode(phone));
        AppHost.type(register, R.id.passwordEdit, "abc123");
        AppHost.type(register, R.id.confirmPasswordEdit, "abc123");
        // Ticks the agreement box, without which next is refused.
        register.findViewById(R.id.checkbox).performClick();
        register.findViewById(R.id.nextButton).performClick();
        return AppHost.next(register);
    }

    /** Picks an ID photo through SelectPhotoActivity: the camera or the gallery answers with a real image. */
    private Uri photo(RegisterNextActivity next, int view, boolean camera) throws IOException {
        // Clicking the ID view starts SelectPhotoActivity for a result; the panel is then started
        // by hand from that recorded request.
        next.findViewById(view).performClick();
        IntentForResult request = shadowOf(next).getNextStartedActivityForResult();
        SelectPhotoActivity select = AppHost.start(request.intent);
        select.findViewById(camera ? R.id.takePhotoButton : R.id.pickPhotoButton).performClick();
        // The panel's own request is the camera or gallery intent. It is never launched; the test
        // plays that app's part.
        IntentForResult app = shadowOf(select).getNextStartedActivityForResult();
        // For the camera, the file is the path the panel named in EXTRA_OUTPUT, where a camera app
        // would write. For the gallery, it is a new temp file whose uri is returned as the pick.
        File file = camera ? new File(((Uri) app.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : temp.newFile("gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4×4 JPEG is written, so anything that decodes the file finds an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, app.intent.getAction());
        // The camera answers with no data because the image already sits at EXTRA_OUTPUT; the
        // gallery answers with the picked file's uri.
        shadowOf(select).receiveResult(app.intent, Activity.RESULT_OK,
                camera ? null : new Intent().setData(Uri.fromFile(file)));
        // The panel's own result is then handed on to step two.
        reply(next, request, select);
        return Uri.fromFile(file);
    }

    /** Checks the given rows of the skill list and confirms; returns the shown skill text. */
    private static String skills(RegisterNextActivity next, int... rows) {
        next.findViewById(R.id.rl_choice_skill).performClick();
        IntentForResult request = shadowOf(next).getNextStartedActivityForResult();
        // The skill row is expected to use request code 102, and the address row 103.
        assertEquals(102, request.requestCode);
        ChoiceSkillActivity choice = AppHost.start(request.intent);
        ListView list = choice.findViewById(R.id.lv_skill);
        // Rows are clicked in the given order, repeats included. chosenSkillsReturnToStepTwo
        // clicks row 1 three times and expects that row's products alone.
        for (int row : rows) {
            // getChildAt counts laid-out rows only, so only rows already on screen can be chosen
            // this way.
            list.getChildAt(row).findViewById(R.id.ck_status).performClick();
        }
        choice.findViewById(R.id.tv_confirm).performClick();
        reply(next, request, choice);
        return text(next, R.id.tv_skill);
    }

    /** Opens the city picker from the shop address, turns the wheels by these rows and confirms. */
    private static CityChoiceActivity city(RegisterNextActivity next, int province, int city, int area) {
        next.findViewById(R.id.addressText).performClick();
        IntentForResult request = shadowOf(next).getNextStartedActivityForResult();
        assertEquals(103, request.requestCode);
        CityChoiceActivity choice = AppHost.start(request.intent);
        // Wheels are turned province first, then city, then area, since each later wheel is filled
        // from the choice before it.
        scroll(choice.findViewById(R.id.wl_provin), province);
        scroll(choice.findViewById(R.id.wl_city), city);
        scroll(choice.findViewById(R.id.wl_area), area);
        choice.findViewById(R.id.tv_confirm).performClick();
        reply(next, request, choice);
        // The finished picker is returned so tests can read which item each wheel ended on.
        return choice;
    }

    /** J03: from login to register; the code button counts down from 60 and the server issues a code. */
    @Test
    public void getCodeCountsDownWhileServerSendsCode() {
        Activity login = open(LoginActivity.class);
        // Reached through the login screen's register button rather than opened directly.
        login.findViewById(R.id.registerButton).performClick();
        RegisterActivity register = AppHost.next(login);
        AppHost.type(register, R.id.phoneNumberEdit, PHONE);
        TextView button = register.findViewById(R.id.getCodeButton);
        button.performClick();
        // Same countdown as the reset screen: 60 on the click, 59 a second later, 0 after sixty
        // more, then the label and clickability come back.
        assertEquals("60秒后重试", button.getText().toString());
        assertFalse(button.isClickable());
        AppHost.idleUntil("sms code", () -> server.smsCode(PHONE) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重试", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("0秒后重试", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    /** J03: a refused code request toasts the server's mark and gives the button back at once. */
    @Test
    public void refusedCodeRequestResetsButton() {
        RegisterActivity register = open(RegisterActivity.class);
        // Three digits are sent without a local check; the refusal toast is the server's.
        AppHost.type(register, R.id.phoneNumberEdit, "139");
        register.findViewById(R.id.getCodeButton).performClick();
        AppHost.awaitToast("请输入正确的手机号");
        assertEquals("获取验证码", text(register, R.id.getCodeButton));
        assertTrue(register.findViewById(R.id.getCodeButton).isClickable());
    }

    /** J04: each field refused in the code's order; good input opens step 2 with the form. */
    @Test
    public void stepOneChecksInOrderThenOpensStepTwo() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.nextButton, "手机号不能为空");
        // A number beginning 12 fails the format check, while one beginning 17 passes it and
        // reaches the code check.
        AppHost.type(register, R.id.phoneNumberEdit, "12900000003");
        click(register, R.id.nextButton, "手机号格式不正确");
        AppHost.type(register, R.id.phoneNumberEdit, "17900000003");
        click(register, R.id.nextButton, "验证码不能为空");
        // The real number is typed back; the code check is still the next one to fail.
        AppHost.type(register, R.id.phoneNumberEdit, PHONE);
        click(register, R.id.nextButton, "验证码不能为空");
        AppHost.type(register, R.id.verificationCode, "123456");
        click(register, R.id.nextButton, "密码不能为空");
        // Five characters pass the empty checks. Confirm-empty comes before the length check, so
        // the length refusal shows only once the confirm field is filled.
        AppHost.type(register, R.id.passwordEdit, "abc12");
        click(register, R.id.nextButton, "确认密码不能为空");
        AppHost.type(register, R.id.confirmPasswordEdit, "abc12");
        click(register, R.id.nextButton, "密码长度不得低于6位");
        AppHost.type(register, R.id.passwordEdit, "abc123");
        // The agreement is checked before the passwords are compared: with abc123 against abc12,
        // the box must be ticked before the mismatch shows.
        click(register, R.id.nextButton, "未同意《全国联保用户协议》");
        register.findViewById(R.id.checkbox).performClick();
        click(register, R.id.nextButton, "两次密码输入不一致");
        AppHost.type(register, R.id.confirmPasswordEdit, "abc123");
        register.findViewById(R.id.nextButton).performClick();
        // Step two is not started. Its intent is inspected instead, carrying step one's fields in
        // a MapWrapper under data.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterNextActivity.class.getName(), next.getComponent().getClassName());
        Map<?, ?> data = ((MapWrapper) next.getSerializableExtra("data")).getMap();
        assertEquals(PHONE, data.get("username"));
        // 123456 was never requested from the server, so step one passes the code on without
        // checking it.
        assertEquals("123456", data.get("code"));
        assertEquals("abc123", data.get("password"));
    }

    /** J05, J07: step 2 loads the skills; the checked rows' products come back to the form. */
    @Test
    public void chosenSkillsReturnToStepTwo() {
        RegisterNextActivity next = open(RegisterNextActivity.class);
        // SkillModel is filled from the server after step two opens. getSkillCount can throw until
        // then, so the poll treats that as not ready yet.
        AppHost.idleUntil("skills", () -> {
            try {
                return SkillModel.getInstance().getSkillCount() == 4;
            } catch (NullPointerException notYet) {
                return false;
            }
        });
        // Rows 0 and 2 each add their products, joined by full-width commas.
        assertEquals("挂机空调，柜机空调，中央空调，滚筒洗衣机，波轮洗衣机", skills(next, 0, 2));
        assertEquals("单门冰箱，双门冰箱", skills(next, 1, 1, 1));
    }

    /** J06: the wheels follow each other from city.json; confirm hands back province/city/area. */
    @Test
    public void wheelsPickShopAddress() {
        RegisterNextActivity next = open(RegisterNextActivity.class);
        // One row down on each wheel gives the second province, its second city and that city's
        // second area.
        CityChoiceActivity choice = city(next, 1, 1, 1);
        assertEquals("广东省", ((WheelView) choice.findViewById(R.id.wl_provin)).getSeletedItem());
        assertEquals("深圳市", ((WheelView) choice.findViewById(R.id.wl_city)).getSeletedItem());
        assertEquals("广东省/深圳市/南山区", text(next, R.id.addressText));
        // Reopening with city and area at row 0 gives the first city and area of the third
        // province.
        city(next, 2, 0, 0);
        assertEquals("浙江省/杭州市/上城区", text(next, R.id.addressText));
    }

    /** J06: confirming at once returns the shown first rows; cancel returns nothing. */
    @Test
    public void cityPickerConfirmAtOnceAndCancel() {
        CityChoiceActivity choice = open(CityChoiceActivity.class);
        // With no scrolling, confirm returns each wheel's first row in the city extra, joined by
        // slashes.
        choice.findViewById(R.id.tv_confirm).performClick();
        assertEquals("北京市/北京市/东城区", shadowOf(choice).getResultIntent().getStringExtra("city"));
        choice = open(CityChoiceActivity.class);
        choice.findViewById(R.id.cancelButton).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(choice).getResultCode());
    }

    /** J08, J12: the camera's file and the gallery's pick reach the two ID drawees. */
    @Test
    public void photosFromCameraAndGalleryReachDrawees() throws IOException {
        RegisterNextActivity next = open(RegisterNextActivity.class);
        Uri taken = photo(next, R.id.positiveButton, true);
        Uri picked = photo(next, R.id.inverseButton, false);
        // The camera file must be named by digits under a lianbao folder.
        assertTrue(taken.getPath(), taken.getPath().matches(".*/lianbao/\\d+\\.jpg"));
        SimpleDraweeView positive = next.findViewById(R.id.positiveButton);
        SimpleDraweeView inverse = next.findViewById(R.id.inverseButton);
        // The controller's string form is searched for the uri, as a way to see which image each
        // drawee was given.
        assertTrue(positive.getController().toString().contains("uri=" + taken));
        assertTrue(inverse.getController().toString().contains("uri=" + picked));
    }

    /** J12: the system recreates the panel while the camera is open; the camera's file still comes back. */
    @Test
    public void cameraFileComesBackAfterRecreation() {
        // A controller rather than a started activity, so recreate can destroy and rebuild the
        // panel as the system would.
        ActivityController<SelectPhotoActivity> select = AppHost.controller(
                new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class));
        select.get().findViewById(R.id.takePhotoButton).performClick();
        IntentForResult camera = shadowOf(select.get()).getNextStartedActivityForResult();
        String path = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // The result reaches the rebuilt instance, which must still know the camera's output path
        // and returns it as the url string extra.
        select.recreate();
        shadowOf(select.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(select.get().isFinishing());
        assertEquals(path, Uri.parse(shadowOf(select.get()).getResultIntent().getStringExtra("url")).getPath());
    }

    /** J12: cancel, a cancelled camera and a touch outside the panel. */
    @Test
    public void selectPhotoCancelAndOutsideTouch() {
        SelectPhotoActivity select = open(SelectPhotoActivity.class);
        select.findViewById(R.id.cancelButton).performClick();
        assertTrue(select.isFinishing());
        select = open(SelectPhotoActivity.class);
        select.findViewById(R.id.takePhotoButton).performClick();
        IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        // The camera is expected to be started with request code 100.
        assertEquals(100, camera.requestCode);
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled camera leaves the panel open for another choice.
        assertFalse(select.isFinishing());
        long now = SystemClock.uptimeMillis();
        // A touch at (5, 5) is expected to fall outside the panel; it finishes the panel as
        // cancelled.
        select.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
    }

    /** J09: step 2 sends the form with both photos; 注册成功 opens login and the new user logs in. */
    @Test
    public void registrationUploadsFormAndNewUserLogsIn() throws IOException {
        RegisterNextActivity next = stepOne(PHONE);
        AppHost.type(next, R.id.realNameEdit, "王五");
        // Rows 1, 0, 1 give 广东省/广州市/天河区, which the server is later checked to store as shop_add.
        city(next, 1, 0, 1);
        AppHost.type(next, R.id.detailAddressText, "体育西路1号");
        // An 18-character ID ending in lowercase x, which the step-two format check must accept.
        AppHost.type(next, R.id.idCardEdit, "44010119900101123x");
        Uri front = photo(next, R.id.positiveButton, true);
        Uri back = photo(next, R.id.inverseButton, false);
        // Only row 0 is checked, and its shown text is what the server must receive as skill.
        String skill = skills(next, 0);
        next.findViewById(R.id.confirmButton).performClick();
        AppHost.awaitToast("注册成功");
        assertTrue(next.isFinishing());
        Intent login = shadowOf(next).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Map<String, String> user = server.user(PHONE);
        assertEquals("王五", user.get("rel_name"));
        assertEquals("广东省/广州市/天河区", user.get("shop_add"));
        assertEquals("体育西路1号", user.get("detail_add"));
        assertEquals(skill, user.get("skill"));
        // The server keeps the uploaded files' names, compared here with the local files' names.
        assertEquals(new File(front.getPath()).getName(), user.get("id_card_picture_1"));
        assertEquals(new File(back.getPath()).getName(), user.get("id_card_picture_2"));
        assertNotNull(AppHost.login(PHONE, "abc123"));
    }

    /** J09: each missing field refused in the code's order; the server's refusal shows its mark. */
    @Test
    public void stepTwoChecksInOrderAndShowsRefusal() throws IOException {
        // 13800000001 is already held by the server, so every local check can pass and only the
        // final request is refused.
        RegisterNextActivity next = stepOne("13800000001");
        click(next, R.id.confirmButton, "请填写姓名");
        AppHost.type(next, R.id.realNameEdit, "王五");
        click(next, R.id.confirmButton, "请填写店铺地址");
        city(next, 0, 0, 0);
        click(next, R.id.confirmButton, "请填写详细地址");
        AppHost.type(next, R.id.detailAddressText, "长安街1号");
        click(next, R.id.confirmButton, "请填写身份证");
        // Sixteen characters fail the ID format check.
        AppHost.type(next, R.id.idCardEdit, "1101011990010112");
        click(next, R.id.confirmButton, "身份证格式错误");
        // Eighteen characters ending in X pass; so does eighteen digits below, and each reaches
        // the photo check.
        AppHost.type(next, R.id.idCardEdit, "11010119900101123X");
        click(next, R.id.confirmButton, "请上传身份证正面照片");
        AppHost.type(next, R.id.idCardEdit, "110101199001011234");
        click(next, R.id.confirmButton, "请上传身份证正面照片");
        photo(next, R.id.positiveButton, true);
        click(next, R.id.confirmButton, "请上传身份证反面照片");
        photo(next, R.id.inverseButton, false);
        click(next, R.id.confirmButton, "请选择技能");
        skills(next, 3);
        next.findViewById(R.id.confirmButton).performClick();
        AppHost.awaitToast("该手机号已注册");
        assertFalse(next.isFinishing());
    }

    /** J13: the title bar's 返回 finishes each screen that has it. */
    @Test
    public void titleBarBackFinishesScreen() {
        // Each screen is searched for the visible text 返回 and the first match is clicked, so every
        // listed screen must show that text.
        for (Class<? extends Activity> type : java.util.Arrays.asList(RegisterActivity.class,
                RegisterNextActivity.class, ForgetPasswordActivity.class)) {
            Activity screen = open(type);
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
