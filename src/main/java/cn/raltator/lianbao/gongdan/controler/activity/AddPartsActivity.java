/*
 * Builds and submits a spare-part entry for a work order, either as a new part or as an edit of
 * the part at a given position in the shared WorkOrderDetailModel. onCreate sets the layout, reads
 * the Intent extras and views, and prefills the form in edit mode. The part name comes back from
 * SelectPartsActivity under request code 100, and the two photos come back from
 * SelectPhotoActivity under codes 1000 and 1001. submitForm gathers the form into a string map. In
 * add mode it validates and sends through PartsSavePresenter; in edit mode it sends through
 * EditPartsPresenter. Each send shows a loading dialog that is handed to the callback.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.framework.activity.SelectPhotoActivity;
import cn.raltator.lianbao.framework.util.FileUtil;
import cn.raltator.lianbao.framework.util.ToastUtil;
import cn.raltator.lianbao.framework.view.LoadingDialog;
import cn.raltator.lianbao.gongdan.order.EditPartsPresenter;
import cn.raltator.lianbao.gongdan.order.PartsSavePresenter;
import cn.raltator.lianbao.gongdan.order.WorkOrderDetailModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AddPartsActivity extends BaseActivity {

    EditText countEdit, priceEdit;
    private TextView btn_cancel, tv_sub, tv_add, tv_confirm;
    private RelativeLayout btn_select_parts, rl_price;
    private SimpleDraweeView sv_type, sv_all;
    private TextView tv_part_name;
    /**
     * Only two values change behaviour. A value of 1 hides the price row, and 2 makes a non-empty
     * price required when adding. Any other value, including the default -1, shows the price row
     * without requiring a price.
     */
    private int partType;
    String count;
    private String price;
    private String orderNumber;
    private String partName;
    /**
     * Picks the submit path. True validates and creates a new part; false edits the part at
     * position with no validation. It defaults to false when the extra is absent.
     */
    private boolean isAdd;
    /**
     * Index into WorkOrderDetailModel's parts for edit mode. It is -1 when the extra is missing,
     * which also stops fillForm from prefilling.
     */
    private int position;
    /**
     * Set only when a photo result arrives. The add path requires both flags, which also
     * guarantees that the matching URI is non-null before it is turned into a file.
     */
    private boolean hasPartPhoto = false;
    private boolean hasAllPhoto = false;
    /**
     * Both URIs stay null until a photo is picked on this screen. In edit mode, null means the
     * picture already stored for the part is kept.
     */
    private Uri partPhotoUri;
    private Uri allPhotoUri;
    Context context;


    @Override
    public void initData() {
        partType = getIntent().getIntExtra("partType",-1);
        orderNumber = getIntent().getStringExtra("orderNumber");
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        position = getIntent().getIntExtra("position",-1);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btn_select_parts = (RelativeLayout) findViewById(R.id.btn_select_parts);
        sv_type = (SimpleDraweeView) findViewById(R.id.sv_type);
        sv_all = (SimpleDraweeView) findViewById(R.id.sv_all);
        tv_part_name = (TextView) findViewById(R.id.tv_part_name);
        tv_confirm = (TextView) findViewById(R.id.btn_confirm);
        countEdit = (EditText) findViewById(R.id.et_count);
        priceEdit = (EditText) findViewById(R.id.ed_price);
        rl_price = (RelativeLayout) findViewById(R.id.rl_price);
        tv_sub = (TextView) findViewById(R.id.tv_sub);
        tv_add = (TextView) findViewById(R.id.tv_add);

        // Must run after the views above are found, since it writes into them.
        fillForm();

    }



    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initData, because initData looks up its views with
        // findViewById.
        setContentView(R.layout.activity_add_parts);
        context= this;
        initData();
        hideKeyboard();
        bindListeners();
        // Runs after initData and fillForm, so partType is known and this call decides the price
        // row's final visibility, in edit mode as well.
        updatePriceVisibility();

    }

    private void fillForm() {
        // Prefills only when editing a known part. The count is shown as the stored string, and
        // both pictures are loaded from their stored URL strings.
        if (!isAdd && position > -1) {
            tv_part_name.setText(WorkOrderDetailModel.getInstance().getPartName(position));
            countEdit.setText(WorkOrderDetailModel.getInstance().getPartCount(position));
            sv_type.setImageURI(Uri.parse(WorkOrderDetailModel.getInstance().getPartPicture(position)));
            sv_all.setImageURI(Uri.parse(WorkOrderDetailModel.getInstance().getAllPicture(position)));
            rl_price.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        btn_select_parts.setOnClickListener(SelectPartClickListener.create(this));
        btn_cancel.setOnClickListener(AddPartsCancelClickListener.create(this));
        sv_type.setOnClickListener(PartPhotoClickListener.create(this));
        sv_all.setOnClickListener(AllPhotoClickListener.create(this));
        tv_confirm.setOnClickListener(AddPartsSubmitClickListener.create(this));
        priceEdit.addTextChangedListener(new PartPriceWatcher(this));
        tv_sub.setOnClickListener(new QuantityMinusListener(this));
        tv_add.setOnClickListener(new QuantityPlusListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the form untouched.
        if (resultCode == RESULT_OK) {
            // 1000: part photo, 1001: whole photo, 100: part name
            String url = data.getStringExtra("url");
            // A "url" extra takes precedence, and the Intent's data URI is used only when that
            // extra is absent. Both branches update the same view, flag and URI for a given
            // request code.
            if (url != null) {
                Uri uri = Uri.parse(url);
                if (requestCode == 1000) {
                    sv_type.setImageURI(uri);
                    hasPartPhoto = true;
                    partPhotoUri = uri;
                } else if (requestCode == 1001) {
                    sv_all.setImageURI(uri);
                    hasAllPhoto = true;
                    allPhotoUri = uri;
                }
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    if (requestCode == 1000) {
                        sv_type.setImageURI(uri);
                        hasPartPhoto = true;
                        partPhotoUri = uri;
                    } else if (requestCode == 1001) {
                        sv_all.setImageURI(uri);
                        hasAllPhoto = true;
                        allPhotoUri = uri;
                    }
                }
            }
            // For code 100 the photo branch above matches neither photo code, so only the "part"
            // extra has any effect. A missing name leaves the label unchanged.
            if (requestCode == 100) {
                String name = data.getStringExtra("part");
                if (name != null) {
                    tv_part_name.setText(name);
                }
            }
        }
    }


    private void updatePriceVisibility() {
        if (partType == 1) {
            rl_price.setVisibility(View.GONE);
        } else {
            rl_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Package-private so that classes in this package, such as the listeners created in
     * bindListeners, can call it. It closes the screen without setting a result.
     */
    final void onCancelClick(View v) {
        finish();
    }

    final void onSelectPartClick(View v) {
        // Code 100 tells onActivityResult to read the chosen name from the "part" extra. The order
        // number is passed because SelectPartsActivity loads the parts of that order.
        int requestCode = 100;
        Intent intent = new Intent(context, SelectPartsActivity.class).
                putExtra("orderNumber",orderNumber);
        startActivityForResult(intent, requestCode);
    }

    final void onPartPhotoClick(View v)
    {
        // Code 1000 routes the result to the part photo. onAllPhotoClick uses 1001 with the same
        // picker for the whole-part photo.
        int requestCode = 1000;
        Intent intent = new Intent(context,SelectPhotoActivity.class);
        startActivityForResult(intent,requestCode);
    }

    final void onAllPhotoClick(View v) {
        int requestCode = 1001;
        Intent intent = new Intent(context,SelectPhotoActivity.class);
        startActivityForResult(intent,requestCode);
    }

    final void onSubmitClick(View v) {
        submitForm();
    }




    private void submitForm() {
        // All three values are read as text and sent unparsed, so an empty price field goes out as
        // an empty string.
        partName = tv_part_name.getText().toString();
        count = countEdit.getText().toString();
        price = priceEdit.getText().toString();
        Map<String,String> map = new HashMap<>();
        if (isAdd) {
            // If the label still shows the prompt text, no part counts as chosen. The checks run
            // in order and only the first failure is shown; for example, a chosen name with no
            // photos reports the missing part photo first.
            if (partName.equals("选择配件名称")) {
                ToastUtil.showToast(context,"请选择配件名称");
            } else if (!hasPartPhoto) {
                ToastUtil.showToast(context,"请上传机器型号照片");
            } else if (!hasAllPhoto) {
                ToastUtil.showToast(context,"请上传配件整照");
            } else if (partType == 2 && price.equals("")) {
                ToastUtil.showToast(context,"请填写价格");
            } else {
                map.put("parts_name", partName);
                map.put("parts_count", count);
                map.put("partPrice", price);
                map.put("parts_picture",partPhotoUri.toString());
                map.put("all_picture",allPhotoUri.toString());
                // Concatenation turns the int into its decimal text, e.g. 2 becomes "2".
                map.put("partType", "" + partType);

                uploadParts(map);
            }
        }
        else {
            // The edit path sends without any of the add-mode checks.
            map.put("parts_name",partName);
            map.put("parts_count",count);
            map.put("partPrice",price);
            map.put("partType",""+partType);
            // A picture that was not re-picked falls back to the URL stored for this position, so
            // the edit map carries both picture keys in every case.
            if (partPhotoUri != null) {
                map.put("parts_picture",partPhotoUri.toString());
            } else {
                map.put("parts_picture",WorkOrderDetailModel.getInstance().getPartPicture(position));
            }
            if (allPhotoUri != null) {
                map.put("all_picture",allPhotoUri.toString());
            } else {
                map.put("all_picture",WorkOrderDetailModel.getInstance().getAllPicture(position));
            }
            saveParts(map);
        }
    }

    private void uploadParts(Map<String, String> map) {
        // The dialog is shown before the request starts and is handed to the callback together
        // with this activity.
        LoadingDialog loadingDialog = new LoadingDialog(context,getString(R.string.loading));
        loadingDialog.show();
        PartsSavePresenter uploadPresenter = new PartsSavePresenter();
        uploadPresenter.setCallback(new PartsSaveCallback(this,loadingDialog));
        uploadPresenter.save(orderNumber,map,partPhotoFile(),allPhotoFile());
    }

    private void saveParts(Map<String, String> map) {
        LoadingDialog loadingDialog = new LoadingDialog(context,getString(R.string.loading));
        loadingDialog.show();
        EditPartsPresenter updatePresenter = new EditPartsPresenter();
        updatePresenter.setCallback(new PartsUpdateCallback(this,loadingDialog));
        // Exactly one of the four conditions below matches, and a null file argument means that
        // photo was not replaced. For example, if only the whole photo was picked, partPhotoUri is
        // null and allPhotoUri is set, so the second branch sends (null, allPhotoFile()).
        if (partPhotoUri != null && allPhotoUri == null) {
            updatePresenter.editParts(orderNumber,map,partPhotoFile(),null, WorkOrderDetailModel.getInstance().getPartId(position));
        }

        if (partPhotoUri == null && allPhotoUri != null) {
            updatePresenter.editParts(orderNumber,map,null,allPhotoFile(), WorkOrderDetailModel.getInstance().getPartId(position));
        }

        if (partPhotoUri == null && allPhotoUri == null) {
            updatePresenter.editParts(orderNumber,map,null,null, WorkOrderDetailModel.getInstance().getPartId(position));
        }

        if (partPhotoUri != null && allPhotoUri != null) {
            updatePresenter.editParts(orderNumber,map,partPhotoFile(),allPhotoFile(), WorkOrderDetailModel.getInstance().getPartId(position));
        }
    }

    /**
     * Resolves the picked URI to a filesystem path through FileUtil. Both callers reach it only
     * after partPhotoUri has been set; allPhotoFile follows the same rule for allPhotoUri.
     */
    private File partPhotoFile() {
        return new File(FileUtil.getPath(context,partPhotoUri));
    }

    private File allPhotoFile() {
        return new File(FileUtil.getPath(context,allPhotoUri));
    }
}
