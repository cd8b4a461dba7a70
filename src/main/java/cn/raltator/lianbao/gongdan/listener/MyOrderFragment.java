/*
 * Hosts seven order lists as pages of a ViewPager, with a row of seven tab labels and a cursor
 * image beneath them. onViewCreated keeps the activity as context and builds the title, tabs,
 * pages and pager adapter. onResume starts a one-second repeating refresh and asks seven singleton
 * models to load their orders, each with a fresh callback bound to this fragment; onPause stops
 * the repeat. Its package-private fields (lists, adapters, cursor state, handler, currentIndex)
 * are read and written directly by the listener and task classes beside it.
 */
package cn.raltator.lianbao.gongdan.listener;

import android.app.Fragment;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltator.lianbao.R;

import cn.raltator.lianbao.gongdan.controler.adapter.AppointmentAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.ComplaintOrderAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.FinishedOrderAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.PendingOrderAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.ProcessingOrderAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.ServiceListAdapter;
import cn.raltator.lianbao.gongdan.controler.adapter.ServiceOrderAdapter;
import cn.raltator.lianbao.gongdan.order.AppointmentManager;
import cn.raltator.lianbao.gongdan.order.ComplaintListModel;
import cn.raltator.lianbao.gongdan.order.FinishedOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingDeliveryOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingPaymentOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingReceiveOrderModel;
import cn.raltator.lianbao.gongdan.order.PendingServiceOrderModel;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工单页面
 * 
 */

public class MyOrderFragment extends Fragment {

	private static int retryDelay = 100;
	
	/**
	 * Tab labels in page order; indices 0 to 6 match pager positions, TabClickListener indices and
	 * pageViews, and updateTabColors reads all seven.
	 */
	private TextView[] tabViews;
	private TextView titleView;
	private View rootView;
	/**
	 * The hosting activity, assigned in onViewCreated; adapters, tab colours and toasts all use
	 * it, so it is null until then.
	 */
	Context context;

	//1.服务工单
	//2.预约工单
	//3.返件工单
	//4.寄件工单
	//5.收款工单
	//6.投诉工单
	//7.已结束订单
	TextView serviceTab;
	private TextView yuyueTab;
	private TextView fanjianTab;
	private TextView jijianTab;
	private TextView shoukuanTab;
	private TextView complaintTab;
	private TextView finishTab;
	
	//1.服务工单
	PullToRefreshListView serviceList;
	/**
	 * Each list and adapter field here is reassigned every time its initXList method runs, so code
	 * that reads the field at use time gets the latest instance.
	 */
	ServiceListAdapter serviceAdapter;
	//2.预约工单
	PullToRefreshListView yuyueList;
	/**
	 * Stays null until initYuyueList runs, which is why AutoRefreshTask checks it before
	 * redrawing.
	 */
	AppointmentAdapter yuyueAdapter;
	//3.返件工单
	PullToRefreshListView fanjianList;
	PendingOrderAdapter fanjianAdapter;
	//4.寄件工单
	PullToRefreshListView jijianList;
	ProcessingOrderAdapter jijianAdapter;
	//5.收款工单
	PullToRefreshListView shoukuanList;
	ServiceOrderAdapter shoukuanAdapter;
	//6.投诉工单
	PullToRefreshListView complaintList;
	ComplaintOrderAdapter complaintAdapter;
	//7.已结束订单
	PullToRefreshListView finishList;
	FinishedOrderAdapter finishAdapter;
	
	//1.服务工单View
	private View serviceView;
	//2.预约工单
	private View yuyueView;
	//3.返件工单
	private View fanjianView;
	//4.寄件工单
	private View jijianView;
	//5.收款工单
	private View shoukuanView;
	//6.投诉工单
	private View complaintView;
	//7.已结束订单
	private View finishView;
	
	ImageView cursorView;		//游标图片
	int cursorOffset = 0;				//偏移量---用来让游标在页卡宽度中居中
	int currentIndex = 0;				//当前页卡编号
	/**
	 * Read by initCursor and copied once by CursorPageChangeListener, so it must be set before
	 * either of them uses it.
	 */
	int tabWidth;						//单个页卡宽度，游标每次移动的距离
	private int cursorWidth;				//游标宽度
	
