/*
 * Shows the bank names from the BankName string array on a WheelView so one can be picked. The
 * current choice is kept in selectedBank, first read from the wheel right after loading. The
 * select and confirm listeners are both given this activity, while cancelling only finishes the
 * screen. It reuses the activity_user_type_wheel layout.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.huiyuan.view.WheelView;

import java.util.Arrays;

/**
 * @description 选择银行滚轮
 */
public class ChoiceBankWheelActivity extends BaseActivity {


    String selectedBank = "附属成员";// 选中的项目
    private String[] bankNames;// 项目的名称

    private TextView cancelView;// 取消
    private TextView confirmView;// 选择
    private WheelView wheelView;// 项目数据
    private TextView titleView;// 标题

    final void onCancelClick(View view) {// 取消
        finish();
    }

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.cancelButton);
        wheelView = (WheelView)findViewById(R.id.wheelView);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        titleView= (TextView) findViewById(R.id.tv_title);
        titleView.setText("选择银行");
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new ChoiceBankConfirmClickListener(this));
        cancelView.setOnClickListener(ChoiceBankCancelClickListener.createListener(this));

    }

    /**
     * The empty body replaces the base implementation, so the base class's status bar coloring is
     * not run for this screen.
     */
    @Override
    public void setStatusBarColor() {
    }


    private void loadBankList() {
        bankNames = getResources().getStringArray(R.array.BankName);
        wheelView.setOffset(1);
        wheelView.setItems(Arrays.asList(bankNames));
        wheelView.setOnWheelViewListener(new ChoiceBankSelectListener(this));
        // Read back right after the items are set, so selectedBank holds the wheel's initial item
        // even if the user confirms without scrolling.
        selectedBank = wheelView.getSeletedItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type_wheel);
        ActivityStack.getInstance().addActivity(this);

        initViews();
        bindListeners();

        loadBankList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
