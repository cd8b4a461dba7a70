/*
 * Changes the withdrawal password. The confirm button reads the old password and the new one typed
 * twice, checks them in order and shows a toast at the first problem. When all checks pass, it
 * sends the old and new passwords through ModifyTakingPassword while a loading dialog is shown.
 * The dialog goes to ModifyTakingPwdCallback, which holds the only reference to it once
 * submitModifyPwd returns.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.ModifyTakingPassword;

/**
 * 修改提现密码
 * 
 */
public class ModifyTakingPwdActivity extends BaseActivity {

	Context context;
	private TextView titleView;
	private EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
	private Button confirmButton;

	/**
	 * Package-private and final, so classes in this package can call it but subclasses cannot
	 * override it.
	 */
	final void onConfirmClick(final View view) {
		submitModifyPwd();
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(ModifyTakingPwdListener.create(this));
	}

	/**
	 * 修改提现密码
	 */
	private void submitModifyPwd() {
		String oldPwd = oldPwdEdit.getText().toString();
		String newPwd = newPwdEdit.getText().toString();
		String confirmPwd = confirmPwdEdit.getText().toString();
		// The old password is only checked for emptiness here.
		if (TextUtils.isEmpty(oldPwd)) {
			ToastUtil.showToast(context, "请填写旧密码");
			return;
		} else if (TextUtils.isEmpty(newPwd)) {
			ToastUtil.showToast(context, "请填写新密码");
			return;
		} else if (TextUtils.isEmpty(confirmPwd)) {
			ToastUtil.showToast(context, "请确认新密码");
			return;
		} else if (!newPwd.equals(confirmPwd)) {
			ToastUtil.showToast(context, "两次密码输入不一致");
			return;
		} else {
			LoadingDialog loadingDialog = new LoadingDialog(context,
					getString(R.string.loading));
			loadingDialog.show();
			ModifyTakingPassword modifyModel = new ModifyTakingPassword();
			modifyModel
					.setListener(new ModifyTakingPwdCallback(this,
							loadingDialog));
			// The confirm copy is not sent; it exists only for the local match check.
			modifyModel.requestModifyTakingPassword(oldPwd, newPwd);

		}

	}

	@Override
	public void initData() {
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("修改提现密码");
		oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_new_pwd);
		confirmButton = (Button) findViewById(R.id.btn_confirm);

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_modify_taking_pwd);
		context = this;
		initData();
		bindListeners();
	}

}
