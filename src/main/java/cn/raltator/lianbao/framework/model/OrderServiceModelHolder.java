/*
 * Holds the single OrderServiceModel, created when this class is first initialized.
 */
package cn.raltator.lianbao.framework.model;

/**
 * 单例持有类
 */
public class OrderServiceModelHolder {
    static OrderServiceModel instance = new OrderServiceModel();
}
