/*
 * Click listener that passes the tapped view to YuYueDetailActivity.onCancelClick and holds no
 * other state.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

/**
 * Forwards a click to the activity's onCancelClick. Each factory call returns a new listener.
 */
final class YuYueCancelClickListener implements View.OnClickListener {
    /**
     * Set once by the private constructor, so every click reaches the same activity.
     */
    private final YuYueDetailActivity activity;

    private YuYueCancelClickListener(YuYueDetailActivity yuYueDetailActivity) {
        this.activity = yuYueDetailActivity;
    }

    public static View.OnClickListener create(YuYueDetailActivity yuYueDetailActivity) {
        return new YuYueCancelClickListener(yuYueDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCancelClick(view);
    }
}
