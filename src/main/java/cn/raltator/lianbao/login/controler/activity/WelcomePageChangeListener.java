/*
 * Shows the enter button when the selected page is the last one in WelcomeActivity.pages and hides
 * it with GONE otherwise, so with three pages only position 2 shows it.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // 判断是否是最后一页，若是则显示按钮
        if (position == activity.pages.size() - 1) {
            activity.enterButton.setVisibility(View.VISIBLE);
        } else {
            activity.enterButton.setVisibility(View.GONE);
        }
    }
}
