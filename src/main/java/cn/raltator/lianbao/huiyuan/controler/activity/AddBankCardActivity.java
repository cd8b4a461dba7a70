/*
 * Collects a bank card's holder name, card number, bank, reserved phone and sometimes a password.
 * It checks them in a fixed order and hands them to AddBankCardModel. The bank is not typed: it
 * comes back from ChoiceBankWheelActivity, which is opened with request code 100, and
 * onActivityResult copies the returned "bank" extra into the bank field. The password row is
 * hidden when the launching intent carries hasPwd equal to "1". The password is checked only when
 * BankCardList holds no cards. Submitting shows a LoadingDialog and passes it, together with this
 * activity, to AddBankCardCallback.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.AddBankCardModel;
import cn.raltator.lianbao.huiyuan.wallet.BankCardList;

/**
 * @description 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the context for toasts, dialogs and intents.
     */
    Context context;

    private TextView titleView;// 标题

    private EditText nameEdit;// 持卡人姓名

    private EditText bankNumberEdit;// 银行卡号

    private TextView bankNameView;// 选择银行

    private EditText phoneEdit;// 预留电话

    private EditText passwordEdit;// 输入密码

    private Button nextButton;// 提交

    private RelativeLayout passwordLayout;


    /**
     * The picker opens with request code 100, and onActivityResult accepts only that code, so the
     * two values must change together.
     */
    final void onChooseBankClick(View view) {// 选择银行
        startActivityForResult(
                new Intent(context, ChoiceBankWheelActivity.class),
                100);

    }

    final void onSubmitClick(View view) {// 提交
        submitBankCard();

    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleText);
        titleView.setText("添加银行卡");
        nameEdit = (EditText) findViewById(R.id.et_name);
        bankNumberEdit = (EditText) findViewById(R.id.et_bank_number);
        bankNameView = (TextView) findViewById(R.id.et_bank_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        nextButton = (Button) findViewById(R.id.btn_next);
        passwordLayout= (RelativeLayout) findViewById(R.id.rl_password);
        // Only the exact string "1" hides the password row. A missing extra gives null, which
        // fails equals and leaves the row visible.
        String status=getIntent().getStringExtra("hasPwd");
        if("1".equals(status)){
            passwordLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        nextButton.setOnClickListener(AddBankCardSubmitListener.create(this));
        bankNameView.setOnClickListener(AddBankCardChooseBankListener.createListener(this));
    }

    /** 提交银行卡信息 */
    private void submitBankCard() {
        String name = nameEdit.getText().toString();
        String bankNumber = bankNumberEdit.getText().toString();
        String bankName = bankNameView.getText().toString();
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Checking stops at the first failure and shows one toast. The order is name, number,
        // bank, phone present, phone format, then password, and nothing is sent until every check
        // passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(context, "请填写持卡人姓名");
        } else if (TextUtils.isEmpty(bankNumber)) {
            ToastUtil.showToast(context, "请填写银行卡卡号");
        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showToast(context, "请选择所属银行");
        }else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, "请填写银行预留号码");
        } else if(!CommonUtils.isPhoneNumber(phone)){
            ToastUtil.showToast(context, "预留号码格式错误");

        }else if(BankCardList.getInstance().getCount()<=0) {
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(context, "请填写提现密码");
            } else if (password.length() < 6) {
                ToastUtil.showToast(context, "密码长度不得小于6位");
            } else {

                // The dialog is handed to the callback rather than dismissed here, so closing it
                // is left to the callback.
                final LoadingDialog loadingDialog = new LoadingDialog(context, getString(R.string.loading));
                loadingDialog.show();

                AddBankCardModel model = new AddBankCardModel();
                model.setCallback(new AddBankCardCallback(this, loadingDialog));
                // Arguments go as name, bank name, card number, phone, password, so the bank name
                // comes before the card number.
                model.submitCard(name, bankName, bankNumber, phone, password);
            }
        } else {
            final LoadingDialog loadingDialog = new LoadingDialog(context, getString(R.string.loading));
            loadingDialog.show();

            AddBankCardModel model = new AddBankCardModel();
            model.setCallback(new AddBankCardCallback(this, loadingDialog));
            model.submitCard(name, bankName, bankNumber, phone, password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks matter: a cancelled picker or another request code leaves the bank text
        // untouched. An empty "bank" extra also keeps the previous choice.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String bank = data.getStringExtra("bank");
            if (!TextUtils.isEmpty(bank)) {
                bankNameView.setText(bank);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ActivityStack.getInstance().addActivity(this);
        // Assigned before the views and listeners are set up, so every later handler that uses
        // context finds it set.
        context = this;
        initViews();
        bindListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
