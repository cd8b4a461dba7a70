/*
 * Returns the tapped bank card to the calling screen. It reads the card's id, bank name and number
 * from the BankCardList singleton, puts them in the result intent with RESULT_OK, and closes
 * MyBankCardActivity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.huiyuan.wallet.BankCardList;

class MyBankCardItemClickListener implements AdapterView.OnItemClickListener {
    final MyBankCardActivity activity;


    MyBankCardItemClickListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes BankCardList directly, with no offset.
        intent.putExtra("card_id", BankCardList.getInstance().getCardId(position));
        intent.putExtra("bankName", BankCardList.getInstance().getBankName(position));
        intent.putExtra("bankCard", BankCardList.getInstance().getCardNumber(position));
        // setResult has to come before finish so that the caller receives these extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
