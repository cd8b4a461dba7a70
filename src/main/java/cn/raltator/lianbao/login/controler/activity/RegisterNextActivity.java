/*
 * Runs the second registration step: it collects real name, shop address, detail address, ID
 * number, two ID photos and skills, and sends them with the step-one map to RegisterModel.
 * Address, skills and photos are filled by child activities started for result. Request codes 100
 * and 101 are the front and back photo pickers, 102 is the skill chooser and 103 is the city
 * chooser, and onActivityResult matches each returned extra to its code. The step-one map arrives
 * as a MapWrapper under "data" and is extended in place by submit. A SubmitCallback carries the
 * loading dialog so that the success or error runnable can dismiss it, and onCreate also asks
 * SkillModel for the skill list.
 */
package cn.raltator.lianbao.login.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.activity.SelectPhotoActivity;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.util.CommonUtils;
import cn.raltator.lianbao.framework.util.FileUtil;
import cn.raltator.lianbao.framework.util.MapWrapper;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.login.account.RegisterModel;
import cn.raltator.lianbao.login.account.SkillModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.Map;

/**
 * 完善信息页
 */
public class RegisterNextActivity extends BaseActivity {

    /** 标题 */
    private TextView titleText;

    /**
     * Real name, required by submit.
     */
    private EditText realNameEdit;
    /** 店铺地址 */
    private TextView addressText;
    /** 详细地址 */
    private EditText detailAddressEdit;

    /**
     * ID number; submit requires it to be non-empty and to pass CommonUtils.isIdCard.
     */
    private EditText idCardEdit;

    private Button confirmButton;

    /** 选择技能按钮 */
    private RelativeLayout skillLayout;

    /** 技能显示框 */
    private TextView skillText;

    /**
     * Shows the chosen front photo; its Uri is kept in positivePhotoUri.
     */
    private SimpleDraweeView positivePhotoView;

    /**
     * Shows the chosen back photo; its Uri is kept in inversePhotoUri.
     */
    private SimpleDraweeView inversePhotoView;

    /** 从第一步中传过来的表单数据 */
    private Map formData;

    /**
     * Null until a front-photo result arrives for code 100; submit will not go on while it is
     * null, and later turns it into a File.
     */
    private Uri positivePhotoUri;

    /**
     * Null until a back-photo result arrives for code 101, with the same role as the front Uri.
     */
    private Uri inversePhotoUri;

    /**
     * Set to this in onCreate; the success and error runnables use it for their toasts and intent.
     */
    Context context;

    /** 选择城市 */
    final void onSelectCityClick(View v) {
        // 103 is the code onActivityResult checks before taking the "city" extra into addressText.
        startActivityForResult(new Intent(context, CityChoiceActivity.class), 103);
    }

    /** 选择技能二级页面 */
    final void onSelectSkillClick(View v) {
        // 102 is the code under which the "skillData" extra, set by SkillConfirmClickListener, is
        // copied into skillText.
        startActivityForResult(new Intent(context, ChoiceSkillActivity.class), 102);
    }

    /**
     * 提交数据 按钮点击
     *
     * @param v view
     */
    final void onSubmitClick(View v) {
        submit();
    }

