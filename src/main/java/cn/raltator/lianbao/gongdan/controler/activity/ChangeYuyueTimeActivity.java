/*
 * Lets the user pick a new visit time and a reason, then submits the rescheduled appointment for
 * the order number passed in the Intent. Tapping the time label opens ServiceTimeWheelActivity,
 * and its "time" result is stored and displayed. Four check boxes get change listeners. Confirming
 * calls submit, which needs both a time and a reason before it shows a loading dialog and sends
 * through AppointmentPresenter with a ChangeTimeCallback.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.AppointmentPresenter;

public class ChangeYuyueTimeActivity extends BaseActivity {

    private TextView timeText, confirmText;
    CheckBox optionBox1, optionBox2, optionBox3, optionBox4;
    /**
     * Request code of the time picker, checked in onActivityResult.
     */
    private static int REQUEST_TIME = 100;
    /**
     * Package-private, so other classes in this package can set it. submit refuses to proceed
     * while it is null or empty.
     */
    String changeReason;
    Context context;
    /**
     * Null until a time result arrives. It is sent exactly as the picker returned it.
     */
    private String selectedTime;
    private String orderNumber;


    @Override
    public void initData() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        timeText = (TextView) findViewById(R.id.tv_changeTime);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        optionBox1 = (CheckBox) findViewById(R.id.ck_1);
        optionBox2 = (CheckBox) findViewById(R.id.ck_2);
        optionBox3 = (CheckBox) findViewById(R.id.ck_3);
        optionBox4 = (CheckBox) findViewById(R.id.ck_4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_change_yuyue_time);
        context = this;
        initData();
        // Listeners are bound after initData because they attach to the views found there.
        bindListeners();
    }

    private void bindListeners() {
        timeText.setOnClickListener(ChangeTimeClickListener.create(this));
        confirmText.setOnClickListener(ChangeTimeConfirmClickListener.create(this));
        optionBox1.setOnCheckedChangeListener(new ReasonBoxOneListener(this));
        optionBox2.setOnCheckedChangeListener(new ReasonBoxTwoListener(this));
        optionBox3.setOnCheckedChangeListener(new ReasonBoxThreeListener(this));
        optionBox4.setOnCheckedChangeListener(new ReasonBoxFourListener(this));
    }

    final void onTimeClick(View v) {
        startActivityForResult(new Intent(context, ServiceTimeWheelActivity.class),REQUEST_TIME);
    }

    final void onConfirmClick(View v) {
        submit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying the time request code updates the selection. A missing
        // "time" extra stores null, which submit then rejects.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TIME) {
                selectedTime = data.getStringExtra("time");
                timeText.setText(selectedTime);
            }
        }
    }

    private void submit() {
        // TextUtils.isEmpty treats null and "" alike. The time is checked before the reason, so
        // when both are missing only the time prompt appears.
        if (TextUtils.isEmpty(selectedTime)) {
            ToastUtil.showToast(context,"请选择上门时间");
        } else if (TextUtils.isEmpty(changeReason)) {
            ToastUtil.showToast(context,"请选择改约原因");
        } else {
            // The dialog is shown before the request and handed to ChangeTimeCallback along with
            // this activity.
            LoadingDialog dialog = new LoadingDialog(context, getString(R.string.loading));
            dialog.show();
            AppointmentPresenter appointmentPresenter = new AppointmentPresenter();
            appointmentPresenter.setCallback(new ChangeTimeCallback(this, dialog));
            appointmentPresenter.submitAppointment(orderNumber, selectedTime, changeReason);
        }
    }

}
