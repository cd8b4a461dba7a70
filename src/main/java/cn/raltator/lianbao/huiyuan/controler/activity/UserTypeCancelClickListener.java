/*
 * Adapts a View click to the user type wheel screen's cancel handler and holds only that activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.view.View;

/**
 * Forwards clicks to UserTypeWheelActivity.onCancelClick. The constructor is private, so instances
 * come only from createListener.
 */
final class UserTypeCancelClickListener implements View.OnClickListener {

    private final UserTypeWheelActivity activity;

    private UserTypeCancelClickListener(UserTypeWheelActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the activity it is given.
     */
    public static View.OnClickListener createListener(UserTypeWheelActivity activity) {
        return new UserTypeCancelClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick(view);
    }
}
