/*
 * One-second tick for the registration screen's get-code button: each run lowers countdownSeconds,
 * shows it and reposts itself; at zero it restores the button.
 */
package cn.raltator.lianbao.login.controler.activity;

import cn.raltator.lianbao.R;

class RegisterCountdownTask implements Runnable {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
            activity.getCodeButton.setText(activity.countdownSeconds + "秒后重试");
            // Starting from 60, the first run shows 59; after the run that shows 0, one more run
            // restores the button.
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.getCodeButton.setText("获取验证码");
            activity.getCodeButton.setBackgroundResource(R.drawable.bg_red_button_selector);
            activity.getCodeButton.setClickable(true);
            // Back to 60 so the next request starts a full countdown, then the stored runnable's
            // queued runs are removed.
            activity.countdownSeconds = 60;
            activity.handler.removeCallbacks(activity.countdownRunnable);
        }
    }
}
