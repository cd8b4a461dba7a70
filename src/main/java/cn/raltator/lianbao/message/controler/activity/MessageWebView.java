/*
 * Shows a web page whose address comes from the 'url' extra, with JavaScript turned on and a plain
 * WebViewClient so links load inside this WebView. The back key steps back through the page
 * history before it closes the screen.
 */
package cn.raltator.lianbao.message.controler.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.BaseActivity;

public class MessageWebView extends BaseActivity {

    private WebView webView;

    @Override
    public void initData() {
        // onCreate calls this after setContentView, so the view exists when it is looked up.
        webView = (WebView) findViewById(R.id.wv_message);
    }
    private void loadPage() {
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_message_web_view);
        initData();
        loadPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // When the WebView can go back, the key is consumed (true), so the activity stays open.
        if (keyCode== KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
        }else {
            handled= super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
