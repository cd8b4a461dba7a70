package cn.raltator.lianbao.framework.model;

import b.bf;
import b.h;
import b.i;

import java.io.IOException;

class PostCallback implements i {

    final HttpModel model;

    PostCallback(HttpModel model) {
        this.model = model;
    }

    @Override
    public void a(h h, bf r) throws IOException {
        if (r.c()) {
            String body = r.f().e();
            model.onSuccess(body);
        } else {
            model.onFailure();
        }
    }

    @Override
    public void a(h h, IOException e) {
        model.onFailure();
    }
}
