/*
 * Lets the user take a photo with the camera or pick one from the gallery, and returns it to the
 * caller. A camera capture is written to a timestamped file in a lianbao folder on external
 * storage. Its URI is kept across recreation through the saved state and returned as the url
 * extra. A gallery pick returns the picker's own result intent. Cancel, and any touch no view
 * consumes, close the screen without a result.
 */
package cn.raltator.lianbao.framework.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;

import java.io.File;

public class SelectPhotoActivity extends BaseActivity implements View.OnClickListener {

    private TextView takePhotoButton,pickPhotoButton,cancelButton;
    private LinearLayout outsideLayout;
    /**
     * Set only when the camera is launched; read when request 100 returns.
     */
    private Uri photoUri;

    private void initViews() {
        takePhotoButton = (TextView) findViewById(R.id.takePhotoButton);
        pickPhotoButton = (TextView) findViewById(R.id.pickPhotoButton);
        cancelButton = (TextView) findViewById(R.id.cancelButton);

        outsideLayout = (LinearLayout) findViewById(R.id.linearLayout);
    }

    private void bindListeners() {
        takePhotoButton.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        outsideLayout.setOnClickListener(this);
    }

    /**
     * BaseActivity.onCreate calls this, so this screen gets neither the translucent status bar nor
     * the tint.
     */
    @Override
    public void setStatusBarColor() {
        // 屏蔽基类中的同名方法
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results set nothing and leave the screen open.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The camera result uses the saved file URI rather than data, since EXTRA_OUTPUT
                // fixed the output path.
                if (requestCode == 100) {
                    Intent intent = new Intent();
                    intent.putExtra("url", photoUri.toString());
                    setResult(RESULT_OK, intent);
                } else if (requestCode == 101) {
                    setResult(RESULT_OK, data);
                }
            } else {
                // Camera apps may return no intent when EXTRA_OUTPUT is set; a gallery result with
                // no intent sets nothing, so the caller gets the default RESULT_CANCELED.
                if (requestCode == 100) {
                    Intent intent = new Intent();
                    intent.putExtra("url", photoUri.toString());
                    setResult(RESULT_OK, intent);
                }
            }
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takePhotoButton:
                //指定照相后的照片输出路径，相机才创建的文件夹
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String path = Environment.getExternalStorageDirectory() + "/lianbao";
                File parentFile = new File(path);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // The file name is the current millisecond count plus .jpg; Uri.fromFile yields a
                // file URI.
                photoUri = Uri.fromFile(new File(parentFile, System.currentTimeMillis()
                        + ".jpg"));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 100);
                break;
            case R.id.pickPhotoButton:
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, 101);
                break;
            case R.id.cancelButton:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_image_window);
        // The system may recreate this screen while the camera app is open.
        photoUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("photoUri");

        initViews();
        bindListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no child view consumed reach here, and the first of them, even a down
        // event, finishes the screen.
        finish();
        return true;
    }
}
