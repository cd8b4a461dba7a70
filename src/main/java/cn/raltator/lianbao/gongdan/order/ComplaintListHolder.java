/*
 * Holds the single ComplaintListModel that ComplaintListModel.getInstance returns.
 */
package cn.raltator.lianbao.gongdan.order;

public class ComplaintListHolder {

  static ComplaintListModel instance = new ComplaintListModel();

}
