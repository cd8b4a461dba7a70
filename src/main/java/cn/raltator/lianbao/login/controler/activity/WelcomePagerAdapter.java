/*
 * Serves the pre-inflated views in WelcomeActivity.pages straight to the ViewPager. Each view is
 * its own key object, so isViewFromObject compares by identity, and destroyItem only detaches the
 * view, which stays in the list for reuse.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class WelcomePagerAdapter extends PagerAdapter {

    final WelcomeActivity activity;

    /** 构造函数 */
    public WelcomePagerAdapter(WelcomeActivity activity, Context context) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() { return activity.pages.size(); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored view is attached to the container and also returned as the page key.
        container.addView(activity.pages.get(position));
        return activity.pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
