/*
 * Lists the entries of one guide group fetched by TakingOrderModel; the 'flag' extra picks both
 * the title and the group of the response the model reads. The list gets its adapter only when the
 * callback reports success or error, through refreshAdapter or showError on the UI thread. context
 * is package-visible so the callback and click listener can use it.
 */
package cn.raltator.lianbao.message.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.message.model.TakingOrderModel;
import cn.raltator.lianbao.message.controler.adapter.SystemControlAdapter;

public class SystemControlActivity extends BaseActivity {

    private TextView titleView;
    private ListView listView;
    private int flag;
    Context context;

    private void setTitleByFlag() {
        // Read here, so onCreate must call this before loadData, which passes flag to the model; a
        // missing extra gives -1 and keeps the title set in bindViews.
        flag = getIntent().getIntExtra("flag", -1);
        switch (flag) {
            case 0:
                titleView.setText("1.0.4系统操作");
                break;
            case 1:
                titleView.setText("联保服务质量管理办法");
                break;
            case 2:
                titleView.setText("联保工单操作必读");
                break;
        }
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleText);
        // Default title, which stays when the flag matches none of the cases in setTitleByFlag.
        titleView.setText("1.0.4系统操作");
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new SystemControlItemClickListener(this));
    }

    final void refreshAdapter() {
        // A fresh adapter makes the list re-read the model's entry count and names.
        listView.setAdapter(new SystemControlAdapter(context));
    }

    /**
     * 请求数据
     */
    private void loadData() {
        TakingOrderModel model = TakingOrderModel.getInstance();
        model.setListener(new SystemControlCallback(this));
        model.loadTakingOrder(flag);
    }

    /**
     * 显示错误提示框
     * @param message
     */
    final void showError(String message){
        // The list is still set up on error, so any data the model already holds is shown.
        refreshAdapter();
        ToastUtil.showToast(context, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_control);
        ActivityStack.getInstance().addActivity(this);
        context=this;
        bindViews();
        setTitleByFlag();//类型
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
