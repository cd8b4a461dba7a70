/*
 * Slides the tab cursor under the newly selected page. On each selection it reads the fragment's
 * currentIndex as the old tab. It then builds a 300 ms horizontal TranslateAnimation from that
 * tab's x to the new tab's x, using tab-width multiples fixed at construction. Last, it writes the
 * new index back and recolours the tabs. The fragment's currentIndex, cursorOffset and cursorView
 * are the shared state, and currentIndex must still hold the old tab when onPageSelected starts.
 * Scroll progress and scroll state are ignored, so the cursor moves in one step per selection
 * rather than tracking the finger.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class CursorPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Tab n's left edge lies n times tabWidth from the first tab's; these six fields cache n = 1
     * to 6 so each case reads a field instead of multiplying.
     */
    int tabWidth;
    int tabWidth2;
    int tabWidth3;
    int tabWidth4;
    int tabWidth5;
    int tabWidth6;
    final MyOrderFragment fragment;

    /**
     * The widths are copied once from the fragment's tabWidth, so this must be built after it is
     * measured. Later changes to it are not seen here. Example: a fragment tabWidth of 120 gives
     * tabWidth3 = 360 and tabWidth6 = 720.
     */
    CursorPageChangeListener(MyOrderFragment fragment) {

        this.fragment = fragment;
        tabWidth = fragment.tabWidth;
        tabWidth2 = 2 * tabWidth;
        tabWidth3 = 3 * tabWidth;
        tabWidth4 = 4 * tabWidth;
        tabWidth5 = 5 * tabWidth;
        tabWidth6 = 6 * tabWidth;
    }

    /**
     * Left empty, so the cursor does not follow a drag that is in progress.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * TranslateAnimation deltas are measured from the cursor's laid-out position, which never
     * moves, and fill-after only holds the last frame. So each move must start where the previous
     * one ended, which is found through currentIndex.
     */
    @Override
    public void onPageSelected(int position) {
        Animation animation = null;
        // The outer case is the new page and the inner branch is the old one. Example with
        // tabWidth 120: going from 2 to 5 slides x from 240 to 600, and going from 4 back to 0
        // slides x from 480 to 0.
        switch (position) {
            case 0:
                if (fragment.currentIndex == 1) {
                    // Every branch of case 0 ends at x 0, the first tab's own position.
                    animation = new TranslateAnimation(tabWidth, 0, 0, 0);
                } else if (fragment.currentIndex == 2) {
                    animation = new TranslateAnimation(tabWidth2, 0, 0, 0);
                } else if (fragment.currentIndex == 3) {
                    animation = new TranslateAnimation(tabWidth3, 0, 0, 0);
                } else if (fragment.currentIndex == 4) {
                    animation = new TranslateAnimation(tabWidth4, 0, 0, 0);
                } else if (fragment.currentIndex == 5) {
                    animation = new TranslateAnimation(tabWidth5, 0, 0, 0);
                } else if (fragment.currentIndex == 6) {
                    animation = new TranslateAnimation(tabWidth6, 0, 0, 0);
                }
                break;
            case 1:
                if (fragment.currentIndex == 0) {
                    animation = new TranslateAnimation(fragment.cursorOffset, tabWidth, 0, 0);
                } else if (fragment.currentIndex == 2) {
                    animation = new TranslateAnimation(tabWidth2, tabWidth, 0, 0);
                } else if (fragment.currentIndex == 3) {
                    animation = new TranslateAnimation(tabWidth3, tabWidth, 0, 0);
                } else if (fragment.currentIndex == 4) {
                    animation = new TranslateAnimation(tabWidth4, tabWidth, 0, 0);
                } else if (fragment.currentIndex == 5) {
                    animation = new TranslateAnimation(tabWidth5, tabWidth, 0, 0);
                } else if (fragment.currentIndex == 6) {
                    animation = new TranslateAnimation(tabWidth6, tabWidth, 0, 0);
                }
                break;
            case 2:
                if (fragment.currentIndex == 0) {
                    animation = new TranslateAnimation(fragment.cursorOffset, tabWidth2, 0, 0);
                } else if (fragment.currentIndex == 1) {
                    animation = new TranslateAnimation(tabWidth, tabWidth2, 0, 0);
                } else if (fragment.currentIndex == 3) {
                    animation = new TranslateAnimation(tabWidth3, tabWidth2, 0, 0);
                } else if (fragment.currentIndex == 4) {
                    animation = new TranslateAnimation(tabWidth4, tabWidth2, 0, 0);
                } else if (fragment.currentIndex == 5) {
                    animation = new TranslateAnimation(tabWidth5, tabWidth2, 0, 0);
                } else if (fragment.currentIndex == 6) {
                    animation = new TranslateAnimation(tabWidth6, tabWidth2, 0, 0);
                }
                break;
            case 3:
                if (fragment.currentIndex == 0) {
                    animation = new TranslateAnimation(0, tabWidth3, 0, 0);
                } else if (fragment.currentIndex == 1) {
                    animation = new TranslateAnimation(tabWidth, tabWidth3, 0, 0);
                } else if (fragment.currentIndex == 2) {
                    animation = new TranslateAnimation(tabWidth2, tabWidth3, 0, 0);
                } else if (fragment.currentIndex == 4) {
                    animation = new TranslateAnimation(tabWidth4, tabWidth3, 0, 0);
                } else if (fragment.currentIndex == 5) {
                    animation = new TranslateAnimation(tabWidth5, tabWidth3, 0, 0);
                } else if (fragment.currentIndex == 6) {
                    animation = new TranslateAnimation(tabWidth6, tabWidth3, 0, 0);
                }
                break;
            case 4:
                if (fragment.currentIndex == 0) {
                    animation = new TranslateAnimation(0, tabWidth4, 0, 0);
                } else if (fragment.currentIndex == 1) {
                    animation = new TranslateAnimation(tabWidth, tabWidth4, 0, 0);
                } else if (fragment.currentIndex == 2) {
                    animation = new TranslateAnimation(tabWidth2, tabWidth4, 0, 0);
                } else if (fragment.currentIndex == 3) {
                    animation = new TranslateAnimation(tabWidth3, tabWidth4, 0, 0);
                } else if (fragment.currentIndex == 5) {
                    animation = new TranslateAnimation(tabWidth5, tabWidth4, 0, 0);
                } else if (fragment.currentIndex == 6) {
                    animation = new TranslateAnimation(tabWidth6, tabWidth4, 0, 0);
                }
                break;
            case 5:
                if (fragment.currentIndex == 0) {
                    animation = new TranslateAnimation(0, tabWidth5, 0, 0);
                } else if (fragment.currentIndex == 1) {
                    animation = new TranslateAnimation(tabWidth, tabWidth5, 0, 0);
                } else if (fragment.currentIndex == 2) {
                    animation = new TranslateAnimation(tabWidth2, tabWidth5, 0, 0);
                } else if (fragment.currentIndex == 3) {
                    animation = new TranslateAnimation(tabWidth3, tabWidth5, 0, 0);
                } else if (fragment.currentIndex == 4) {
                    animation = new TranslateAnimation(tabWidth4, tabWidth5, 0, 0);
                } else if (fragment.currentIndex == 6) {
                    animation = new TranslateAnimation(tabWidth6, tabWidth5, 0, 0);
                }
                break;
            case 6:
                if (fragment.currentIndex == 0) {
                    animation = new TranslateAnimation(0, tabWidth6, 0, 0);
                } else if (fragment.currentIndex == 1) {
                    animation = new TranslateAnimation(tabWidth, tabWidth6, 0, 0);
                } else if (fragment.currentIndex == 2) {
                    animation = new TranslateAnimation(tabWidth2, tabWidth6, 0, 0);
                } else if (fragment.currentIndex == 3) {
                    animation = new TranslateAnimation(tabWidth3, tabWidth6, 0, 0);
                } else if (fragment.currentIndex == 4) {
                    animation = new TranslateAnimation(tabWidth4, tabWidth6, 0, 0);
                } else if (fragment.currentIndex == 5) {
                    animation = new TranslateAnimation(tabWidth5, tabWidth6, 0, 0);
                }
                break;
        }
        // Written only after the switch, which needs the old value; the next selection reads this
        // as its starting tab.
        fragment.currentIndex = position;
        // Fill-enabled plus fill-after keeps the cursor drawn at the end x after the 300 ms run
        // instead of snapping back to its layout position.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setDuration(300);
        // Starting a new animation on the cursor replaces any one still running on it.
        fragment.cursorView.startAnimation(animation);

        // Recolours from the updated index, so a swipe ends with the same highlight as a tab tap.
        fragment.updateTabColors(fragment.currentIndex);
    }

    /**
     * Ignored, like onPageScrolled; only the final selection moves the cursor.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
