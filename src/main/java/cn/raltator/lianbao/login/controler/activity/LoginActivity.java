/*
 * Shows the login form, prefills phone and password from SaveUserInfoModel, and routes its three
 * buttons through small listener classes back into the activity's package-private click handlers.
 * A login click checks both fields, then shows a loading dialog kept in the loadingDialog field.
 * It then hands the credentials to a new LoginModel, whose result goes to a LoginCallback built
 * with this activity and the same phone and password. In onCreate, setContentView must come before
 * initViews, and initViews must run before initListeners and initSavedUserInfo, because both of
 * those use the view fields it fills.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.FileUtil;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.login.account.LoginModel;

/**
 * 登陆界面
 * 包含忘记密码、进入注册页面 等功能
 */
public class LoginActivity extends BaseActivity {

    /** 注册按钮 */
    private TextView registerText;

    /** 登陆按钮 */
    private Button loginButton;

    /** 手机号输入框 */
    private EditText phoneEdit;

    /** 忘记密码按钮 */
    private TextView forgetPasswordText;

    /** 密码输入框 */
    private EditText passwordEdit;

    /**
     * Set to this in onCreate and used for intents and toasts; package-private, so other classes
     * in this package can read it.
     */
    Context context;

    /**
     * A new dialog is created on each login attempt that passes the empty checks; package-private,
     * so other classes in this package can reach it.
     */
    LoadingDialog loadingDialog;

    /**
     * 点击 登陆按钮 后触发
     *
     * @param v view
     */
    final void onLoginClick(View v) {
        attemptLogin();
    }

    /**
     * 登陆
     *
     * @param phone    手机号
     * @param password 密码
     */
    private void login(String phone, String password) {
        // A fresh model is made for each attempt, and its listener is set before login is called,
        // so the callback is in place when the request reports back.
        LoginModel loginModel = new LoginModel();
        loginModel.setListener(new LoginCallback(this, phone, password));
        loginModel.login(phone, password);
    }

    /**
     * 点击 忘记密码 后触发
     *
     * @param v view
     */
    final void onForgetPasswordClick(View v) {
        startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    /**
     * 点击 注册按钮 后触发
     *
     * @param v view
     */
    final void onRegisterClick(View v) {
        startActivity(new Intent(context, RegisterActivity.class));
    }

    private void initViews() {
        registerText = (TextView) findViewById(R.id.registerButton);
        loginButton = (Button) findViewById(R.id.loginButton);
        phoneEdit = (EditText) findViewById(R.id.phoneNumberEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        forgetPasswordText = (TextView) findViewById(R.id.forgetPasswordText);

        // Underlines the forgot-password text so it reads as a link.
        FileUtil.underlineText(forgetPasswordText);
    }

    /** 绑定事件 */
    private void initListeners() {
        registerText.setOnClickListener(LoginRegisterClickListener.create(this));
        forgetPasswordText.setOnClickListener(LoginForgetClickListener.create(this));
        loginButton.setOnClickListener(LoginActionClickListener.create(this));
    }

    /**
     * 读取本地保存的手机号和密码并填入输入框
     */
    private void initSavedUserInfo() {
        // init receives the context before either getter is called, so the model has it when the
        // saved name and password are read.
        SaveUserInfoModel.getInstance().init(context);
        phoneEdit.setText(SaveUserInfoModel.getInstance().getSavedName());
        passwordEdit.setText(SaveUserInfoModel.getInstance().getSavedPassword());
    }

    /**
     * 检查输入是否为空，然后登录
     */
    private void attemptLogin() {
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // The phone is checked first, so with both fields blank only the phone message shows, and
        // no dialog or request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(context, "密码不能为空");
            return;
        }
        // The dialog is shown only after both checks pass, just before the request is sent.
        loadingDialog = new LoadingDialog(context, "登录中");
        loadingDialog.show();
        login(phone, password);
    }

    @Override
    public void setStatusBarColor() {
        // This override makes the status bar translucent instead of giving it a colour, so the
        // layout can draw under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registers this screen with the shared ActivityStack.
        ActivityStack.getInstance().addActivity(this);
        context = this;
        setStatusBarColor();
        initViews();

        initListeners();
        initSavedUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
