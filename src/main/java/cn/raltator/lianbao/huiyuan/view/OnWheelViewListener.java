/*
 * A base callback that does nothing, which WheelView calls after each snap as long as it holds
 * real items.
 */
package cn.raltator.lianbao.huiyuan.view;

/**
 * onResult does nothing by default, so subclasses override it to receive the index (empty items
 * included) and text of the item a WheelView has snapped to.
 */
public class OnWheelViewListener {
    public void onResult(int index, String item) {
    }
}
