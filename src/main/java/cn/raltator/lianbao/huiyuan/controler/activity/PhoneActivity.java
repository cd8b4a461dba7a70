/*
 * Screen that takes a phone number and sends it to the server. onCreate loads the layout,
 * registers the activity with ActivityStack, finds the views and gives the save button a listener
 * that calls back into onSubmitClick. submit checks that the number is not empty and that
 * CommonUtils.isPhoneNumber accepts it. Only then does it pass the number to a new AddPhoneModel,
 * whose result goes to a PhoneCallback holding this activity.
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
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.AddPhoneModel;

/**
 * 添加电话号
 */
public class PhoneActivity extends BaseActivity {

    private TextView titleText;
    private EditText phone;
    private Button confirm;

    /**
     * Set to this in onCreate and used as the Context for toasts, so submit cannot run before
     * onCreate.
     */
    Context context;

    /**
     * 提交
     */
    private void submit() {
        String phoneNum = phone.getText().toString();
        // The empty check comes first, so the format check only ever sees text. Each failure shows
        // one toast and sends nothing.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(context, "请填写电话号码");
        } else if(!CommonUtils.isPhoneNumber(phoneNum)){
            ToastUtil.showToast(context,"电话号码格式错误");
        }else {
            // Every tap that passes validation builds its own model and callback, so repeated taps
            // send repeated requests.
            AddPhoneModel addPhoneModel = new AddPhoneModel();
            addPhoneModel.setCallback(new PhoneCallback(this));
            addPhoneModel.submitPhone(phoneNum);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);

        context = this;

        ActivityStack.getInstance().addActivity(this);
        initViews();
        bindListeners();
    }

    private void initViews(){
       titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("联系电话");
       phone = (EditText)findViewById(R.id.et_phone);
       confirm = (Button)findViewById(R.id.btn_save);

    }

    private void bindListeners(){
        confirm.setOnClickListener(PhoneClickListener.create(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Package-private entry point for the listener set in bindListeners. The view argument is
     * ignored.
     */
    final void onSubmitClick(View view){
        submit();
    }
}
