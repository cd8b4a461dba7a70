/*
 * Takes the outcome of loading appointment time slots and passes it to the UI thread. It keeps the
 * activity, the presenter holding the loaded times and the loading dialog for TimeLoadSuccess and
 * TimeLoadFailure.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.AppointmentTimePresenter;

class ServiceTimeCallback implements ResultListener {
	final ServiceTimeWheelActivity activity;
	/**
	 * Kept so that the success path can read the times and their sub-entries from the presenter
	 * after loading.
	 */
	final AppointmentTimePresenter model;
	final LoadingDialog dialog;

	ServiceTimeCallback(ServiceTimeWheelActivity serviceTimeWheelActivity, AppointmentTimePresenter appointmentTimeModel,
			LoadingDialog loadingDialog) {
		this.activity = serviceTimeWheelActivity;
		this.model = appointmentTimeModel;
		this.dialog = loadingDialog;
	}

	@Override
	public void onSuccess() {
		this.activity.runOnUiThread(new TimeLoadSuccess(this));
	}

	@Override
	public void onError(String errorMsg) {
		this.activity.runOnUiThread(new TimeLoadFailure(this, errorMsg));
	}
}
