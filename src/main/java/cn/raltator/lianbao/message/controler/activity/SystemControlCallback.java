/*
 * Bridges TakingOrderModel's result to SystemControlActivity: each callback posts a Runnable to
 * the activity's UI thread, which then fills the list or shows the error through the activity's
 * package methods.
 */
package cn.raltator.lianbao.message.controler.activity;

import cn.raltator.lianbao.message.model.TakingOrderListener;

class SystemControlCallback implements TakingOrderListener {


    final SystemControlActivity activity;

    SystemControlCallback(SystemControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onError(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError(msg);
            }
        });
    }

    final void refresh(){
        activity.refreshAdapter();
    }

    final void showError(String message){
        activity.showError(message);
    }
}
