/*
 * Runs once after the first layout of MyOrderFragment's service tab. It stores the tab's measured
 * width as tabWidth, sets up the cursor, and only then registers a CursorPageChangeListener on the
 * ViewPager.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.view.ViewTreeObserver;

class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MyOrderFragment fragment;

    ListLayoutListener(MyOrderFragment myOrderFragment) {
        this.fragment = myOrderFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps the setup from repeating on every later layout pass; before
        // layout, getWidth would return 0.
        this.fragment.serviceTab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.fragment.tabWidth = this.fragment.serviceTab.getWidth();
        // The cursor is set up only after tabWidth holds the measured tab width.
        this.fragment.initCursor();
        this.fragment.viewPager.addOnPageChangeListener(new CursorPageChangeListener(this.fragment));
    }
}
