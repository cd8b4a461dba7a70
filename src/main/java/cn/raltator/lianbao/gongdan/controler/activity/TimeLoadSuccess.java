package cn.raltator.lianbao.gongdan.controler.activity;

/**
 * Fills the wheels once the slots have loaded.
 */
class TimeLoadSuccess implements Runnable {
	final ServiceTimeCallback callback;

	TimeLoadSuccess(ServiceTimeCallback serviceTimeCallback) {
		this.callback = serviceTimeCallback;
	}

	@Override
	public void run() {
		this.callback.activity.items = this.callback.model.getTimes();
		// With no slots at all (null) the wheels stay empty, and confirming does nothing.
		if (this.callback.activity.items == null) {
			this.callback.dialog.dismiss();
			return;
		}
		// The first entry becomes the default key before the user scrolls.
		this.callback.activity.dateKey = this.callback.activity.items[0];
		this.callback.activity.dateMap = this.callback.model.getTimeSons();
		// The wheels are built only after items, dateKey and dateMap are all assigned.
		this.callback.activity.setupWheels();
		this.callback.dialog.dismiss();
	}
}
