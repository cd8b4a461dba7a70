/*
 * Shows the tracking history of the order number passed in the Intent. onCreate finds the views
 * and calls loadTrack. loadTrack shows a loading dialog, registers a TrackCallback on the shared
 * TrackManager, and requests the track. setupAdapter and showOrderInfo are package-private and
 * read from the list view and TrackManager, so they fill the screen only after that data is in
 * place.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.controler.adapter.TrackListAdapter;
import cn.raltator.lianbao.gongdan.order.TrackManager;

public class GongdanTrackActivity extends BaseActivity {

    private ListView trackListView;
    private TextView titleText, numberText, orderTimeText, receiveTimeText;
    private String orderNumber;
    Context context;


    /**
     * Replaced on every setupAdapter call rather than reused.
     */
    private TrackListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        initViews();
        loadTrack();
    }

    private void initViews() {

        orderNumber = getIntent().getStringExtra("orderNumber");

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("工单跟踪");
        trackListView = (ListView) findViewById(R.id.trackListView);
        numberText = (TextView) findViewById(R.id.gongdanNumber);
        orderTimeText = (TextView) findViewById(R.id.xiadanTime);
        receiveTimeText = (TextView) findViewById(R.id.jiedanTime);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a fresh adapter on each call. With setEmptyView, the data_empty view is shown
     * whenever the adapter reports no items.
     */
    final void setupAdapter() {
        adapter = new TrackListAdapter(context);
        trackListView.setEmptyView(findViewById(R.id.data_empty));
        trackListView.setAdapter(adapter);
    }

    /**
     * Values come from the TrackManager singleton, not from this activity, and each gets a fixed
     * label prefix.
     */
    final void showOrderInfo() {
        numberText.setText("工单编号：" + TrackManager.getInstance().getOrderNumber());
        orderTimeText.setText("下单时间：" + TrackManager.getInstance().getOrderTime());
        receiveTimeText.setText("接单时间：" + TrackManager.getInstance().getReceiveTime());
    }

    /**
     * Nothing is requested and no dialog appears when the order number is empty. The callback is
     * set before the request, so the response is delivered to this screen.
     */
    private void loadTrack() {
        if (!TextUtils.isEmpty(orderNumber)) {
            LoadingDialog dialog = new LoadingDialog(context,getString(R.string.loading));
            dialog.show();
            TrackManager trackManager = TrackManager.getInstance();
            trackManager.setCallback(new TrackCallback(this,dialog));
            trackManager.requestTrack(orderNumber);
        }
    }

}
