package cn.raltator.lianbao.gongdan.order;

/**
 * 实现AppointmentManager单例模式
 */

class AppointmentManagerHolder {
    /**
     * Created on the first getInstance call, when this class loads.
     */
    static AppointmentManager instance = new AppointmentManager();
}
