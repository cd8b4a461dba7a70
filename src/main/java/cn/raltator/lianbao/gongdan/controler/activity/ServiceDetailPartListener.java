package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.gongdan.controler.adapter.ServiceItemListener;

/**
 * Drops the service whose delete icon is tapped from the detail activity it was built for.
 */
final class ServiceDetailPartListener implements ServiceItemListener {
    private final ServiceDetailActivity activity;

    ServiceDetailPartListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(int position) {
        activity.removeService(position);
    }
}
