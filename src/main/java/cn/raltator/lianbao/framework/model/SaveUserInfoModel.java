/*
 * Keeps the session token and user id in memory only, and persists a name and password in
 * SecurePreferences under the keys "name" and "password". init must run before any credential
 * method, because those methods use preferences directly. There is a single instance from
 * SaveUserInfoModelHolder.
 */
package cn.raltator.lianbao.framework.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

/**
 * 用户信息
 */
public class SaveUserInfoModel {

    public static SaveUserInfoModel getInstance() {
        return SaveUserInfoModelHolder.instance;
    }

    private String token;
    private String userId;

    private SharedPreferences preferences;

    public void init(Context ctx) {
        // Repeat calls keep the first store, so any later Context is ignored.
        if (preferences == null) {
            preferences = new SecurePreferences(ctx);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void saveCredentials(String name, String password) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("name", name);
        editor.putString("password", password);

        // apply writes to disk asynchronously, but the new values can be read back from
        // preferences at once.
        editor.apply();
    }

    public void clearCredentials() {
        preferences.edit().clear().apply();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSavedName() {
        return preferences.getString("name", "");
    }

    public String getSavedPassword() {
        return preferences.getString("password", "");
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
