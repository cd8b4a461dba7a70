/*
 * Click adapter for the user-type field of CompanyMemberActivity, one of three adapters that each
 * forward to a separate handler.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onUserTypeClick; the constructor is private, so instances come only from
 * create.
 */
final class CompanyMemberUserTypeClickListener implements View.OnClickListener {

    private final CompanyMemberActivity activity;

    private CompanyMemberUserTypeClickListener(CompanyMemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CompanyMemberActivity activity) {
        return new CompanyMemberUserTypeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through, so the handler can read or update it.
        activity.onUserTypeClick(view);
    }
}
