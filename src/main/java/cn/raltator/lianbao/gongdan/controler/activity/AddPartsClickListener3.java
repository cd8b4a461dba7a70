package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onPartPhotoClick. Each factory call returns a new listener.
 */
final class AddPartsClickListener3 implements View.OnClickListener {
    private final AddPartsActivity arg$1;

    private AddPartsClickListener3(AddPartsActivity addPartsActivity) {
        this.arg$1 = addPartsActivity;
    }

    public static View.OnClickListener create(AddPartsActivity addPartsActivity) {
        return new AddPartsClickListener3(addPartsActivity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onPartPhotoClick(view);
    }
}
