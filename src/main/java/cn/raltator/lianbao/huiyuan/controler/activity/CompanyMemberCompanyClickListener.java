/*
 * Click adapter for the company field of CompanyMemberActivity; it holds only the activity and
 * hands each click to it.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onCompanyClick; the constructor is private, so instances come only from
 * create.
 */
final class CompanyMemberCompanyClickListener implements View.OnClickListener {

    /**
     * Final and set once, so a listener never switches to another activity.
     */
    private final CompanyMemberActivity activity;

    private CompanyMemberCompanyClickListener(CompanyMemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CompanyMemberActivity activity) {
        return new CompanyMemberCompanyClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCompanyClick(view);
    }
}
