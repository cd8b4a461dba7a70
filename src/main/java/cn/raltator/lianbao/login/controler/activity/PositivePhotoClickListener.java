package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

/**
 * Forwards taps on the positive photo view to onPositivePhotoClick, which opens photo selection
 * with request code 100.
 */
final class PositivePhotoClickListener implements View.OnClickListener {
    private final RegisterNextActivity activity;

    private PositivePhotoClickListener(RegisterNextActivity activity) { this.activity = activity; }

    public static View.OnClickListener create(RegisterNextActivity activity) {
        return new PositivePhotoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPositivePhotoClick(view);
    }

}
