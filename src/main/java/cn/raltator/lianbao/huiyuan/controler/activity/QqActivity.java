/*
 * Screen that takes a QQ number and submits it, in the same way as the phone screen. onCreate
 * registers with ActivityStack, finds the views and gives the save button a listener that calls
 * back into onSubmitClick. submit only checks that the field is not empty, then passes the text to
 * a new AddQqModel with a QqCallback bound to this activity.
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
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.AddQqModel;

/**
 * 添加QQ
 */
public class QqActivity extends BaseActivity {

    /**
     * Set in onCreate and used as the Context for the empty-field toast.
     */
    Context context;
    private TextView titleText;
    private EditText qqNumber;
    private Button confirm;

    /**
     * 提交
     */
    private void submit() {
        String qq = qqNumber.getText().toString();
        // There is no format check, so any non-empty text is submitted exactly as typed, including
        // text that is only spaces.
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showToast(context, "请填写QQ号码");
        } else {
            AddQqModel addQqModel = new AddQqModel();
            addQqModel.setCallback(new QqCallback(this));
            addQqModel.submitQq(qq);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq);

        context = this;

        ActivityStack.getInstance().addActivity(this);

        initViews();

        bindListeners();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("QQ号码");
        qqNumber = (EditText) findViewById(R.id.et_qq);
        confirm = (Button) findViewById(R.id.btn_save);
    }

    private void bindListeners() {
        confirm.setOnClickListener(QqClickListener.create(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called by the listener that bindListeners attaches to the save button.
     */
    final void onSubmitClick(View view) {
        submit();
    }
}