	/**
	 * Assigned in initViewPager; TabClickListener moves it by index.
	 */
	ViewPager viewPager;	
	private List<View> pageViews;
	
	/**
	 * Bound to the looper of the thread that constructs the fragment; refreshTask runs there.
	 */
	final Handler handler = new Handler();
	
	/**
	 * One shared instance, so removeCallbacks in onPause matches both the post from onResume and
	 * the reposts the task makes itself.
	 */
	Runnable refreshTask = new AutoRefreshTask(this);

    /**
     * Needs rootView, so it only works after onCreateView has returned it.
     */
    private void initTitle() {
        //设置标题
        titleView = (TextView) rootView.findViewById(R.id.titleText);
        titleView.setText("我的工单"); //设置标题文字信息

    }

	/**
	 * Paints the tab at position red and the other six black; a position outside 0 to 6 turns all
	 * seven black. It needs tabViews and context, so it cannot run before initViewPager.
	 */
	final void updateTabColors(int position)
	{
		for(int i = 0; i < 7; i++)
		{
			if(i == position)
			{
				tabViews[i].setTextColor(ContextCompat.getColor(context, R.color.generalRed));
			}else
			{
				tabViews[i].setTextColor(ContextCompat.getColor(context, R.color.black));
			}
		}
	}
	
	final void loadServiceOrders()
	{
		// Each loader follows the same order. It takes the model singleton, replaces the model's
		// listener with a new callback tied to this fragment, and then starts the load with a
		// status code. Because the listener is set first, the reply comes back through that
		// callback.
		PendingServiceOrderModel model = PendingServiceOrderModel.getInstance();
		String status = "8";
		model.setListener(new ServiceCallback(this));
		
		model.loadOrders(status);
	}
	
	final void loadYuyueOrders()
	{
		AppointmentManager model = AppointmentManager.getInstance();
		String status = "9";
		model.setListener(new YuyueCallback(this));
		
		model.loadOrders(status);
	}
	
	final void loadFanjianOrders()
	{
		PendingReceiveOrderModel model = PendingReceiveOrderModel.getInstance();
		String status = "11";
		model.setListener(new FanjianCallback(this));
		
		model.loadOrders(status);
	}
	
	final void loadJijianOrders()
	{
		PendingDeliveryOrderModel model = PendingDeliveryOrderModel.getInstance();
		String status = "12";
		model.setListener(new JijianCallback(this));
		
		model.loadOrders(status);
	}
	
	final void loadShoukuanOrders()
	{
		PendingPaymentOrderModel model = PendingPaymentOrderModel.getInstance();
		String status = "13";
		model.setListener(new ShoukuanCallback(this));
		
		model.loadOrders(status);
	}
	
	final void loadComplaintOrders()
	{
		// Unlike the other six, the complaint load passes no status code.
		ComplaintListModel model = ComplaintListModel.getInstance();
		model.setListener(new ComplaintCallback(this));
		
		model.requestComplaint();
	}
	
	final void loadFinishOrders()
	{
		FinishedOrderModel model = FinishedOrderModel.getInstance();
		String status = "7";
		model.setListener(new FinishCallback(this));
		
		model.loadOrders(status);
	}

	/**
	 * 初始化服务单列表
	 */
	final void initServiceList()
	{
		// Looks the list up inside its own page view, so serviceView must be inflated first; a
		// repeat call swaps in a new adapter and new listeners.
		serviceList = (PullToRefreshListView) serviceView.findViewById(R.id.listView_refresh);
		// The data_empty view of the same page shows while the adapter has no rows.
		serviceList.setEmptyView(serviceView.findViewById(R.id.data_empty));
		serviceAdapter = new ServiceListAdapter(context);
		serviceList.setAdapter(serviceAdapter);
		serviceList.setOnItemClickListener(new ServiceItemClickListener(this));
		serviceList.setOnRefreshListener(new ServiceRefreshListener(this));
	}
	
