package cn.raltator.lianbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.framework.service.AppHost;
import stubserver.BackendServer;

/**
 * The start: the backend stand-in and the launcher under Robolectric, driven from the console.
 * Each screen is printed as its views (id, text); commands: click ID, type ID TEXT, page ID N,
 * item ID N, back, show, quit. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The activities on screen, top first, with the request code each was started for. */
    private final Deque<Object[]> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        System.out.println("backend stand-in at " + System.getProperty("lianbao.baseUrl"));
        stack.push(new Object[] {AppHost.launch(), -1});
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        show();
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            try {
                command(line.trim().split(" ", 3));
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e);
            }
            settle();
            show();
        }
        AppHost.stopPolling();
        server.stop();
    }

    private Activity top() {
        return (Activity) stack.peek()[0];
    }

    private View find(String name) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private void command(String[] words) {
        switch (words[0]) {
            case "click":
                find(words[1]).performClick();
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "page":
                ((ViewPager) find(words[1])).setCurrentItem(Integer.parseInt(words[2]));
                break;
            case "item":
                AdapterView<?> list = (AdapterView<?>) find(words[1]);
                int position = Integer.parseInt(words[2]);
                list.performItemClick(list.getAdapter().getView(position, null, list), position,
                        list.getAdapter().getItemId(position));
                break;
            case "back":
                top().onBackPressed();
                break;
            default:
                break;
        }
    }

    /** Lets replies arrive, then follows started and finished activities as the system would. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        while (true) {
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                stack.push(new Object[] {AppHost.start(started.intent), started.requestCode});
            } else if (top().isFinishing() && stack.size() > 1) {
                Object[] done = stack.pop();
                int requestCode = (Integer) done[1];
                ShadowActivity finished = shadowOf((Activity) done[0]);
                if (requestCode >= 0) {
                    Intent request = new Intent().setClass(top(), done[0].getClass());
                    shadowOf(top()).receiveResult(request, finished.getResultCode(),
                            finished.getResultIntent());
                }
            } else {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void show() {
        System.out.println("== " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        System.out.println("toast: " + AppHost.toast());
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView || (name != null && view.isClickable())) {
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            System.out.println(indent + (name == null ? "-" : name) + " [" + text + "]"
                    + (view instanceof EditText ? " (input)" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
