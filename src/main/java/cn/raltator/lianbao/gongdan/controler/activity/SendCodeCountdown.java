/*
 * Counts down the wait before another service code can be requested. It reposts itself on the
 * activity's handler once per second and updates the button text on each tick.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

class SendCodeCountdown implements Runnable {
	final ServiceFinishActivity activity;

	SendCodeCountdown(ServiceFinishActivity serviceFinishActivity) {
		this.activity = serviceFinishActivity;
	}

	@Override
	public void run() {
		// Each tick lowers countdown and shows the seconds left; the first tick turns 60 into 59.
		// The run that finds 0 restores the button instead.
		if (this.activity.countdown > 0) {
			this.activity.countdown--;
			this.activity.getCodeButton.setText(this.activity.countdown + "\u79d2\u540e\u91cd\u8bd5");
			this.activity.handler.postDelayed(this, 1000);
			return;
		}
		this.activity.getCodeButton.setText("\u83b7\u53d6\u670d\u52a1\u7801");
		this.activity.getCodeButton.setClickable(true);
		// Setting it back to 60 gets the next countdown ready while the button accepts clicks
		// again.
		this.activity.countdown = 60;
		this.activity.handler.removeCallbacks(this.activity.countdownRunnable);
	}
}
