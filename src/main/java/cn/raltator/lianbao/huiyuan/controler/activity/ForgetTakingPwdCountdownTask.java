/*
 * Drives the resend countdown on the get-code button, rescheduling itself through the activity's
 * handler every 1000 ms while seconds remain.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import cn.raltator.lianbao.R;

class ForgetTakingPwdCountdownTask implements Runnable {
    final ForgetTakingPwdActivity activity;

    ForgetTakingPwdCountdownTask(ForgetTakingPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 60, each run lowers the count and shows 59, 58, … down to 0; the run after
        // 0 restores the button's label, background and clickability and resets the count to 60
        // for the next request.
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
            activity.getCodeButton.setText(activity.countdownSeconds + "秒后重试");
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.getCodeButton.setText("获取验证码");
            activity.getCodeButton.setBackgroundResource(R.drawable.bg_red_button_selector);
            activity.getCodeButton.setClickable(true);
            activity.countdownSeconds = 60;
            activity.handler.removeCallbacks(activity.countdownRunnable);
        }
    }
}
