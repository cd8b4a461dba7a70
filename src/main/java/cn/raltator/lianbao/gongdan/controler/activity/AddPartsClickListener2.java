package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to AddPartsActivity.onCancelClick; instances are created only through the static
 * factory.
 */
final class AddPartsClickListener2 implements View.OnClickListener {
    private final AddPartsActivity activity;

    private AddPartsClickListener2(AddPartsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddPartsActivity activity) {
        return new AddPartsClickListener2(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onCancelClick(v);
    }
}
