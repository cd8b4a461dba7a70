/*
 * Shows the user's profile and leads to editing the address, phone, QQ and password, plus logging
 * out. Each onResume dismisses any earlier loading dialog, shows a new one and requests profile
 * data through a fresh UserCenter. PersonalCenterCallback holds this activity and can call
 * updateUi, which copies the fields into labels and dismisses the dialog. Logout uses a separate
 * dialog of its own, passed with this activity to PersonalCenterLogoutCallback.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.UserCenter;
import cn.raltator.lianbao.login.account.LogoutModel;

/**
 * 个人中心
 * 
 */
public class PersonalCenterActivity extends BaseActivity {

	Context context;
	private TextView titleView, realNameText, bindPhoneText, addressText,
			skillText, recAddressText, phoneText, qqText, typeText,
			companyText;
	private RelativeLayout addressButton;
	private RelativeLayout phoneButton;
	private RelativeLayout qqButton, changePasswordButton;
	private Button exitButton;
	/**
	 * Replaced on each load. updateUi reads the field, so it takes its data from the newest
	 * request object.
	 */
	private UserCenter userInfoApi;
	/**
	 * Replaced on every loadUserInfo, which first dismisses the one before; updateUi dismisses
	 * whichever dialog is current.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Like the other on...Click methods, this is package-private and final. bindListeners hands
	 * this activity to each listener class.
	 */
	final void onLogoutClick(final View view) {
		logout();
	}

	final void onAddressClick(final View view) {
		startActivity(new Intent(context, AddressActivity.class));
	}

	final void onPhoneClick(final View view) {
		startActivity(new Intent(context, PhoneActivity.class));
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("个人中心");
		addressButton = (RelativeLayout) findViewById(R.id.addressButton); // 地址
		phoneButton = (RelativeLayout) findViewById(R.id.phoneButton);// 电话
		qqButton = (RelativeLayout) findViewById(R.id.qqButton);// qq
		changePasswordButton = (RelativeLayout) findViewById(R.id.changePasswordButton);// 修改密码
		realNameText = (TextView) findViewById(R.id.tv_real_name);
		bindPhoneText = (TextView) findViewById(R.id.tv_bind_phone);
		addressText = (TextView) findViewById(R.id.tv_address);
		skillText = (TextView) findViewById(R.id.tv_skill);
		recAddressText = (TextView) findViewById(R.id.tv_rec_address);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		qqText = (TextView) findViewById(R.id.tv_qq);
		exitButton = (Button) findViewById(R.id.exitButton);// 退出当前账号
		typeText = (TextView) findViewById(R.id.tv_type);
		companyText = (TextView) findViewById(R.id.tv_company);
	}

	final void onQqClick(final View view) {

		startActivity(new Intent(context, QqActivity.class));
	}

	private void bindListeners() {
		changePasswordButton
				.setOnClickListener(PersonalCenterPasswordClickListener
						.create(this));
		qqButton.setOnClickListener(PersonalCenterQqClickListener
				.create(this));
		phoneButton.setOnClickListener(PersonalCenterPhoneClickListener
				.create(this));
		addressButton.setOnClickListener(PersonalCenterAddressClickListener
				.create(this));
		exitButton.setOnClickListener(PersonalCenterExitClickListener
				.create(this));
	}

	final void onPasswordClick(final View view) {
		startActivity(new Intent(context, ChangePasswordActivity.class));
	}

	private void loadUserInfo() {
		// Null only on the first resume. On later resumes the previous dialog is closed before the
		// new one opens.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = new LoadingDialog(context, getString(R.string.loading));
		loadingDialog.show();
		userInfoApi = new UserCenter();
		userInfoApi.setListener(new PersonalCenterCallback(this));
		userInfoApi.requestUserCenter();
	}

	final void updateUi() {
		// Each label is set to its getter's value as returned, with no formatting or checks here.
		realNameText.setText(userInfoApi.getRealName());
		bindPhoneText.setText(userInfoApi.getBindingPhone());
		addressText.setText(userInfoApi.getAddress());
		skillText.setText(userInfoApi.getSkill());
		recAddressText.setText(userInfoApi.getRecAddress());
		phoneText.setText(userInfoApi.getPhone());
		qqText.setText(userInfoApi.getQq());
		typeText.setText(userInfoApi.getType());
		companyText.setText(userInfoApi.getBelongingCompany());
		loadingDialog.dismiss();
	}

	private void logout() {
		// A local dialog rather than the field, so logout and profile loading each dismiss only
		// their own dialog.
		LoadingDialog dialog = new LoadingDialog(context,
				getString(R.string.loading));
		dialog.show();
		LogoutModel logoutModel = new LogoutModel();
		logoutModel.setListener(new PersonalCenterLogoutCallback(this, dialog));
		logoutModel.logout();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_center);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		// The profile request starts before super.onResume. Because this runs on every resume, the
		// data reloads each time the user comes back, for example from the address screen.
		loadUserInfo();
		super.onResume();
	}

}
