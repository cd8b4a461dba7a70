/*
 * Resets the withdrawal password using a phone number, an SMS code and a new password typed twice.
 * Tapping the code button greys it out, disables it and shows a countdown label before asking
 * SendCodeModel to send a code. The countdown runs through a Handler that posts
 * ForgetTakingPwdCountdownTask one second later, and onDestroy removes that pending post. The
 * confirm button checks the fields in a fixed order and stops at the first failure with a toast.
 * Only when every check passes does it show a loading dialog and send the reset request, handing
 * the dialog to the result callback.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.LostTakingPasswordRequest;
import cn.raltator.lianbao.login.account.SendCodeModel;

/**
 * 忘记提现密码
 * 
 */
public class ForgetTakingPwdActivity extends BaseActivity {

	Context context;
	private TextView titleView;
	private EditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit;
	private Button confirmButton;
	/**
	 * Starts at 60. startCountdown shows its current value in the button label without resetting
	 * it.
	 */
	int countdownSeconds = 60;
	TextView getCodeButton;
	/**
	 * handler and countdownRunnable are both replaced on every startCountdown, and onDestroy uses
	 * them to cancel the pending post.
	 */
	Handler handler;
	Runnable countdownRunnable;

	final void onGetCodeClick(final View view) {
		sendVerificationCode();
	}

	final void onConfirmClick(final View view) {
		resetPassword();
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(ForgetTakingPwdNextListener
				.create(this));
		getCodeButton.setOnClickListener(ForgetTakingPwdGetCodeListener
				.create(this));
	}

	/**
	 * 重置密码
	 */
	private void resetPassword() {
		String phone = phoneEdit.getText().toString();
		String code = codeEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		// Checks run top to bottom, and the first failing one decides the toast. For example, a
		// valid phone with an empty code shows the code prompt even when both password fields are
		// empty too.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(context, "请填写手机号");
			return;
		} else if (!CommonUtils.isPhoneNumber(phone)) {
			ToastUtil.showToast(context, "手机号格式不正确");
			return;
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast(context, "请填写验证码");
			return;
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.showToast(context, "请填写密码");
			return;
		} else if (TextUtils.isEmpty(confirmPassword)) {
			ToastUtil.showToast(context, "请填写确认密码");
			return;
		} else if (!password.equals(confirmPassword)) {
			ToastUtil.showToast(context, "两次密码输入不一致");
			return;
		} else {
			// After this method returns, the callback holds the only reference to this dialog, so
			// only the callback can dismiss it.
			LoadingDialog loadingDialog = new LoadingDialog(context,
					getString(R.string.loading));
			loadingDialog.show();
			LostTakingPasswordRequest lostPasswordRequest = new LostTakingPasswordRequest();
			lostPasswordRequest
					.setListener(new ForgetTakingPwdResultCallback(this,
							loadingDialog));
			// Only password is sent; the confirm copy serves just the local match check.
			lostPasswordRequest.requestLostTakingPassword(phone, code, password);
		}

	}

	private void sendVerificationCode() {
		// The button is locked before the request is made, which blocks repeat taps while the
		// request is under way.
		startCountdown();
		SendCodeModel sendCodeModel = new SendCodeModel();
		sendCodeModel.setListener(new ForgetTakingPwdSmsCallback(this));
		sendCodeModel.requestCode(phoneEdit.getText().toString());
	}

	private void startCountdown() {
		getCodeButton.setBackgroundResource(R.drawable.bg_code_grey);
		getCodeButton.setClickable(false);
		getCodeButton.setText(countdownSeconds + "秒后重试");
		handler = new Handler();
		countdownRunnable = new ForgetTakingPwdCountdownTask(this);
		// Only the first tick, one second from now, is scheduled here.
		handler.postDelayed(countdownRunnable, 1000);
	}

	@Override
	public void initData() {
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("忘记提现密码");
		phoneEdit = (EditText) findViewById(R.id.phoneNumberEdit);
		codeEdit = (EditText) findViewById(R.id.verificationCode);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirmPasswordEdit);
		getCodeButton = (TextView) findViewById(R.id.getCodeButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		context = this;
		initData();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// handler stays null until the first code request, so this check covers screens closed
		// before any code was asked for.
		if (handler != null) {
			handler.removeCallbacks(countdownRunnable);
		}
	}
}
