/*
 * Shows one category of messages in a list. The 'flag' extra chooses the title and which feed
 * InformMessageModel requests. A loading dialog stays up while the request runs, and a callback
 * task later builds the list and closes the dialog on the UI thread. context and loadingDialog are
 * package-visible because those tasks and the click listener read them, so onCreate sets context,
 * and loadData shows the dialog, before the request starts.
 */
package cn.raltator.lianbao.message.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.message.model.InformMessageModel;
import cn.raltator.lianbao.message.controler.adapter.ActiveMessageAdapter;

public class ActiveMessageActivity extends BaseActivity {

    private TextView titleView;
    private ListView listView;
    Context context;
    private int messageType;
    LoadingDialog loadingDialog;

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleText);
        listView = (ListView) findViewById(R.id.listView);
    }

    private void initVariables() {
    }

    private void showTitle() {
        // A missing extra gives -1, which matches no case and leaves the layout's title; 0 to 3
        // are the positions MessageFragment passes.
        messageType = getIntent().getIntExtra("flag", -1);
        switch (messageType) {
            case 0:
                titleView.setText("工单消息");
                break;
            case 1:
                titleView.setText("交易消息");
                break;
            case 2:
                titleView.setText("平台政策");
                break;
            case 3:
                titleView.setText("活动消息");
                break;
        }
    }

    /**
     * 填充列表
     */
    final void setupList(){
        // The adapter keeps no data of its own, so setting a new one makes the list re-read the
        // shared model.
        listView.setAdapter(new ActiveMessageAdapter(context));
        listView.setOnItemClickListener(new ActiveMessageItemClickListener(this));
    }

    /**
     * 请求数据
     */
    private void loadData() {
        loadingDialog = new LoadingDialog(context, getString(R.string.loading));
        loadingDialog.show();
        InformMessageModel model = InformMessageModel.getInstance();
        // The model is shared, so this replaces any listener an earlier screen set.
        model.setListener(new ActiveMessageCallback(this));
        model.loadInform(messageType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_message);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        bindViews(); //绑定
        initVariables();
        showTitle();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
