/*
 * Passes each click to the add-parts activity's onPartPhotoClick, together with the view that was
 * clicked.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

final class PartPhotoClickListener implements View.OnClickListener {
    private final AddPartsActivity activity;

    private PartPhotoClickListener(AddPartsActivity addPartsActivity) {
        this.activity = addPartsActivity;
    }

    /**
     * Returns the plain OnClickListener type; the private constructor makes this the only way to
     * get one.
     */
    public static View.OnClickListener create(AddPartsActivity addPartsActivity) {
        return new PartPhotoClickListener(addPartsActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onPartPhotoClick(view);
    }
}
