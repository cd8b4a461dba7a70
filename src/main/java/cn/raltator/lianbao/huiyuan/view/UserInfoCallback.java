/*
 * Receives UserInfoModel results for MemberCenterFragment and moves them onto the UI thread:
 * success refreshes the fragment's labels, and an error shows the message as a toast.
 */
package cn.raltator.lianbao.huiyuan.view;

import android.app.Activity;

import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.huiyuan.wallet.UserInfoListener;

class UserInfoCallback implements UserInfoListener {
    final MemberCenterFragment fragment;

    UserInfoCallback(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }

    final void refreshView() {
        this.fragment.refreshUserInfo();
    }

    final void showToast(String message) {
        ToastUtil.showToast(this.fragment.context, message);
    }

    @Override
    public void onSuccess() {
        // getActivity() is null when the fragment is not attached; the result is then dropped
        // rather than touching views.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // runOnUiThread keeps all view updates on the main thread; if the callback is already
            // on that thread, the update runs at once.
            activity.runOnUiThread(() -> refreshView());
        }
    }

    @Override
    public void onError(String error) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showToast(error));
        }
    }
}
