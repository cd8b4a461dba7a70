/*
 * Lists company accounts from the shared CompanyListModel and lets the user pick one and confirm.
 * onCreate finds the views in initData, requests the list with a ChoiceCompanyCallback bound to
 * this activity, then binds the confirm listener. initAdapter builds the CompanyAdapter and its
 * item listener, and needs listView already set by initData.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.huiyuan.controler.adapter.CompanyAdapter;
import cn.raltator.lianbao.huiyuan.wallet.CompanyListModel;

/**
 * @description 选择企业账号
 */
public class ChoiceCompanyActivity extends BaseActivity{
    Context context;

    private ListView listView;//企业列表
    private TextView saveView;//确定

    /**
     * Never assigned in this class; the item and confirm listeners receive this activity.
     */
    String companyName;
    String companyId;

    final void initAdapter() {
        CompanyAdapter adapter=new CompanyAdapter(context);
        listView.setAdapter(adapter);
        // The item listener gets the same adapter instance that is attached to the list.
        listView.setOnItemClickListener(new ChoiceCompanyItemClickListener(this, adapter));

    }

    //注册监听器
    private void bindListeners(){
        saveView.setOnClickListener(new ChoiceCompanyConfirmClickListener(this));
    }

    //#################### 企业账户列表 ####################
    private void loadCompanies(){
        CompanyListModel model=CompanyListModel.getInstance();
        model.setCallback(new ChoiceCompanyCallback(this));
        model.requestList();

    }

    @Override
    public void initData() {
        listView = (ListView) findViewById(R.id.lv_company);
        saveView=(TextView)findViewById(R.id.tv_save);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_choice_company);
        context=this;

        // initData must come before bindListeners, which calls into saveView.
        initData();
        loadCompanies();
        bindListeners();
    }

}
