/*
 * Shows three swipeable welcome pages with a circle indicator and an enter button that leads to
 * login. onCreate finds the views in initData, wires the button, then inflates the pages and
 * builds the pager. The pages list must be filled before setupPager, because the adapter and the
 * page-change listener both read activity.pages. The page listener shows the enter button only on
 * the last page.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {
    /** 用来存放要显示的View */
    List<View> pages = null;

    private ViewPager viewPager;

    private CircleIndicator indicator;

    /**
     * Package-private so WelcomePageChangeListener can switch its visibility.
     */
    Button enterButton;

    private void setupEnterButton() {
        enterButton.setOnClickListener(new EnterLoginClickListener(this));
    }

    /**
     * 初始化ViewPager的适配器
     */
    private void setupPager() {
        // The adapter receives this activity twice, once as the owner of pages and once as the
        // Context.
        viewPager.setAdapter(new WelcomePagerAdapter(this, this));
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    /**
     * 创建要滑动的Page
     */
    private void initPages() {
        // 解析xml
        View view1 = LayoutInflater.from(this).inflate(R.layout.view_welcome_1, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.view_welcome_2, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.view_welcome_3, null);
        // 加入到集合中
        pages = new ArrayList<>();
        pages.add(view1);
        pages.add(view2);
        pages.add(view3);

        // setupPager is called only from here, after pages holds all three views.
        setupPager();
    }

    @Override
    public void initData() {
        // Runs after setContentView in onCreate, so these lookups find the views of at_welcome.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        enterButton = (Button) findViewById(R.id.btn_in);
    }

    @Override
    public void setStatusBarColor() {
        // Makes the status bar translucent so the welcome pages can draw under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_welcome);

        setStatusBarColor();
        initData();
        setupEnterButton();
        initPages(); //加载要显示的页面
    }
}
