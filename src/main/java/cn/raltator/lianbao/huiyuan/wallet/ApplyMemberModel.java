/*
 * Asks the server to add the stored user to a company as a member of a given kind. The reply is
 * then reported to a ResultListener. The label passed in is turned into a numeric type before
 * posting, and the listener must be set before the reply comes back.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONObject;

public class ApplyMemberModel extends HttpModel {

    private JSONObject result = null;
    private ResultListener callback;

    @Override
    public void onFailure() {
        callback.onError("网络异常");
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public void applyMember(String companyId, String type) {
        // Defaults to 0 when the label matches neither known text. For example, "直属成员" sends type
        // 3, "附属成员" sends 4, and any other label sends 0. type must not be null, since equals is
        // called on it.
        int member = 0;
        String url = ApiConfig.getBaseUrl() + "Wallet/apply_member";
        if (type.equals("直属成员")) {
            member = 3;
        }
        if (type.equals("附属成员")) {
            member = 4;
        }
        post(url, new okhttp3.FormBody.Builder().add("user_id", SaveUserInfoModel.getInstance().getUserId())
                .add("token", SaveUserInfoModel.getInstance().getToken())
                .add("company_id", companyId)
                .add("type", member + "")
                .build());
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.d("XYZ", "申请成为企业成员：" + responseInfo);
        result = CommonUtils.parseJson(responseInfo);
        if (result != null) {
            // Code "200" means accepted. Any other code forwards a non-empty mark, and an empty
            // mark or an unparsable body is not reported.
            if (result.optString("code").equals("200")) {
                callback.onSuccess();
            } else {
                String mark = result.optString("mark");
                if (!TextUtils.isEmpty(mark)) {
                    callback.onError(mark);
                }
            }
        }
    }
}
