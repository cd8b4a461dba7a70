/*
 * Polls the wheel's scroll position until scrolling stops, then aligns the wheel to an item
 * boundary. While scrollY still differs from lastScrollY, it records the new value and reposts
 * wheelView.scrollerTask after scrollDelay. Once the position holds still, it either selects the
 * item directly or posts a snap task that rounds to the nearer item.
 */
package cn.raltator.lianbao.huiyuan.view;

class ScrollSnapTask implements Runnable {
    final WheelView wheelView;

    ScrollSnapTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        // This check keeps the modulo and division below away from an itemHeight of 0; in that
        // case the task does nothing.
        if (this.wheelView.itemHeight != 0) {
            int newY = wheelView.getScrollY();
            if (this.wheelView.lastScrollY - newY != 0) {
                this.wheelView.lastScrollY = this.wheelView.getScrollY();
                this.wheelView.postDelayed(wheelView.scrollerTask, wheelView.scrollDelay);
            } else {
                // Example: itemHeight 50 and lastScrollY 130 give remainder 30 and divided 2.
                // Since 30 > 25, the wheel snaps down to 150 and selects firstItem + 3.
                int remainder = this.wheelView.lastScrollY % this.wheelView.itemHeight;
                int divided = this.wheelView.lastScrollY / this.wheelView.itemHeight;
                if (remainder == 0) {
                    this.wheelView.currentItem = this.wheelView.firstItem + divided;
                    this.wheelView.onItemSelected();
                } else if (remainder > this.wheelView.itemHeight / 2) {
                    this.wheelView.post(new SnapDownTask(this, remainder, divided));
                } else {
                    this.wheelView.post(new SnapUpTask(this, remainder, divided));
                }
            }
        }
    }
}
