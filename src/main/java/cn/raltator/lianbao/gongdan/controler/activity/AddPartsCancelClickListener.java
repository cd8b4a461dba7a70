/*
 * Click listener for a cancel control on AddPartsActivity; it hands the clicked view to the
 * activity.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to AddPartsActivity.onCancelClick; instances are created only through the static
 * factory.
 */
final class AddPartsCancelClickListener implements View.OnClickListener {
    private final AddPartsActivity activity;

    private AddPartsCancelClickListener(AddPartsActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call builds a new instance. equals is not overridden, so two listeners for one
     * activity compare unequal.
     */
    public static View.OnClickListener create(AddPartsActivity activity) {
        return new AddPartsCancelClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onCancelClick(v);
    }
}
