/*
 * Click adapter for the confirm control of CompanyMemberActivity; whatever confirming does happens
 * in onConfirmClick.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onConfirmClick; the constructor is private, so instances come only from
 * create.
 */
final class CompanyMemberConfirmClickListener implements View.OnClickListener {

    private final CompanyMemberActivity activity;

    private CompanyMemberConfirmClickListener(CompanyMemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CompanyMemberActivity activity) {
        return new CompanyMemberConfirmClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Each tap calls the handler again, and this listener does not block repeated taps.
        activity.onConfirmClick(view);
    }
}
