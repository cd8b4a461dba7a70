/*
 * Fetches one page of the user's records from the Wallet/bond endpoint and serves its rows by
 * index. A caller sets a listener, calls requestBondRecords with a page and a page size, and after
 * onSuccess reads getCount, getPageMax and the per-index getters. records holds only the rows of
 * the latest 200 reply. response holds the latest parsed reply of any code, and getPageMax reads
 * from it.
 */
package cn.raltator.lianbao.huiyuan.wallet;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.model.ResultListener;
import cn.raltator.lianbao.framework.model.SaveUserInfoModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消费记录
 */

public class ConsumptionRecords extends HttpModel {
    /**
     * Single listener: setting a new one replaces the old one on this shared instance.
     */
    private ResultListener listener;
    private JSONObject response = null;
    /**
     * Rows of the page from the latest 200 reply; they are swapped in on the main looper.
     */
    private JSONArray records = null;

    public static ConsumptionRecords getInstance() {
        return ConsumptionRecordsHolder.instance;
    }

    /**
     * 返回指定index维修员的维修价格
     */
    public String getRepairerPrice(int index) {
        if(records != null && records.length() > 0) {
            // optString gives an empty string when a row lacks the key, so each per-index getter
            // returns "" both for a missing field and for an empty list.
            return records.optJSONObject(index).optString("repairer_price");
        }
        else{
            return "";
        }
    }


    /**
     * 网络异常，回调监听的onError
     */
    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }
    /**
     * 分页请求记录列表
     * @param page  当前页
     * @param pageNum   每页数量
     */
    public void requestBondRecords(int page, int pageNum){
        // page and pageNum are sent as decimal text, next to the stored user_id and token. For
        // example, page 2 with pageNum 10 posts page=2 and pagenum=10.
        post(ApiConfig.getBaseUrl() + "Wallet/bond",
        new okhttp3.FormBody.Builder()
                .add("user_id", SaveUserInfoModel.getInstance().getUserId())
                .add("token", SaveUserInfoModel.getInstance().getToken())
                .add("page", ""+page)
                .add("pagenum", ""+pageNum)
                .build()
        );
    }
    /**
     * 设置监听器，用于回调
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * 获取指定index的类型
     */
    public String getType(int index){
        if(records != null && records.length() > 0) {
            return records.optJSONObject(index).optString("type");
        }
        else{
            return "";
        }
    }

    /**
     * 请求服务器后的数据影藏在此方法中
     * 当网页请求成功时，调用该方法回调，并解析数据
     */
    @Override
    public void onSuccess(String result) {
        Log.d("XYZ", "消费记录：" + result);

        // response is replaced before code is checked. After a refusal, getPageMax therefore reads
        // the refused reply, while records still holds the earlier page.
        response = CommonUtils.parseJson(result);

        if(response != null) {
            if(response.optString("code").equals("200")){
                // Records come from data.name, and each page replaces the previous records rather
                // than adding to them. A 200 reply without data throws here before onSuccess runs.
                // A data object without a name array sets records to null. They are replaced on
                // the main thread, in the same step as the shown list is told.
                final JSONArray rows = response.optJSONObject("data").optJSONArray("name");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        records = rows;
                        listener.onSuccess();
                    }
                });
            }
            else{
                // Without a mark, a refusal reaches no callback, and neither does a body that
                // parses to null. onError runs on the calling thread.
                String mark = response.optString("mark");
                if(!TextUtils.isEmpty(mark)) {
                    listener.onError(mark);
                }
            }
        }
    }
    /**
     * 获取记录总页数
     */
    public int getPageMax(){
        if(response != null){
            // optInt gives 0 when pagemax is absent or not a number. A reply with data.pagemax 5
            // yields 5.
            return response.optJSONObject("data").optInt("pagemax");
        }
        else{
            return 0;
        }
    }

    /**
     * 返回指定index的消费创建时间
     */
    public String getCreateTime(int index) {
        if(records != null && records.length() > 0) {
            return records.optJSONObject(index).optString("create_time");
        }
        else{
            return "";
        }
    }

    /**
     * 返回消费记录数量
     */
    public int getCount() {
        if(records != null && records.length() > 0) {
            return records.length();
        }
        else{
            return 0;
        }
    }

    /**
     * 返回指定index的状态
     */
    public String getStatus(int index) {
        if(records != null && records.length() > 0) {
            return records.optJSONObject(index).optString("status");
        }
        else{
            return "";
        }
    }

    /**
     * 返回指定index的流水号
     */
    public String getSerialNumber(int index) {
        if(records != null && records.length() > 0) {
            return records.optJSONObject(index).optString("liushuihao");
        }
        else{
            return "";
        }
    }
}
