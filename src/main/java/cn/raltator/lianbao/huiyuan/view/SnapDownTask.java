/*
 * Rounds a stopped wheel forward to the next item boundary and selects that item. With lastScrollY
 * 130, itemHeight 50, remainder 30 and index 2, it scrolls to 150 and selects firstItem + 3.
 */
package cn.raltator.lianbao.huiyuan.view;

class SnapDownTask implements Runnable {
    final ScrollSnapTask parent;

    final int remainder;

    final int index;

    SnapDownTask(ScrollSnapTask parent, int remainder, int index) {
        this.parent = parent;
        this.remainder = remainder;
        this.index = index;
    }

    @Override
    public void run() {
        this.parent.wheelView.smoothScrollTo(0, this.parent.wheelView.lastScrollY - this.remainder + this.parent.wheelView.itemHeight);
        // The selection is updated right away, not when the smooth scroll ends.
        this.parent.wheelView.currentItem = this.parent.wheelView.firstItem + 1 + this.index;
        this.parent.wheelView.onItemSelected();
    }
}
