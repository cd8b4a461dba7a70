/*
 * Settings screen with four toggle switches, one per kind of notification. onCreate registers with
 * ActivityStack, finds the title and the four ToggleButtons, and gives each its own checked-change
 * listener built with this activity. This class reads and saves no state, so each switch starts in
 * the checked state given by the layout, and what a change does is decided by its listener.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;

/**
 * 接收通知设置
 */
public class ReceiveNotificationActivity extends BaseActivity {

    private TextView titleText;
    private ToggleButton installGongdanButton;
    private ToggleButton repairGongdanButton;
    private ToggleButton receiveGongdanButton;
    private ToggleButton paidanButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_notification);

        ActivityStack.getInstance().addActivity(this);
        initViews();
        bindListeners();
    }

    private void initViews(){
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("接收通知");
        installGongdanButton = (ToggleButton)findViewById(R.id.installGongdan);
        repairGongdanButton = (ToggleButton)findViewById(R.id.repairGongdan);
        receiveGongdanButton = (ToggleButton)findViewById(R.id.receiveGongdan);
        paidanButton = (ToggleButton)findViewById(R.id.paidanButton);
    }

    /**
     * This must run after initViews because it needs the found buttons. Each switch has a separate
     * listener class, so a change on one is handled apart from the others.
     */
    private void bindListeners(){
        installGongdanButton.setOnCheckedChangeListener(new ReceiveNotificationInstallToggleListener(this));

        repairGongdanButton.setOnCheckedChangeListener(new ReceiveNotificationRepairToggleListener(this));

        receiveGongdanButton.setOnCheckedChangeListener(new ReceiveNotificationReceiveToggleListener(this));

        paidanButton.setOnCheckedChangeListener(new ReceiveNotificationPaidanToggleListener(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
