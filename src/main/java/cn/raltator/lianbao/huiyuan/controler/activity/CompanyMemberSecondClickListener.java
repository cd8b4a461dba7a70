package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onUserTypeClick; the constructor is private, so instances come only from
 * create.
 */
final class CompanyMemberSecondClickListener implements View.OnClickListener {

    private final CompanyMemberActivity activity;

    private CompanyMemberSecondClickListener(CompanyMemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CompanyMemberActivity activity) {
        return new CompanyMemberSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onUserTypeClick(view);
    }
}
