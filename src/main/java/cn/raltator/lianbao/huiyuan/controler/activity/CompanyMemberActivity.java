/*
 * Collects two choices for a company-membership application, a company and an account type, and
 * submits them. Each choice is made on its own screen, started for a result. onActivityResult
 * stores the returned companyId and accountType in fields, and submitApplication reads those
 * fields. Until both pickers have returned OK with values, submitting only shows a hint. The
 * request's reply goes to a CompanyMemberCallback that holds this activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.ApplyMemberModel;

/**
 * 申请成为企业会员
 * 
 */
public class CompanyMemberActivity extends BaseActivity {

	Context context;
	private TextView titleView, companyNameView, typeView;
	private RelativeLayout userBox, companyBox;
	private Button confirmButton;
	/**
	 * Request codes tell the two picker results apart in onActivityResult, so they must differ:
	 * 100 for the company and 101 for the account type.
	 */
	private static int companyRequestCode = 100;
	private static int userTypeRequestCode = 101;
	/**
	 * Both stay null until the matching picker returns RESULT_OK. submitApplication checks them in
	 * order, account type first.
	 */
	private String accountType, companyId;

	/**
	 * Package-private and final, so classes in this package can call it but subclasses cannot
	 * override it.
	 */
	final void onCompanyClick(final View view) {
		startActivityForResult(new Intent(context, ChoiceCompanyActivity.class),
				companyRequestCode);
	}

	final void onUserTypeClick(final View view) {
		startActivityForResult(new Intent(context, UserTypeWheelActivity.class),
				userTypeRequestCode);
	}

	final void onConfirmClick(final View view) {
		submitApplication();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("申请成为企业会员");
		userBox = (RelativeLayout) findViewById(R.id.userBox);
		companyBox = (RelativeLayout) findViewById(R.id.companyBox);
		companyNameView = (TextView) findViewById(R.id.tv_company);
		typeView = (TextView) findViewById(R.id.tv_type);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(CompanyMemberConfirmClickListener
				.create(this));
		userBox.setOnClickListener(CompanyMemberUserTypeClickListener
				.create(this));
		companyBox.setOnClickListener(CompanyMemberCompanyClickListener
				.create(this));
	}

	/**
	 * 申请成为企业会员
	 */
	private void submitApplication() {
		// TextUtils.isEmpty treats null and "" alike, so an unpicked choice and an empty returned
		// value both stop here with a toast.
		if (TextUtils.isEmpty(accountType)) {
			ToastUtil.showToast(context, "请选择账号类型");
		} else if (TextUtils.isEmpty(companyId)) {
			ToastUtil.showToast(context, "请选择企业");
		} else {
			ApplyMemberModel applyModel = new ApplyMemberModel();
			applyModel.setCallback(new CompanyMemberCallback(this));
			applyModel.applyMember(companyId, accountType);
		}

	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// A cancelled picker is ignored, leaving any earlier choice and label in place.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == companyRequestCode) {
				String companyName = data.getStringExtra("companyName");
				// companyId is taken exactly as returned, while the label is replaced only when
				// the returned name is non-empty.
				companyId = data.getStringExtra("companyId");
				if (!TextUtils.isEmpty(companyName))
					companyNameView.setText(companyName);
			} else if (requestCode == userTypeRequestCode) {
				// The returned type text serves as both the stored value and the label text.
				accountType = data.getStringExtra("type");
				if (!TextUtils.isEmpty(accountType))
					typeView.setText(accountType);
			}
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_member);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
