/*
 * Asks for confirmation on a long press of a bank card and, if the user confirms, deletes that
 * card through the activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.raltator.lianbao.framework.view.ConfirmDialog;
import cn.raltator.lianbao.huiyuan.wallet.BankCardList;

class MyBankCardLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyBankCardActivity activity;

    MyBankCardLongClickListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // The dialog is shown first and its buttons are wired afterwards. Cancel only dismisses
        // the dialog.
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity.context, "提示", "是否删除此银行卡");
        confirmDialog.show();
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card id is looked up when confirm is pressed, using the position captured at
                // the long press. The delete request starts before the dialog closes.
                activity.deleteBankCard(BankCardList.getInstance().getCardId(position));
                confirmDialog.dismiss();
            }
        });

        // Consumed, so releasing the press does not also click (choose) the card.
        return true;
    }
}
