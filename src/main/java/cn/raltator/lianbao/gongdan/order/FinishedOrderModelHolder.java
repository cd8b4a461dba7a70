/*
 * Holds the shared FinishedOrderModel, built once when this holder class initializes.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * 实现FinishedOrderModel单例模式
 */

public class FinishedOrderModelHolder{
    static FinishedOrderModel instance = new FinishedOrderModel();
}
