package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards a click to onConfirmClick; the constructor is private, so instances come only from
 * create.
 */
final class CompanyMemberFirstClickListener implements View.OnClickListener {

    private final CompanyMemberActivity activity;

    private CompanyMemberFirstClickListener(CompanyMemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CompanyMemberActivity activity) {
        return new CompanyMemberFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onConfirmClick(view);
    }
}
