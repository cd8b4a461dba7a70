/*
 * Collects an end code and, for orders whose "type" extra is "保内", four photos, then ends the work
 * order through EndOrderPresenter. Tapping the code button starts a 60-second countdown and
 * requests a code through EndCodePresenter; the countdown is a SendCodeCountdown posted on a
 * Handler and removed again in onDestroy. Each photo slot opens SelectPhotoActivity with its own
 * request code (100 barcode, 101 purchase proof, 102 front, 103 side), and onActivityResult stores
 * and shows the Uri that comes back. On submit the stored Uris are turned into file paths with
 * FileUtil and passed to the presenter; other order types send nulls instead.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.activity.SelectPhotoActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.FileUtil;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.EndCodePresenter;
import cn.raltator.lianbao.gongdan.order.EndOrderPresenter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 填写结束码及提交照片（保内）
 */
public class ServiceFinishActivity extends BaseActivity {

    Context context;
    private TextView finishButton, nameText;
    private EditText codeEditText;
    TextView getCodeButton;
    private SimpleDraweeView barcodeImage, buyImage, frontImage, sideImage;
    /**
     * Each stays null until a photo is picked for its slot; submitEndCode checks for null to
     * decide whether a photo is still missing.
     */
    private Uri barcodeUri, buyUri, frontUri, sideUri;
    /**
     * Seconds put into the code button's text when the countdown starts; this class only reads it,
     * starting from 60.
     */
    int countdown = 60;
    private ImageButton backButton;
    private String productName, orderNumber;
    /**
     * Both stay null until the first countdown starts; onDestroy uses the pair to drop the pending
     * tick.
     */
    Handler handler;
    Runnable countdownRunnable;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_service_finish );
        context = this;
        ActivityStack.getInstance().addActivity( this );
        initViews();       //需要先设置view,然后再添加监听事件，不然就会报空指针,也就是初始化顺序
        bindListeners();
    }

    private void initViews() {
        productName = getIntent().getStringExtra( "productName" );
        backButton = (ImageButton) findViewById( R.id.backButton );
        getCodeButton = (TextView) findViewById( R.id.tv_get_code );
        codeEditText = (EditText) findViewById( R.id.et_code );
        finishButton = (TextView) findViewById( R.id.finishButton );
        nameText = (TextView) findViewById( R.id.tv_name );
        nameText.setText( productName );
        barcodeImage = (SimpleDraweeView) findViewById( R.id.sv_tiaoxinma );
        buyImage = (SimpleDraweeView) findViewById( R.id.sv_buy );
        frontImage = (SimpleDraweeView) findViewById( R.id.sv_zhengmian );
        sideImage = (SimpleDraweeView) findViewById( R.id.sv_cemian );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindListeners() {
        // The order number is read here rather than in initViews; this still runs in onCreate,
        // before any click can use it.
        orderNumber = getIntent().getStringExtra( "orderNumber" );
        backButton.setOnClickListener( this::onBackClick );
        getCodeButton.setOnClickListener( this::onGetCodeClick );
        finishButton.setOnClickListener( this::onSubmitClick );
        barcodeImage.setOnClickListener( this::onPickBarcodeClick );
        buyImage.setOnClickListener( this::onPickBuyImageClick );
        frontImage.setOnClickListener( this::onPickFrontImageClick );
        sideImage.setOnClickListener( this::onPickSideImageClick );
    }

    final void onBackClick( View v ) {
        finish();
    }

    final void onGetCodeClick( View v ) {
        requestEndCode();
    }

    private void requestEndCode() {
        // Without an order number a toast is shown and neither the countdown nor the request
        // starts.
        if ( TextUtils.isEmpty( orderNumber ) ) {
            ToastUtil.showToast( context, "网络异常，请重试" );
            return;
        }
        // The countdown starts before the request, so the button is locked whether or not the
        // request succeeds.
        startCountdown();

        EndCodePresenter presenter = new EndCodePresenter();
        presenter.setCallback( new EndCodeCallback( this ) );
        presenter.requestEndCode( orderNumber );
    }

    final void onSubmitClick( View v ) {
        submitEndCode();
    }

    private void submitEndCode() {

        // Only "保内" orders need the photos. They are checked in the order barcode, purchase proof,
        // front, side, and only the first missing one is reported.
        if ( getIntent().getStringExtra( "type" ).equals( "保内" ) ) {

            if ( barcodeUri == null ) {
                ToastUtil.showToast( context, "请上传条形码照片" );
                return;
            }
            else if ( buyUri == null ) {
                ToastUtil.showToast( context, "请上传购机凭证照片" );
                return;
            }
            else if ( frontUri == null ) {
                ToastUtil.showToast( context, "请上传正面照片" );
                return;
            }
            else if ( sideUri == null ) {
                ToastUtil.showToast( context, "请上传侧面照片" );
                return;
            }

        }
        // The code is checked after the photos, so a "保内" order with a missing photo reports the
        // photo first.
        if ( TextUtils.isEmpty( codeEditText.getText().toString() ) ) {
            ToastUtil.showToast( context, "请填写服务码" );
        }
        else if ( !TextUtils.isEmpty( orderNumber ) ) {
            final LoadingDialog dialog = new LoadingDialog( context, getString( R.string.loading ) );
            dialog.show();
            //提交结束码
            EndOrderPresenter presenter = new EndOrderPresenter();
            // The dialog is handed to FinishCallback, which is given the job of closing it when
            // the reply arrives.
            presenter.setCallback( new FinishCallback( this, dialog ) );
            if ( getIntent().getStringExtra( "type" ).equals( "保内" ) ) {
                // The files go in the order front, side, barcode, purchase proof, which differs
                // from the order the checks above use.
                presenter.endOrder( orderNumber, codeEditText.getText().toString(),
                        new File( FileUtil.getFilePath( context, frontUri ) ),
                        new File( FileUtil.getFilePath( context, sideUri ) ),
                        new File( FileUtil.getFilePath( context, barcodeUri ) ),
                        new File( FileUtil.getFilePath( context, buyUri ) ) );
            }
            else {
                // Orders of any other type send only the number and code, with all four files
                // null.
                presenter.endOrder( orderNumber, codeEditText.getText().toString(),
                        null, null, null, null );
            }
        }

    }

    final void onPickBarcodeClick( View v ) {
        // Each photo slot uses its own request code, so the result can be routed back to the right
        // slot.
        startActivityForResult( new Intent( context, SelectPhotoActivity.class ), 100 );
    }

    final void onPickBuyImageClick( View v ) {
        startActivityForResult( new Intent( context, SelectPhotoActivity.class ), 101 );
    }

    final void onPickFrontImageClick( View v ) {
        startActivityForResult( new Intent( context, SelectPhotoActivity.class ), 102 );
    }

    final void onPickSideImageClick( View v ) {
        startActivityForResult( new Intent( context, SelectPhotoActivity.class ), 103 );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        if ( resultCode == RESULT_OK ) {
            // The picker may return a "url" string or a data Uri; the string is used when present
            // and the data Uri is the fallback.
            String urlString = data.getStringExtra( "url" );
            if ( !TextUtils.isEmpty( urlString ) ) {
                Uri uri = Uri.parse( urlString );
                // Request codes other than 100 to 103 are ignored in both branches.
                switch ( requestCode ) {
                    case 100:
                        barcodeImage.setImageURI( uri );
                        barcodeUri = uri;
                        break;
                    case 101:
                        buyImage.setImageURI( uri );
                        buyUri = uri;
                        break;
                    case 102:
                        frontImage.setImageURI( uri );
                        frontUri = uri;
                        break;
                    case 103:
                        sideImage.setImageURI( uri );
                        sideUri = uri;
                        break;
                }
            }
            else {
                // With neither a "url" string nor a data Uri, the slot stays as it was.
                Uri uri = data.getData();
                if ( uri != null ) {
                    switch ( requestCode ) {
                        case 100:
                            barcodeImage.setImageURI( uri );
                            barcodeUri = uri;
                            break;
                        case 101:
                            buyImage.setImageURI( uri );
                            buyUri = uri;
                            break;
                        case 102:
                            frontImage.setImageURI( uri );
                            frontUri = uri;
                            break;
                        case 103:
                            sideImage.setImageURI( uri );
                            sideUri = uri;
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is null if the code button was never tapped; removing the runnable stops a
        // pending tick from firing after the activity is gone.
        if ( handler != null ) {
            handler.removeCallbacks( countdownRunnable );
        }
    }

    private void startCountdown() {
        // Blocks repeat taps while counting; this method never makes the button clickable again.
        getCodeButton.setClickable( false );
        // With countdown at 60 the button reads "60秒后重试".
        getCodeButton.setText( countdown + "秒后重试" );
        // A new Handler is made on each start, tied to the thread that handles the click.
        handler = new Handler();
        countdownRunnable = new SendCodeCountdown( this );
        // The first tick runs one second later.
        handler.postDelayed( countdownRunnable, 1000 );
    }
}
