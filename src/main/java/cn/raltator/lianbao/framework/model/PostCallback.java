package cn.raltator.lianbao.framework.model;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class PostCallback implements Callback {

    final HttpModel model;

    PostCallback(HttpModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call h, Response r) throws IOException {
        if (r.isSuccessful()) {
            String body = r.body().string();
            model.onSuccess(body);
        } else {
            r.close();
            model.onFailure();
        }
    }

    @Override
    public void onFailure(Call h, IOException e) {
        model.onFailure();
    }
}
