/*
 * Passes each click to the detail activity's onSelectTimeClick, together with the view that was
 * clicked.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

final class YuYueDetailClickListener implements View.OnClickListener {
    private final YuYueDetailActivity activity;

    private YuYueDetailClickListener(YuYueDetailActivity yuYueDetailActivity) {
        this.activity = yuYueDetailActivity;
    }

    /**
     * Returns the plain OnClickListener type; the private constructor makes this the only way to
     * get one.
     */
    public static View.OnClickListener create(YuYueDetailActivity yuYueDetailActivity) {
        return new YuYueDetailClickListener(yuYueDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSelectTimeClick(view);
    }
}
