/*
 * Handles the result of sending a verification code for ForgetTakingPwdActivity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.login.account.SendCodeListener;

class ForgetTakingPwdSmsCallback implements SendCodeListener {
    final ForgetTakingPwdActivity activity;

    ForgetTakingPwdSmsCallback(ForgetTakingPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(final String message) {
        // On failure it shows the message and, on the UI thread, undoes the countdown: the button
        // gets its label, background and clickability back, the count returns to 60, and the
        // pending countdown runnable is removed. This matches the reset at the end of
        // ForgetTakingPwdCountdownTask.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(activity.context, message);
                activity.getCodeButton.setText("获取验证码");
                activity.getCodeButton.setBackgroundResource(R.drawable.bg_red_button_selector);
                activity.getCodeButton.setClickable(true);
                activity.countdownSeconds = 60;
                activity.handler.removeCallbacks(activity.countdownRunnable);
            }
        });
    }
}
