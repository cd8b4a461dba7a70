/*
 * Forwards a click on the ID card back-side image to RegisterNextActivity.onInversePhotoClick,
 * which starts the photo picker with request code 101; instances come only from create.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.view.View;

final class InversePhotoClickListener implements View.OnClickListener {
    private final RegisterNextActivity activity;

    private InversePhotoClickListener(RegisterNextActivity activity) { this.activity = activity; }

    public static View.OnClickListener create(RegisterNextActivity activity) {
        return new InversePhotoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onInversePhotoClick(view);
    }

}
