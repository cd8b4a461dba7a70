/*
 * Package code reaches the shared OrderListModel through the static instance field, which is not
 * final.
 */
package cn.raltator.lianbao.receiving.data;

/**
 * Its single instance is created on class load and shared by the adapter, fragment and handlers.
 */
public class OrderListHolder {
    static OrderListModel instance = new OrderListModel();
}
