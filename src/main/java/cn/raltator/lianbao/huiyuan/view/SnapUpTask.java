/*
 * Rounds a stopped wheel back to the previous item boundary and selects that item. With
 * lastScrollY 120, itemHeight 50, remainder 20 and index 2, it scrolls to 100 and selects
 * firstItem + 2.
 */
package cn.raltator.lianbao.huiyuan.view;

class SnapUpTask implements Runnable {
    final ScrollSnapTask parent;

    final int remainder;

    final int index;

    SnapUpTask(ScrollSnapTask parent, int remainder, int index) {
        this.parent = parent;
        this.remainder = remainder;
        this.index = index;
    }

    @Override
    public void run() {
        this.parent.wheelView.smoothScrollTo(0, this.parent.wheelView.lastScrollY - this.remainder);
        this.parent.wheelView.currentItem = this.parent.wheelView.firstItem + this.index;
        this.parent.wheelView.onItemSelected();
    }
}
