/*
 * Collects phone, SMS code and password for the first registration step, then passes them on to
 * RegisterNextActivity instead of registering here. The get-code button greys itself out, stops
 * taking clicks and schedules a countdown task on a Handler before SendCodeModel is asked for a
 * code, with RegisterCallback as its listener. The next button runs submitRegister, whose checks
 * stop at the first failure and toast one message. Only when all checks pass are username, code
 * and password packed into a map, wrapped in a MapWrapper and sent as the "data" extra. onDestroy
 * removes the pending countdown task.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.MapWrapper;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.login.account.SendCodeModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册功能页
 */
public class RegisterActivity extends BaseActivity {

    private TextView titleText;

    /** 手机号输入框 */
    private EditText phoneEdit;
    /** 手机验证码输入框 */
    private EditText codeEdit;
    /** 密码输入框 */
    private EditText passwordEdit;
    /** 确认密码输入框 */
    private EditText confirmPasswordEdit;
    /** 已经阅读并同意 的checkbox */
    private CheckBox agreementCheckBox;

    private Button nextButton;

    /**
     * The button, handler, counter and task fields are package-private, and the countdown task is
     * built with this activity.
     */
    TextView getCodeButton;
    Handler handler;
    /**
     * Starts at 60; startCountdown writes it into the button at once, so the first label reads 60
     * followed by the retry suffix, and the first tick is posted one second later.
     */
    int countdownSeconds = 60;
    Runnable countdownRunnable;

    /**
     * Set to this in onCreate; used for toasts and for the intent to the next step.
     */
    Context context;

    /** 获取验证码 */
    final void onGetCodeClick(final View v) {
        sendVerificationCode();
    }

    /**
     * The map is wrapped in a MapWrapper so it can travel as a Serializable under key "data", the
     * same key and type that RegisterNextActivity.readIntentData reads back.
     */
    private void startNextActivity(Map data) {
        MapWrapper wrapper = new MapWrapper();
        wrapper.setMap(data);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", wrapper);

        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 检查表单后进入下一步
     *
     * @param v view
     */
    final void onNextClick(View v) {
        submitRegister();
    }

    private void initViews() {
        nextButton = (Button) findViewById(R.id.nextButton);
        phoneEdit = (EditText) findViewById(R.id.phoneNumberEdit);
        codeEdit = (EditText) findViewById(R.id.verificationCode);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirmPasswordEdit);
        agreementCheckBox = (CheckBox) findViewById(R.id.checkbox);
        getCodeButton = (TextView) findViewById(R.id.getCodeButton);
        titleText = (TextView) findViewById(R.id.titleText);

        titleText.setText("注册");
    }

    private void initListeners() {
        nextButton.setOnClickListener(RegisterClickListener.create(this));
        getCodeButton.setOnClickListener(RegisterGetCodeClickListener.create(this));
    }

    private void sendVerificationCode() {
        // The countdown starts before the request is built, so the button is already disabled
        // while the request is under way.
        startCountdown();
        SendCodeModel sendCodeModel = new SendCodeModel();
        sendCodeModel.setListener(new RegisterCallback(this));
        sendCodeModel.requestCode(phoneEdit.getText().toString());
    }

    /**
     * 检测注册信息格式
     */
    private void submitRegister() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        boolean agreementChecked = agreementCheckBox.isChecked();

        // Checks run in this order: phone empty, phone format, code, password, confirmation,
        // length, agreement box, and lastly whether the two passwords match. For example, a valid
        // phone, code "1234", password "abc12" typed twice and the box checked stop at the length
        // rule, because 5 < 6.
        if (phone.equals("")) {
            ToastUtil.showToast(context, "手机号不能为空");
        } else if (!phone.equals("") && !CommonUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast(context, "手机号格式不正确");
        } else if (code.equals("")) {
            ToastUtil.showToast(context, "验证码不能为空");
        } else if (password.equals("")) {
            ToastUtil.showToast(context, "密码不能为空");
        } else if (confirmPassword.equals("")) {
            ToastUtil.showToast(context, "确认密码不能为空");
        } else if (password.length() < 6) {
            ToastUtil.showToast(context, "密码长度不得低于6位");
        } else if (!agreementChecked) {
            ToastUtil.showToast(context, "未同意《全国联保用户协议》");
        } else if (!password.equals(confirmPassword)) {
            ToastUtil.showToast(context, "两次密码输入不一致");
        } else {
            // These three keys form the base map; RegisterNextActivity adds its own fields to this
            // same map before registering.
            Map<String, String> map = new HashMap<String, String>();
            map.put("username", phone);
            map.put("code", code);
            map.put("password", password);
            startNextActivity(map);
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The grey background and setClickable(false) lock the button until the countdown task
        // changes it again.
        getCodeButton.setBackgroundResource(R.drawable.bg_code_grey);
        getCodeButton.setClickable(false);
        getCodeButton.setText(countdownSeconds + "秒后重试");
        // A new Handler is made on every call, bound to the calling thread's looper, which is the
        // main thread for a click; onDestroy removes only the runnable stored last.
        handler = new Handler();
        countdownRunnable = new RegisterCountdownTask(this);
        handler.postDelayed(countdownRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler stays null if no code was ever requested; removing the pending runnable keeps
        // the countdown from touching views after the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }
}
