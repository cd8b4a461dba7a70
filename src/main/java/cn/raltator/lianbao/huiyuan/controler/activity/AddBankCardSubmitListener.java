/*
 * Forwards a click on its view to the activity's onSubmitClick, so the submit handling stays in
 * AddBankCardActivity; instances come only from create, since the constructor is private.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class AddBankCardSubmitListener implements View.OnClickListener {

    private final AddBankCardActivity activity;

    private AddBankCardSubmitListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddBankCardActivity activity) {
        return new AddBankCardSubmitListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
