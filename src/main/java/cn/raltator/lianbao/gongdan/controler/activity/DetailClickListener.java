/*
 * Forwards each click, together with the confirm dialog it was built for, to
 * GongdanDetailActivity.onDismissClick.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

import cn.raltator.lianbao.framework.view.ConfirmDialog;

final class DetailClickListener implements View.OnClickListener {
    private final ConfirmDialog target;

    /**
     * The constructor is private, so instances come only from create(), which returns them as a
     * plain View.OnClickListener.
     */
    private DetailClickListener(ConfirmDialog target) {
        this.target = target;
    }

    public static View.OnClickListener create(ConfirmDialog target) {
        return new DetailClickListener(target);
    }

    @Override
    public void onClick(View view) {
        GongdanDetailActivity.onDismissClick(target, view);
    }
}
