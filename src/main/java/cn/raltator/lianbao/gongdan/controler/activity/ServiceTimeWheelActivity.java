/*
 * Shows two wheels for picking an appointment date and a time slot, then hands the choice back. On
 * create it shows a loading dialog and requests the options through AppointmentTimePresenter, and
 * a ServiceTimeCallback gets this activity, the presenter and the dialog for the reply.
 * setupWheels fills the date wheel from items and the time wheel from the JSON stored under
 * dateKey in dateMap. Changes on the wheels go to DateWheelListener and TimeWheelListener, the
 * finish button to TimeConfirmListener, and the cancel button to FinishClickListener.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.AppointmentTimePresenter;
import cn.raltator.lianbao.huiyuan.view.WheelView;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceTimeWheelActivity extends BaseActivity {

    private WheelView dateWheel, timeWheel;
    private TextView cancelButton;
    private TextView finishButton;
    /**
     * selectedTime holds the time wheel's current item after each refresh; dateKey selects the
     * entry of dateMap shown first.
     */
    String selectedTime, dateKey;
    Context context;
    String[] items;
    /**
     * Keyed by date; each value is cast to String and parsed as JSON with a "values" array in
     * getSubTimes.
     */
    Map dateMap;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_select_service_time_wheel );
        ActivityStack.getInstance().addActivity( this );
        context = this;
        initViews();
        bindListeners();
        loadOptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        cancelButton = (TextView) findViewById( R.id.cancelButton );
        finishButton = (TextView) findViewById( R.id.btn_finish );
        dateWheel = (WheelView) findViewById( R.id.wheelView_data );
        timeWheel = (WheelView) findViewById( R.id.wheelView_time );
    }

    private void bindListeners() {
        finishButton.setOnClickListener( new TimeConfirmListener( this ) );
        cancelButton.setOnClickListener( new FinishClickListener( this ) );
    }

    /**
     * Empty override: the base class's version does not run for this screen.
     */
    @Override
    public void setStatusBarColor() {
    }

    private void loadOptions() {
        final LoadingDialog loadingDialog = new LoadingDialog( context, getString( R.string.loading ) );
        loadingDialog.show();
        AppointmentTimePresenter presenter = new AppointmentTimePresenter();
        presenter.setCallback( new ServiceTimeCallback( this, presenter, loadingDialog ) );
        presenter.requestYuyueTime();
    }

    /**
     * Needs items, dateKey and dateMap already set. The date wheel gets items, and the time wheel
     * gets the times listed under dateKey.
     */
    final void setupWheels() {
        dateWheel.setOffset( 1 );
        dateWheel.setItems( Arrays.asList( items ) );
        dateWheel.setOnWheelViewListener( new DateWheelListener( this ) );
        //刷新数据
        updateSubWheel( getSubTimes( dateKey ) );
    }

    /**
     * Used for the first fill and again with a new date's times; the listener is reattached each
     * time.
     */
    final void updateSubWheel( String[] times ) {
        timeWheel.setOffset( 1 );
        timeWheel.setSeletion( 0 );
        timeWheel.setItems( Arrays.asList( times ) );
        timeWheel.setOnWheelViewListener( new TimeWheelListener( this ) );
        // Taken right after the items are replaced, so it matches the newly listed times.
        selectedTime = timeWheel.getSeletedItem();
    }

    /**
     * 工具方法： 解析json数组数据
     */
    final String[] getSubTimes( String date ) {
        // {"values":["09:00","10:00"]} gives {"09:00","10:00"}. A date without slots ("null") or a
        // missing "values" yields "", which JSONArray rejects, so no times are returned.
        JSONObject json = CommonUtils.parseJson( (String) dateMap.get( date ) );
        // A date that parses to no JSON object gives an empty string, which falls into the catch
        // below.
        String values = json == null ? "" : json.optString( "values" );
        String[] times = null;
        try {
            JSONArray jsonArray = new JSONArray( values );
            times = new String[jsonArray.length()];
            for ( int j = 0; j < times.length; j++ ) {
                times[j] = jsonArray.optString( j );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            // On any parse failure the wheel gets an empty array instead of null.
            times = new String[0];
        }
        return times;
    }
}
