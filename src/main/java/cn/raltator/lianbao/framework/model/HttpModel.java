/*
 * Base class for the request models. get and post build an OkHttp request and enqueue it
 * asynchronously, and the matching callback later calls onSuccess with the body, or onFailure, on
 * an OkHttp thread. Subclasses must override both hooks, because the defaults throw inside that
 * callback thread.
 */
package cn.raltator.lianbao.framework.model;

import android.util.Log;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpModel {

    /**
     * Each model instance creates its own client.
     */
    private final OkHttpClient client;

    public HttpModel() {
        client = new OkHttpClient();
    }

    public void onFailure() {
        throw new UnsupportedOperationException("Subclass need override this method");
    }

    public void get(String url) {
        Log.d("APP_LOG", "url = " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);

        call.enqueue(new GetCallback(this));
    }

    public void post(String url, RequestBody body) {
        Log.d("APP_LOG", "url = " + url);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = client.newCall(request);

        call.enqueue(new PostCallback(this));
    }

    public void onSuccess(String body) {
        throw new UnsupportedOperationException("Subclass need override this method");
    }
}
