package cn.raltator.lianbao.framework.model;

import android.util.Log;

import b.ar;
import b.az;
import b.bb;
import b.bc;
import b.h;

public class HttpModel {

    private final ar client;

    public HttpModel() {
        client = new ar();
    }

    public void onFailure() {
        throw new UnsupportedOperationException("Subclass need override this method");
    }

    public void get(String url) {
        Log.d("APP_LOG", "url = " + url);
        az request = new bb()
                .a(url)
                .a();

        h call = client.a(request);

        call.a(new GetCallback(this));
    }

    public void post(String url, bc body) {
        Log.d("APP_LOG", "url = " + url);
        az request = new bb()
                .a(url)
                .a(body)
                .a();

        h call = client.a(request);

        call.a(new PostCallback(this));
    }

    public void onSuccess(String body) {
        throw new UnsupportedOperationException("Subclass need override this method");
    }
}
