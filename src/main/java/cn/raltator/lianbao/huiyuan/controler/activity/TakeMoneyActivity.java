/*
 * Withdrawal form. Tapping the bank card row opens MyBankCardActivity with "flag" set to true and
 * request code 100. onActivityResult stores the returned card_id and shows the card number and
 * bank name. submit needs a card, an amount and a pay password, then shows a loading dialog and
 * sends them through Withdraw, with WithdrawCallback holding the activity and the dialog. This
 * screen does not register with ActivityStack.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.wallet.Withdraw;

/**
 * 提现
 */
public class TakeMoneyActivity extends BaseActivity {

    private TextView titleText;
    private TextView bankCard;
    private EditText money;
    private EditText payPassword;
    private Button sure;

    Context context;

    /**
     * Set only in onActivityResult. It stays null until a card is picked, which submit treats as
     * empty.
     */
    private String cardId;

    private void bindClicks() {
        bankCard.setOnClickListener(TakeMoneyBankCardClickListener.createListener(this));
        sure.setOnClickListener(TakeMoneySubmitClickListener.createListener(this));

    }

    /**
     *  提交
     */
    private void submit(){
        String moneyNumber = money.getText().toString();
        String paypassword = payPassword.getText().toString();

        // The card is checked first, then the amount, then the password, and only the first
        // failure shows a toast. The amount is only checked for being present and is sent as the
        // typed string.
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast(context, "请选择银行卡");
        } else if (TextUtils.isEmpty(moneyNumber)) {
            ToastUtil.showToast(context, "请输入提现金额");
        } else if (TextUtils.isEmpty(paypassword)) {
            ToastUtil.showToast(context, "请输入提现密码");
        } else {

            LoadingDialog loading = new LoadingDialog(context, getString(R.string.loading));
            loading.show();

            Withdraw withdraw = new Withdraw();
            withdraw.setListener(new WithdrawCallback(this,loading));
            withdraw.requestWithdraw(cardId, moneyNumber, paypassword);

        }
    }

    @Override
    public void initData() {
        titleText = (TextView)findViewById(R.id.titleText);
        titleText.setText("提现");
        bankCard = (TextView) findViewById(R.id.tv_bank_card);
        money = (EditText) findViewById(R.id.et_money);
        payPassword = (EditText) findViewById(R.id.et_password);
        sure = (Button) findViewById(R.id.btn_confirm);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Missing extras come back as null, and the concatenation then prints "null".
                    // For example, a card number of "1234" and a bank of "X Bank" give "1234 X
                    // Bank".
                    String bankName = data.getStringExtra("bankName");
                    String bankCardNumber = data.getStringExtra("bankCard");
                    cardId = data.getStringExtra("card_id");
                    bankCard.setText(bankCardNumber+" "+bankName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_take_money);

        context = this;

        // initData must come before bindClicks, because the listeners are attached to the views it
        // finds.
        initData();
        bindClicks();
    }

    final void onBankCardClick(View view){
        // Request code 100 must match the case in onActivityResult. How the "flag" extra is used
        // is up to MyBankCardActivity.
        startActivityForResult(new Intent(context, MyBankCardActivity.class).putExtra("flag", true), 100);
    }

    final void onSubmitClick(View view){
        submit();
    }
}
