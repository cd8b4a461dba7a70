/*
 * Cancels the shared toast and drops it, so the next showToast builds a new one.
 */
package cn.raltator.lianbao.framework.util;

/**
 * 隐藏并释放Toast
 */
final class ToastDismisser implements Runnable {

    @Override
    public void run() {
        ToastUtil.toast.cancel();
        ToastUtil.toast = null;
    }
}
