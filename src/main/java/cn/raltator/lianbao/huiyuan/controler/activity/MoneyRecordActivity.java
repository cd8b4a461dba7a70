/*
 * Lists consumption records in a pull-to-refresh list, fetched one page at a time from the shared
 * ConsumptionRecords singleton, ten records per request. onCreate only finds the views and
 * requests page pageNumber. The adapter, the item-click and refresh listeners and the list mode
 * are wired in setupList, which onCreate does not call.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.huiyuan.controler.adapter.MoneyRecordAdapter;
import cn.raltator.lianbao.huiyuan.wallet.ConsumptionRecords;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 资金记录-消费记录
 * 
 */
public class MoneyRecordActivity extends BaseActivity {

	Context context;
	private TextView titleView;
	PullToRefreshListView recordListView;
	MoneyRecordAdapter adapter;
	/**
	 * One-based page index sent with each request; it starts at 1.
	 */
	int pageNumber = 1;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("消费记录");
		recordListView = (PullToRefreshListView) findViewById(R.id.recordListView);
	}

	private void initListeners() {
	}

	/**
	 * Package-private so classes in this package can call it; it builds a new adapter each time it
	 * runs.
	 */
	final void setupList() {
		adapter = new MoneyRecordAdapter(context);
		recordListView.setAdapter(adapter);
		// Pulling from both ends is turned on only when the singleton reports more than one page.
		// With a single page, the list keeps its current mode.
		if (ConsumptionRecords.getInstance().getPageMax() > 1)
			recordListView.setMode(Mode.BOTH);
		recordListView
				.setOnItemClickListener(new MoneyRecordItemClickListener(this));
		recordListView.setOnRefreshListener(new MoneyRecordRefreshListener(
				this));

	}

	final void loadRecords() {
		ConsumptionRecords records = ConsumptionRecords.getInstance();
		records.setListener(new MoneyRecordCallback(this));
		// Asks for page pageNumber with a page size of 10.
		records.requestBondRecords(pageNumber, 10);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_record);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		initViews();
		initListeners();
		loadRecords();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
