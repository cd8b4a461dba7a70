/*
 * Feeds the ViewPager from a fixed list of ready-made page views. Each page's key object is its
 * own view, added to the container on instantiate and removed on destroy, so a page that comes
 * back reuses the same view and its state.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class OrderPagerAdapter extends PagerAdapter {
	final MyOrderFragment fragment;
	private List<View> views;
	
	public OrderPagerAdapter(MyOrderFragment fragment, List<View> views) {
		this.fragment = fragment;
		this.views = views;        
    }
	
	//销毁position位置的页面
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		container.removeView(views.get(position));//删除页卡
	}

	//对ViewPager页号填充界面，类似adapterview中的getview
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		container.addView(views.get(position));//添加页卡
		return views.get(position);
	}

	@Override
	public int getCount() 
	{
		return views.size();//返回页卡数量
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the view itself as the key.
		return view==object;
	}
}
