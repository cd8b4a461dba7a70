package cn.raltator.lianbao.gongdan.controler.activity;

import cn.raltator.lianbao.gongdan.controler.adapter.ServiceItemListener;

/**
 * Service item listener that holds the detail activity it was built for.
 */
final class ServiceDetailPartListener implements ServiceItemListener {
    private final ServiceDetailActivity activity;

    ServiceDetailPartListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }
}
