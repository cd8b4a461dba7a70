/*
 * Shows the user's bank cards from the BankCardList singleton, with adding and deleting. Cards
 * load on create and load again whenever the add screen returns RESULT_OK for request 100. Each
 * load and each delete shows its own loading dialog and hands it to its callback. setupList
 * attaches the adapter, an empty view and a long-click listener, and adds an item-click listener
 * only when the starting intent carries flag set to true.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.controler.adapter.BankCardAdapter;
import cn.raltator.lianbao.huiyuan.wallet.BankCardList;
import cn.raltator.lianbao.huiyuan.wallet.DeleteBankCardModel;

/**
 * 我的钱包--银行卡
 * 
 */
public class MyBankCardActivity extends BaseActivity {
	Context context;
	private ListView bankCardList;
	private TextView addButton;
	private BankCardAdapter adapter;

	final void onAddClick(final View view) {
		// The hasPwd extra from the caller is passed unchanged to the add screen. The request code
		// 100 is what onActivityResult checks before reloading.
		startActivityForResult(
				new Intent(context, AddBankCardActivity.class)
						.putExtra("hasPwd",
								getIntent().getStringExtra("hasPwd")), 100);
	}

	/**
	 * 删除银行卡
	 * 
	 * @param id
	 */
	final void deleteBankCard(final String id) {
		LoadingDialog loadingDialog = new LoadingDialog(context,
				getString(R.string.loading));
		loadingDialog.show();
		DeleteBankCardModel deleteModel = new DeleteBankCardModel();
		deleteModel.setCallback(new MyBankCardDeleteCallback(this,
				loadingDialog));
		deleteModel.deleteCard(id);
	}

	final void setupList() {
		// ListView shows this empty view in place of the list while the adapter has no items.
		bankCardList.setEmptyView(findViewById(R.id.data_empty));
		adapter = new BankCardAdapter(context);
		bankCardList.setAdapter(adapter);
		bankCardList
				.setOnItemLongClickListener(new MyBankCardLongClickListener(
						this));
		// getBooleanExtra defaults to false, so without the flag extra no item-click listener is
		// set.
		if (getIntent().getBooleanExtra("flag", false)) {
			bankCardList
					.setOnItemClickListener(new MyBankCardItemClickListener(
							this));
		}
	}

	private void bindListeners() {
		addButton.setOnClickListener(MyBankCardAddClickListener.create(this));
	}

	final void loadBankCards() {
		LoadingDialog loadingDialog = new LoadingDialog(context,
				getString(R.string.loading));
		loadingDialog.show();
		BankCardList cardList = BankCardList.getInstance();
		cardList.setListener(new MyBankCardLoadCallback(this, loadingDialog));
		cardList.requestCardList();
	}

	@Override
	public void initData() {
		bankCardList = (ListView) findViewById(R.id.lv_bank_card);
		addButton = (TextView) findViewById(R.id.tv_add);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Only a RESULT_OK from the add screen triggers a reload; any other result leaves the
			// list as it is.
			if (requestCode == 100) {
				loadBankCards();
			}
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_my_bank_card);
		context = this;
		// hideKeyboard is inherited from BaseActivity and runs before the views are looked up.
		hideKeyboard();
		initData();
		bindListeners();
		loadBankCards();
	}
}
