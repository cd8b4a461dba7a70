package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onSelectTimeClick. Each factory call returns a new listener.
 */
final class YuYueDetailClickListener implements View.OnClickListener {
    private final YuYueDetailActivity arg$1;

    private YuYueDetailClickListener(YuYueDetailActivity yuYueDetailActivity) {
        this.arg$1 = yuYueDetailActivity;
    }

    public static View.OnClickListener lambdaFactory$(YuYueDetailActivity yuYueDetailActivity) {
        return new YuYueDetailClickListener(yuYueDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onSelectTimeClick(view);
    }
}
