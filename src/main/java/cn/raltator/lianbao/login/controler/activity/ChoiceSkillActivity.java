/*
 * Shows the loaded skills as a checkable list and wires a confirm button. Selection changes go to
 * SkillSelectCallback and the confirm click goes to SkillConfirmClickListener, and both are given
 * this activity.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.login.controler.skill.SkillAdapter;

public class ChoiceSkillActivity extends BaseActivity {

    private TextView confirmButton;
    private ListView skillList;

    private Context context;

    StringBuffer selectedSkills = new StringBuffer();

    private void bindListeners(){
        confirmButton.setOnClickListener(new SkillConfirmClickListener(this));
    }

    private void setupAdapter(){
        // The adapter sizes its checked-state map from SkillModel at construction, so skills must
        // be loaded before this screen opens.
        SkillAdapter adapter = new SkillAdapter(context);
        skillList.setAdapter(adapter);
        adapter.setOnCheckedListener(new SkillSelectCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_choice_skill);
        context = this;
        // initData must run first because the other two steps use the views it looks up.
        initData();
        bindListeners();
        setupAdapter();
    }

    @Override
    public void initData(){
        skillList = (ListView)findViewById(R.id.lv_skill);
        confirmButton = (TextView)findViewById(R.id.tv_confirm);
    }

}
