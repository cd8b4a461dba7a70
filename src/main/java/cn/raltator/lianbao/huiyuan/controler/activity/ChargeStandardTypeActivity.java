/*
 * Shows a grid of charge categories from the shared ChargeStandardModel and opens a web page for
 * the tapped one. onCreate calls loadData, which shows a loading dialog and starts the request
 * with a ChargeTypeCallback bound to this activity. showChargeList attaches a ChargeGridAdapter
 * that reads the same singleton, wires item clicks and dismisses that dialog, so it must run after
 * loadData.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.huiyuan.controler.adapter.ChargeGridAdapter;
import cn.raltator.lianbao.huiyuan.wallet.ChargeStandardModel;
import cn.raltator.lianbao.message.controler.activity.MessageWebView;

/**
 * @description 收费标准
 */
public class ChargeStandardTypeActivity extends BaseActivity {

    Context context;

    private TextView titleView;//标题

    private GridView gridView;//表格列表

    /**
     * Created in loadData and dismissed in showChargeList; it stays null until loadData runs.
     */
    LoadingDialog loadingDialog;

    final void openChargeDetail(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes straight into the singleton model, so the tapped cell and the
        // URL line up only while the model's list is unchanged. The URL reaches MessageWebView as
        // the "url" extra.
        startActivity(new Intent(context,MessageWebView.class).putExtra("url", ChargeStandardModel.getInstance().getUrl(position)));
    }


    private void initViews() {
        titleView= (TextView) findViewById(R.id.titleText);
        titleView.setText("收费标准");

        gridView= (GridView) findViewById(R.id.gridView);
    }

    private void loadData(){
        loadingDialog=new LoadingDialog(context,getString(R.string.loading));
        loadingDialog.show();
        ChargeStandardModel model= ChargeStandardModel.getInstance();
        // The model is a shared singleton, so setting the callback replaces any callback it held
        // before.
        model.setCallback(new ChargeTypeCallback(this));
        model.requestCharge();
    }

    final void showChargeList() {
        gridView.setAdapter(new ChargeGridAdapter(context));
        gridView.setOnItemClickListener(ChargeTypeItemClickListener.createListener(this));
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_standard_type);
        ActivityStack.getInstance().addActivity(this);
        context=this;
        initViews();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
