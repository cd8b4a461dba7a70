/*
 * Smooth-scrolls the wheel so the given item sits at offset position × itemHeight; for example,
 * position 3 with itemHeight 50 scrolls to y=150.
 */
package cn.raltator.lianbao.huiyuan.view;

class ScrollToItemTask implements Runnable {
    final WheelView wheelView;

    final int position;

    ScrollToItemTask(WheelView wheelView, int position) {
        this.wheelView = wheelView;
        this.position = position;
    }

    @Override
    public void run() {
        this.wheelView.smoothScrollTo(0, this.position * this.wheelView.itemHeight);
    }
}
