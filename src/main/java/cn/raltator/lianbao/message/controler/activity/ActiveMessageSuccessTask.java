/*
 * After a successful load, rebuilds the list from the model's new data on the UI thread and closes
 * the loading dialog the activity opened.
 */
package cn.raltator.lianbao.message.controler.activity;

class ActiveMessageSuccessTask implements Runnable {


    final ActiveMessageCallback callback;

    ActiveMessageSuccessTask(ActiveMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //隐藏加载中
        callback.activity.setupList();
        callback.activity.loadingDialog.dismiss();
    }

}
