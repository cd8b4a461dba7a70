/*
 * Redraws the service detail parts list on the UI thread once new data has arrived.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.framework.util.CommonUtils;

final class ServiceDetailRefreshRunnable implements Runnable {
    private final ServiceDetailCallback owner;

    ServiceDetailRefreshRunnable(ServiceDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.partsAdapter.notifyDataSetChanged();
        // The adapter is notified first so the height helper measures against the updated rows.
        CommonUtils.setListViewHeight(owner.activity.partsListView);
    }
}
