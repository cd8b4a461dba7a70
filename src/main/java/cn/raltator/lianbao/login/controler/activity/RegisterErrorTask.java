/*
 * Handles a failed code request on the registration screen: shows the error, then ends the
 * countdown early by restoring the button, resetting the counter to 60 and removing the pending
 * tick.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.util.ToastUtil;

class RegisterErrorTask implements Runnable {
    final RegisterCallback callback;
    final String errorMsg;

    RegisterErrorTask(RegisterCallback c, String msg) {
        this.callback = c;
        this.errorMsg = msg;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, errorMsg);
        callback.activity.getCodeButton.setText("获取验证码");
        callback.activity.getCodeButton.setBackgroundResource(R.drawable.bg_red_button_selector);
        callback.activity.getCodeButton.setClickable(true);
        callback.activity.countdownSeconds = 60;
        callback.activity.handler.removeCallbacks(callback.activity.countdownRunnable);
    }
}
