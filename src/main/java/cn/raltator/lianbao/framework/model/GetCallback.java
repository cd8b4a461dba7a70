/*
 * Passes the outcome of a request sent by HttpModel.get back to that model. A 2xx response has its
 * body read fully as a string and handed to onSuccess, while a non-2xx status or a transport error
 * calls onFailure.
 */
package cn.raltator.lianbao.framework.model;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class GetCallback implements Callback {

    final HttpModel model;

    GetCallback(HttpModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String body = response.body().string();
            model.onSuccess(body);
        } else {
            // Closes the unread body to release the connection before reporting the failure.
            response.close();
            model.onFailure();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        model.onFailure();
    }
}
