package cn.raltator.lianbao.huiyuan.controler.activity;

import android.app.Activity;

import cn.raltator.lianbao.framework.util.ToastUtil;

class AddBankCardSaveTask implements Runnable {
    final AddBankCardCallback callback;

    AddBankCardSaveTask(AddBankCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dialog.dismiss();
        ToastUtil.showToast(this.callback.activity.context, "添加成功");
        // It must be set before finish() for the calling screen to receive it.
        this.callback.activity.setResult(Activity.RESULT_OK);
        this.callback.activity.finish();
    }
}