    private void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Key and type match RegisterActivity.startNextActivity; when the intent has no
            // extras, formData stays null.
            MapWrapper map = (MapWrapper) bundle.get("data");
            formData = map.getMap();
        }
    }

    final void onInversePhotoClick(View v) {
        // 101 marks the result as the back photo.
        startActivityForResult(new Intent(context, SelectPhotoActivity.class), 101);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("完善信息");
        realNameEdit = (EditText) findViewById(R.id.realNameEdit);
        addressText = (TextView) findViewById(R.id.addressText);
        detailAddressEdit = (EditText) findViewById(R.id.detailAddressText);
        idCardEdit = (EditText) findViewById(R.id.idCardEdit);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        positivePhotoView = (SimpleDraweeView) findViewById(R.id.positiveButton);
        inversePhotoView = (SimpleDraweeView) findViewById(R.id.inverseButton);
        skillLayout = (RelativeLayout) findViewById(R.id.rl_choice_skill);
        skillText = (TextView) findViewById(R.id.tv_skill);
    }

    final void onPositivePhotoClick(View v) {
        // 100 marks the result as the front photo.
        startActivityForResult(new Intent(context, SelectPhotoActivity.class), 100);
    }

    private void bindListeners() {
        positivePhotoView.setOnClickListener(PositivePhotoClickListener.create(this));
        inversePhotoView.setOnClickListener(InversePhotoClickListener.create(this));
        confirmButton.setOnClickListener(SubmitClickListener.create(this));
        skillLayout.setOnClickListener(SkillChoiceClickListener.create(this));
        addressText.setOnClickListener(CityChoiceClickListener.create(this));
    }

    /**
     * 提交数据
     * 检测表单完整性
     */
    private void submit() {
        String name = realNameEdit.getText().toString();
        String address = addressText.getText().toString();
        String idCard = idCardEdit.getText().toString();

        // Checks run in order: name, shop address, detail address, ID empty, ID format, front
        // photo, back photo, then skills. The first failure toasts and returns before the dialog
        // is shown; for example, a valid ID with no front photo stops at the front-photo message.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(context, "请填写姓名");
            return;
        }
        // addressText is filled only by a city chooser result, so it stays empty until a city
        // comes back.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast(context, "请填写店铺地址");
            return;
        }
        if (TextUtils.isEmpty(detailAddressEdit.getText().toString())) {
            ToastUtil.showToast(context, "请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showToast(context, "请填写身份证");
            return;
        }
        if (!CommonUtils.isIdCard(idCard)) {
            ToastUtil.showToast(context, "身份证格式错误");
            return;
        }
        if(positivePhotoUri == null){
            ToastUtil.showToast(context, "请上传身份证正面照片");
            return;
        }
        if(inversePhotoUri == null){
            ToastUtil.showToast(context, "请上传身份证反面照片");
            return;
        }
        if(TextUtils.isEmpty(skillText.getText().toString())){
            ToastUtil.showToast(context, "请选择技能");
            return;
        }

        // The dialog is local and is handed to SubmitCallback, which is the only path by which it
        // gets dismissed.
        final LoadingDialog loadingDialog = new LoadingDialog(context, getString(R.string.loading));
        loadingDialog.show();

        // These keys are added on top of username, code and password; the map is changed in place,
        // so a second submit overwrites the same keys.
        formData.put("name", name);
        formData.put("address", address);
        formData.put("idCard", idCard);
        formData.put("skill", skillText.getText().toString());
        formData.put("detail_address", detailAddressEdit.getText().toString());

        RegisterModel model = new RegisterModel();
        model.setListener(new SubmitCallback(this, loadingDialog));
        // The two Uris are turned into Files through FileUtil.getPath only here, after both null
        // checks have passed.
        model.register(formData, positivePhotoFile(), inversePhotoFile());
    }

    private void loadSkillData() {
        SkillModel model = SkillModel.getInstance();
        // SkillModel is shared through getInstance; SkillSelectCallback later reads skill names
        // from the same instance.
        model.setListener(new NoOpSkillCallback(this));
        model.requestSkills();
    }

    private File positivePhotoFile() {
        return new File(FileUtil.getPath(context, positivePhotoUri));
    }

    private File inversePhotoFile() {
        return new File(FileUtil.getPath(context, inversePhotoUri));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker, leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            String urlString = data.getStringExtra("url");
            String skillString = data.getStringExtra("skillData");
            String cityString = data.getStringExtra("city");

            // A photo can come back as a "url" string extra or as the intent's data Uri, and the
            // url extra wins when both are present; either way, the request code decides between
            // front (100) and back (101).
            if (urlString != null) {
                Uri uri = Uri.parse(urlString);
                if (requestCode == 100) {
                    positivePhotoView.setImageURI(uri);
                    positivePhotoUri = uri;
                } else if (requestCode == 101) {
                    inversePhotoView.setImageURI(uri);
                    inversePhotoUri = uri;
                }
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    if (requestCode == 100) {
                        positivePhotoView.setImageURI(uri);
                        positivePhotoUri = uri;
                    } else if (requestCode == 101) {
                        inversePhotoView.setImageURI(uri);
                        inversePhotoUri = uri;
                    }
                }
            }

            // The skill and city extras are applied only under their own request codes, so a
            // "city" extra returned under code 102 is ignored.
            if (skillString != null) {
                if (requestCode == 102) skillText.setText(skillString);
            }

            if (cityString != null) {
                if (requestCode == 103) addressText.setText(cityString);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        initViews();
        bindListeners();
        readIntentData();
        loadSkillData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