	/**
	 * 初始化YuYue单列表
	 */
	final void initYuyueList()
	{
		yuyueList = (PullToRefreshListView) yuyueView.findViewById(R.id.listView_refresh);
		yuyueList.setEmptyView(yuyueView.findViewById(R.id.data_empty));
		yuyueAdapter = new AppointmentAdapter(context);
		yuyueList.setAdapter(yuyueAdapter);
		yuyueList.setOnItemClickListener(new YuyueItemClickListener(this));
		yuyueList.setOnRefreshListener(new YuyueRefreshListener(this));
	}


	/**
	 * 初始化返件单列表
	 */
	final void initFanjianList()
	{
		fanjianList = (PullToRefreshListView) fanjianView.findViewById(R.id.listView_refresh);
		fanjianList.setEmptyView(fanjianView.findViewById(R.id.data_empty));
		fanjianAdapter = new PendingOrderAdapter(context);
		fanjianList.setAdapter(fanjianAdapter);
		fanjianList.setOnItemClickListener(new FanjianItemClickListener(this));
		fanjianList.setOnRefreshListener(new FanjianRefreshListener(this));
	}
	
	/**
	 * 初始化寄件单列表
	 */
	final void initJijianList()
	{
		jijianList = (PullToRefreshListView) jijianView.findViewById(R.id.listView_refresh);
		jijianList.setEmptyView(jijianView.findViewById(R.id.data_empty));
		jijianAdapter = new ProcessingOrderAdapter(context);
		jijianList.setAdapter(jijianAdapter);
		jijianList.setOnItemClickListener(new JijianItemClickListener(this));
		jijianList.setOnRefreshListener(new JijianRefreshListener(this));
	}
	
	
	/**
	 * 初始化收款单列表
	 */
	final void initShoukuanList()
	{
		shoukuanList = (PullToRefreshListView) shoukuanView.findViewById(R.id.listView_refresh);
		shoukuanList.setEmptyView(shoukuanView.findViewById(R.id.data_empty));
		shoukuanAdapter = new ServiceOrderAdapter(context);
		shoukuanList.setAdapter(shoukuanAdapter);
		shoukuanList.setOnItemClickListener(new ShoukuanItemClickListener(this));
		shoukuanList.setOnRefreshListener(new ShoukuanRefreshListener(this));
	}
	
	/**
	 * 初始化投诉单列表
	 */
	final void initComplaintList()
	{
		complaintList = (PullToRefreshListView) complaintView.findViewById(R.id.listView_refresh);
		complaintList.setEmptyView(complaintView.findViewById(R.id.data_empty));
		complaintAdapter = new ComplaintOrderAdapter(context);
		complaintList.setAdapter(complaintAdapter);
		complaintList.setOnItemClickListener(new ComplaintOrderItemClickListener(this));
		complaintList.setOnRefreshListener(new ComplaintRefreshListener(this));
	}
	

	/**
	 * 初始化已结束订单列表
	 */
	final void initFinishList()
	{
		finishList = (PullToRefreshListView) finishView.findViewById(R.id.listView_refresh);
		finishList.setEmptyView(finishView.findViewById(R.id.data_empty));
		finishAdapter = new FinishedOrderAdapter(context);
		finishList.setAdapter(finishAdapter);
		finishList.setOnItemClickListener(new FinishedOrderItemClickListener(this));
		finishList.setOnRefreshListener(new FinishRefreshListener(this));
	}

