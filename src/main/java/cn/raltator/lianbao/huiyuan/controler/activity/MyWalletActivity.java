/*
 * Shows wallet amounts and leads to withdrawal, bank cards, money records and a password menu.
 * Every onResume creates a new WalletInfo and loading dialog and requests the wallet, so the
 * figures refresh each time the screen comes back to the front. MyWalletCallback holds this
 * activity and can call updateUi or showMessage, and both of these dismiss the dialog. updateUi
 * also stores hasPwd, which onBankCardClick forwards to MyBankCardActivity, so that extra is null
 * until a wallet load has finished.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.WalletInfo;

/**
 * 我的钱包
 * 
 */
public class MyWalletActivity extends BaseActivity {

	private Context context;
	private RelativeLayout bankCardButton, moneyRecordButton, titleBar;
	private TextView moneyText, takeMoneyText, totalInText, totalTakeText,
			confirmMoneyText, promiseMoneyText;
	private ImageButton moreButton;
	private Button takeMoneyButton;
	/**
	 * Replaced on each load. updateUi reads the field, so the shown values come from the object of
	 * the most recent request.
	 */
	private WalletInfo walletApi;
	/**
	 * Shared by loadWallet, showMessage and updateUi. Each resume replaces it, so a dismiss always
	 * closes the newest dialog.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * A string flag from the wallet reply. The value "2" hides the more button; otherwise it is
	 * only forwarded to the bank card screen.
	 */
	private String hasPwd;

	final void onTakeMoneyClick(final View view) {
		startActivity(new Intent(context, TakeMoneyActivity.class));
	}

	final void showMessage(final String error) {
		loadingDialog.dismiss();
		ToastUtil.showToast(context, error);
	}

	final void onModifyPopClick(final View view) {
		startActivity(new Intent(context, ModifyTakingPopActivity.class));
	}

	final void onBankCardClick(final View view) {
		startActivity(new Intent(context, MyBankCardActivity.class).putExtra(
				"hasPwd", hasPwd));// 是否设置提现密码
	}

	private void initViews() {
		bankCardButton = (RelativeLayout) findViewById(R.id.bankCardButton);
		moneyRecordButton = (RelativeLayout) findViewById(R.id.moneyRecordButton);
		moneyText = (TextView) findViewById(R.id.moneyText);
		takeMoneyText = (TextView) findViewById(R.id.tv_take_money);
		totalInText = (TextView) findViewById(R.id.tv_total_in);
		totalTakeText = (TextView) findViewById(R.id.tv_total_take);
		confirmMoneyText = (TextView) findViewById(R.id.tv_confirm_money);
		promiseMoneyText = (TextView) findViewById(R.id.tv_promise_money);
		moreButton = (ImageButton) findViewById(R.id.ib_more);
		titleBar = (RelativeLayout) findViewById(R.id.title);
		takeMoneyButton = (Button) findViewById(R.id.btn_take_money);
	}

	final void onMoneyRecordClick(final View view) {
		startActivity(new Intent(context, MoneyRecordActivity.class));
	}

	private void bindListeners() {
		moneyRecordButton.setOnClickListener(MyWalletMoneyRecordClickListener
				.create(this));
		bankCardButton.setOnClickListener(MyWalletBankCardClickListener
				.create(this));
		moreButton.setOnClickListener(MyWalletMoreClickListener.create(this));
		takeMoneyButton.setOnClickListener(MyWalletTakeMoneyClickListener
				.create(this));
	}

	private void loadWallet() {
		// Not created in onCreate, so loadingDialog is null until the first onResume. showMessage
		// and updateUi depend on a load having started.
		loadingDialog = new LoadingDialog(context, getString(R.string.loading));
		loadingDialog.show();
		walletApi = new WalletInfo();
		walletApi.setListener(new MyWalletCallback(this));
		walletApi.requestWallet();
	}

	final void updateUi() {
		// Each amount is shown as returned, after the yen sign and a space. For example, a balance
		// of 12.50 becomes "¥ 12.50".
		moneyText.setText("¥ " + walletApi.getBalance());
		takeMoneyText.setText("¥ " + walletApi.getWithdrawing());
		totalInText.setText("¥ " + walletApi.getTakingMoney());
		totalTakeText.setText("¥ " + walletApi.getWithdrawTotal());
		confirmMoneyText.setText("¥ " + walletApi.getWaitConfirm());
		promiseMoneyText.setText("¥ " + walletApi.getBondMoney());
		hasPwd = walletApi.getHasTakingPassword();// 是否设置过提取密码
		// Nothing here makes the button visible again, so once hidden it stays hidden for the life
		// of this activity, even if a later load returns another value.
		if (hasPwd.equals("2")) {
			moreButton.setVisibility(View.GONE);
		}
		// Dismissed last, after every label is filled.
		loadingDialog.dismiss();

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		initViews();
		bindListeners();

	}

	@Override
	protected void onResume() {
		super.onResume();
		loadWallet();
	}

}
