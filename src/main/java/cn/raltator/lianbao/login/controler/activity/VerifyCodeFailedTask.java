/*
 * Handles a failed code request on the forgot-password screen on the UI thread: shows the error
 * and restores the get-code button to its clickable red state.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.util.ToastUtil;

class VerifyCodeFailedTask implements Runnable {
    final VerifyCodeCallback callback;
    final String errorMsg;

    VerifyCodeFailedTask(VerifyCodeCallback c, String msg) {
        this.callback = c;
        this.errorMsg = msg;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, errorMsg);
        callback.activity.getCodeButton.setText("获取验证码");
        callback.activity.getCodeButton.setBackgroundResource(R.drawable.bg_red_button_selector);
        callback.activity.getCodeButton.setClickable(true);
        // Resets the counter and removes the countdown task so the next request starts again from
        // 60.
        callback.activity.countdown = 60;
        callback.activity.handler.removeCallbacks(callback.activity.countdownTask);
    }
}
