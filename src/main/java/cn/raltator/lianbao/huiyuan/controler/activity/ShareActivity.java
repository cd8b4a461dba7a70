/*
 * Share panel with four share targets and a cancel button. onCreate registers with ActivityStack,
 * finds the five views and gives each its own click listener built with this activity. The sharing
 * itself, and what cancel does, live in those listener classes.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;

/**
 * 分享页面
 */
public class ShareActivity extends BaseActivity {
    private Button cancel;
    private TextView weChat;
    private TextView qqSpace;
    private TextView weChatFriend;
    private TextView sinaWeiBo;

    Context context;

    private void initViews(){
        cancel = (Button)findViewById(R.id.cancelButton);
        weChat = (TextView)findViewById(R.id.shareToWeiXin);
        qqSpace = (TextView)findViewById(R.id.qqSpace);
        weChatFriend = (TextView)findViewById(R.id.weiXinFriend);
        sinaWeiBo = (TextView)findViewById(R.id.sinaWeiBo);

    }
    private void bindListeners(){

       // This runs after initViews, because each listener is attached to a view found there. Each
       // target has its own listener class.
       sinaWeiBo.setOnClickListener(new ShareSinaWeiBoClickListener(this));

       weChatFriend.setOnClickListener(new ShareWeChatFriendClickListener(this));

       qqSpace.setOnClickListener(new ShareQqSpaceClickListener(this));

       weChat.setOnClickListener(new ShareWeChatClickListener(this));

       cancel.setOnClickListener(new ShareFinishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_share);
       ActivityStack.getInstance().addActivity(this);
        context = this;

        initViews();
        bindListeners();
    }
    /**
     * The empty body skips whatever status-bar styling the base class applies.
     */
    @Override
    public void setStatusBarColor(){

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
