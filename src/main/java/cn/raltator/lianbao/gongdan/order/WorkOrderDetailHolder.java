/*
 * Holds the shared WorkOrderDetailModel returned by WorkOrderDetailModel.getInstance.
 */
package cn.raltator.lianbao.gongdan.order;

class WorkOrderDetailHolder {

  static WorkOrderDetailModel instance = new WorkOrderDetailModel();
}
