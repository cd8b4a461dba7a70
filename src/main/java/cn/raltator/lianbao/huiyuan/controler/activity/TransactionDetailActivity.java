/*
 * Detail screen for a single transaction. It reads the "position" int extra and fills the type,
 * price, time, status and order number views from the ConsumptionRecords singleton at that index.
 * It makes no request itself, so it shows whatever the singleton holds at that position.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.huiyuan.wallet.ConsumptionRecords;

/**
 * 交易详情
 */
public class TransactionDetailActivity extends BaseActivity {


    private TextView titleText;
    private TextView price;
    private TextView type;
    private TextView status;
    private TextView time;
    private TextView orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaciton_detail);
        ActivityStack.getInstance().addActivity(this);

        // initViews must run before loadData, because loadData writes into the views it finds.
        initViews();
        loadData();
    }

    private void initViews(){
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("交易详细");
        price = (TextView)findViewById(R.id.tv_price);
        type = (TextView)findViewById(R.id.tv_type);
        status = (TextView)findViewById(R.id.tv_status);
        time = (TextView)findViewById(R.id.tv_time);
        orderNumber = (TextView)findViewById(R.id.tv_order_number);

    }

    private void loadData() {

        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, and any negative index leaves the views
        // showing the layout text. An index past the end of the records is not checked here.
        int position = intent.getIntExtra("position", -1);

        if (position >= 0) {
            type.setText(ConsumptionRecords.getInstance().getType(position));
            price.setText(ConsumptionRecords.getInstance().getRepairerPrice(position));
            time.setText(ConsumptionRecords.getInstance().getCreateTime(position));
            status.setText(ConsumptionRecords.getInstance().getStatus(position));

            orderNumber.setText(ConsumptionRecords.getInstance().getSerialNumber(position));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