    /**
     * 初始化ViewPager
     *
     * */
    private void initViewPager() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager_title);

        //初始化七个TextView
        this.serviceTab = (TextView) rootView.findViewById(R.id.serviceText);
        this.yuyueTab = (TextView) rootView.findViewById(R.id.yuyueText);
        this.fanjianTab = (TextView) rootView.findViewById(R.id.fanjianText);
        this.jijianTab = (TextView) rootView.findViewById(R.id.jijianText);
        this.shoukuanTab = (TextView) rootView.findViewById(R.id.shoukuanText);
        this.complaintTab = (TextView) rootView.findViewById(R.id.complaintText);
        this.finishTab = (TextView) rootView.findViewById(R.id.finishText);

        // This order fixes the meaning of every tab index used by updateTabColors, the click
        // listeners and the cursor animation.
        tabViews = new TextView[] {serviceTab, yuyueTab, fanjianTab, jijianTab, shoukuanTab, complaintTab, finishTab};

        //添加布局监听器
        addCursorLayoutListener();


        //初始化 点击监听器
        serviceTab.setOnClickListener(new TabClickListener(this, 0));
        yuyueTab.setOnClickListener(new TabClickListener(this, 1));
        fanjianTab.setOnClickListener(new TabClickListener(this, 2));
        jijianTab.setOnClickListener(new TabClickListener(this, 3));
        shoukuanTab.setOnClickListener(new TabClickListener(this, 4));
        complaintTab.setOnClickListener(new TabClickListener(this, 5));
        finishTab.setOnClickListener(new TabClickListener(this, 6));

        //七个Page对应View的填充
        pageViews = new ArrayList<View>();
        // Pages are inflated with no parent; OrderPagerAdapter adds them to the pager and removes
        // them from it.
        serviceView = View.inflate(context, R.layout
                .view_viewpager_service, null);
        yuyueView = View.inflate(context, R.layout
                .view_viewpager_yuyue, null);
        fanjianView = View.inflate(context, R.layout
                .view_viewpager_fanjian, null);
        jijianView = View.inflate(context, R.layout
                .view_viewpager_jijian, null);
        shoukuanView = View.inflate(context, R.layout
                .view_viewpager_shoukuan, null);
        complaintView = View.inflate(context, R.layout
                .view_viewpager_complaint, null);
        finishView = View.inflate(context, R.layout
                .view_viewpager_finish, null);

        //添加到ArrayList中
        pageViews.add(serviceView);
        // List order gives each page its pager position and must match tabViews.
        pageViews.add(yuyueView);
        pageViews.add(fanjianView);
        pageViews.add(jijianView);
        pageViews.add(shoukuanView);
        pageViews.add(complaintView);
        pageViews.add(finishView);

        //填充ViewPager页面内容
        viewPager.setAdapter(new OrderPagerAdapter(this, pageViews));
        //设置当前页面为第一个页卡
        viewPager.setCurrentItem(0);
        // Colours the first tab directly to match page 0.
        updateTabColors(0);
    }

	private void addCursorLayoutListener()
	{
		//添加布局监听器
		ViewTreeObserver treeObserver = serviceTab.getViewTreeObserver();
		// Registered on the first tab's view tree, whose global layout callbacks come once the
		// views have been laid out.
		treeObserver.addOnGlobalLayoutListener(new ListLayoutListener(this));
	}

	/**
	 * tabWidth must hold the single tab width before this runs. Example: a 120 px tab and a 40
	 * px cursor give an offset of 40, which centres the cursor. With tabWidth still 0 the
	 * offset would be -20.
	 */
	final void initCursor(){
		//初始化游标
		cursorView = (ImageView) rootView.findViewById(R.id.imageView_cursor);
		// The cursor bitmap is decoded only to read its pixel width.
		cursorWidth=BitmapFactory.decodeResource(this.getResources(),
				R.mipmap.heng).getWidth();	//获得游标宽度
		cursorOffset = (tabWidth-cursorWidth)/2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_gongdan, container, false);
        return rootView;
		
	}

	
	@Override
	public void onPause() {
		// AutoRefreshTask reposts itself on every run, so without this removal the loop would keep
		// going while the fragment is paused.
		handler.removeCallbacks(refreshTask);
		super.onPause();
	}

	@Override
	public void onResume() {
		//初始化自动刷新定时器
		handler.postDelayed(refreshTask, 1000L);
		//加载所有工单
		loadServiceOrders();
		// These loads run on every resume, so all seven lists are fetched again each time the
		// fragment comes back.
		loadYuyueOrders();
		loadFanjianOrders();
		loadJijianOrders();
		loadShoukuanOrders();
		loadComplaintOrders();
		loadFinishOrders();
		super.onResume();
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is set before initViewPager, which inflates the pages and reads colours with it.
        context = getActivity();
        initTitle();
        initViewPager();
    }

}
