package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to ServiceFinishActivity.onPickBarcodeClick; it is created only through the
 * static factory method.
 */
final class ServiceFinishFourthClick implements View.OnClickListener {
    private final ServiceFinishActivity activity;

    private ServiceFinishFourthClick(ServiceFinishActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ServiceFinishActivity activity) {
        return new ServiceFinishFourthClick(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPickBarcodeClick(v);
    }
}
