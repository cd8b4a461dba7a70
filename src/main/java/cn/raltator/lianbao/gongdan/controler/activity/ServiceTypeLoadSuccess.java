/*
 * Once service types have loaded, asks the list activity to build its list, running on the UI
 * thread.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

class ServiceTypeLoadSuccess implements Runnable {
	final ServiceTypeCallback callback;

	ServiceTypeLoadSuccess(ServiceTypeCallback serviceTypeCallback) {
		this.callback = serviceTypeCallback;
	}

	@Override
	public void run() {
		this.callback.activity.initList();
	}
}
