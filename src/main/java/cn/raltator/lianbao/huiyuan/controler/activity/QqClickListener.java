/*
 * Click listener obtained through create that forwards every click, with its view, to
 * QqActivity.onSubmitClick, so any view it is set on submits.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

final class QqClickListener implements View.OnClickListener {
    private final QqActivity activity;

    private QqClickListener(QqActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QqActivity activity) {
        return new QqClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
