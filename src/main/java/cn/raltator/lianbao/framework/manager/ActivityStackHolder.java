/*
 * Holds the one ActivityStack that ActivityStack.getInstance returns; it is created when this
 * class is first initialized, on the first getInstance call.
 */
package cn.raltator.lianbao.framework.manager;

class ActivityStackHolder {

    static ActivityStack stack = new ActivityStack();

}
