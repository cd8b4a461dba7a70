/*
 * Shows a fixed menu of three guide entries; tapping one opens SystemControlActivity with a 'flag'
 * of 0, 1 or 2. That screen uses the flag both to choose its title and as the index of the group
 * TakingOrderModel reads from the fetched guide data. The layouts are looked up in bindViews,
 * which onCreate runs before bindClicks, since the listeners can only be attached once the views
 * are found. The activity registers itself in ActivityStack when created.
 */
package cn.raltator.lianbao.message.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;

public class JieDanReadActivity extends BaseActivity {
    private Context context;
    private TextView titleView;
    private TextView versionView;
    private RelativeLayout systemControlLayout;
    private RelativeLayout serviceManagerLayout;
    private RelativeLayout gongDanReadLayout;

    /**
     * One launcher for all three entries keeps the extra name the same as the one
     * SystemControlActivity reads.
     */
    private void openSystemControl(final int flag) {
        Intent intent = new Intent(context, SystemControlActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * Flag 2 selects case 2 of SystemControlActivity's title switch and the third group of
     * TakingOrderModel's data array.
     */
    private void onGongDanReadClick(View view) {
        openSystemControl(2);
    }

    final void onServiceManagerClick(View view) {
        openSystemControl(1);
    }

    final void onSystemControlClick(View view) {
        openSystemControl(0);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.titleText);
        // The title and version texts are fixed here rather than read from resources.
        titleView.setText("接单必读");
        versionView = (TextView) findViewById(R.id.versionText);
        versionView.setText("1.0.4系统操作");
        systemControlLayout = (RelativeLayout) findViewById(R.id.systemControl);
        serviceManagerLayout = (RelativeLayout) findViewById(R.id.serviceManager);
        gongDanReadLayout = (RelativeLayout) findViewById(R.id.gongDanRead);
    }

    private void bindClicks() {
        // Each listener forwards to a named method, so each entry's flag is set in one place.
        systemControlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSystemControlClick(view);
            }
        });
        serviceManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onServiceManagerClick(view);
            }
        });
        gongDanReadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGongDanReadClick(view);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiedan_read);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        bindViews();
        bindClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
