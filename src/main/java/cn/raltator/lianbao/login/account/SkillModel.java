/*
 * Fetches the skill catalogue with a GET request and keeps the returned data array, so list code
 * can read names and product lists by index. getInstance hands out one shared object, so the
 * request and the adapter reading it see the same array.
 */
package cn.raltator.lianbao.login.account;

import android.util.Log;

import cn.raltator.lianbao.framework.model.ApiConfig;
import cn.raltator.lianbao.framework.model.HttpModel;
import cn.raltator.lianbao.framework.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkillModel extends HttpModel{
    private JSONArray skills = null;
    private JSONObject response = null;
    private SkillListener listener;

    public static SkillModel getInstance(){
        return SkillModelHolder.instance;
    }

    public void setListener(SkillListener listener){
        this.listener = listener;
    }

    public void requestSkills(){
        get(ApiConfig.getBaseUrl()+"Register/skill");
    }

    /**
     * skills stays null until a successful reply, so the accessors here need requestSkills to have
     * succeeded first.
     */
    public int getSkillCount(){
        return skills.length();
    }

    public String getSkillName(int index){
        return skills.optJSONObject(index).optString("name");
    }

    public String getSkillProducts(int index){
        String products = "";
        JSONArray array = skills.optJSONObject(index).optJSONArray("product");
        if(array!=null && array.length()>0) {
            int len = array.length();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i <len; i++) {
                // Products are joined with a full-width comma, with none after the last, so
                // ["a","b","c"] gives "a，b，c"; a missing or empty product array gives an empty
                // string.
                if(i == len-1){
                    sb.append(array.optString(i));
                }else{
                    sb.append(array.optString(i)+"，");
                }
            }
            products = sb.toString();
        }
        return products;
    }

    @Override
    public void onSuccess(String json) {
        Log.d("AppLog", "我的技能: "+json);
       response = CommonUtils.parseJson(json);
       if(response !=null){
           if(response.optString("code").equals("200")){
               skills = response.optJSONArray("data");
               listener.onSuccess();
           }else{
               listener.onError("网络异常");
           }
       }
    }

    @Override
    public void onFailure() {
        listener.onError("网络异常");
    }
}
