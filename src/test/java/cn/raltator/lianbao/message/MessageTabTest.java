/*
 * Exercises MainActivity's message tab after a login: its five-entry grid, the four inform lists,
 * the taking-order guide with its three groups, the page viewer and behaviour with the server
 * down. Rows are clicked through their adapters by clickRow. The started intent is then either
 * inspected or turned into the running screen with AppHost.next. Pages that rows open are fetched
 * straight from the stub server over HTTP, to confirm each row leads to its own page.
 */
package cn.raltator.lianbao.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.activity.MainActivity;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.message.controler.activity.ActiveMessageActivity;
import cn.raltator.lianbao.message.controler.activity.JieDanReadActivity;
import cn.raltator.lianbao.message.controler.activity.MessageWebView;
import cn.raltator.lianbao.message.controler.activity.SystemControlActivity;
import stubserver.BackendServer;

/**
 * Each test starts its own stub server; networkFailureShowsToast stops it partway through.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Titles of row 1 in each inform list, indexed by flag 0 to 3. Each must also appear on the
     * page that row opens.
     */
    private static final String[] INFORM_ROWS = {"工单完结通知", "保证金缴纳成功", "收费标准调整", "推荐有礼"};

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        AppHost.stopPolling();
        server.stop();
    }

    /** Logs in and checks the 消息通知 tab; returns the main screen. */
    private static MainActivity messageTab() {
        MainActivity main = AppHost.login("13800000001", "123456");
        main.findViewById(R.id.radioButton_message).performClick();
        // Waits until the grid is actually shown before handing the screen back.
        AppHost.idleUntil("message tab", () -> main.findViewById(R.id.gridview_message).isShown());
        return main;
    }

    /** Clicks the grid entry as a tap would and starts what it opened. */
    private static <T extends Activity> T openEntry(MainActivity main, int position) {
        clickRow(main.findViewById(R.id.gridview_message), position);
        return AppHost.next(main);
    }

    private static void clickRow(AdapterView<?> list, int position) {
        // The row view is built from the adapter rather than taken from the laid-out children, so
        // any position works. performItemClick then fires the item listener with that position and
        // id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Clicks the row at position and returns the url MessageWebView was asked to show. */
    private static String openPage(Activity from, ListView list, int position) {
        clickRow(list, position);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageWebView.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The HTML the server serves at url. */
    private static String page(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes the scanner return the whole stream as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    /** J51: the grid shows the five message kinds with icons; 0–3 open the inform list by flag, 4 the guide. */
    @Test
    public void gridOpensInformListsAndGuide() {
        MainActivity main = messageTab();
        AdapterView<?> grid = main.findViewById(R.id.gridview_message);
        String[] names = main.getResources().getStringArray(R.array.messageName);
        int[] icons = {R.mipmap.gdxx_2x, R.mipmap.jiaoyi_2x, R.mipmap.zc_2x, R.mipmap.hd_2x, R.mipmap.bd_2x};
        // The title sits beside the grid, in its parent view.
        assertEquals("消息通知", ((TextView) ((View) grid.getParent()).findViewById(R.id.titleText)).getText());
        assertEquals(5, grid.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], text(cell, R.id.textview_name));
            ImageView icon = cell.findViewById(R.id.imageview_icon);
            // The icon is identified by the resource its drawable was created from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            clickRow(grid, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Entries 0 to 3 open ActiveMessageActivity with their position as flag; entry 4 opens
            // JieDanReadActivity.
            if (i < 4) {
                assertEquals(ActiveMessageActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(i, intent.getIntExtra("flag", -1));
            } else {
                assertEquals(JieDanReadActivity.class.getName(), intent.getComponent().getClassName());
            }
        }
    }

    /** J52: each inform list loads its own entries under its title; a row opens its page. */
    @Test
    public void informListsShowRowsAndOpenTheirPages() throws IOException {
        MainActivity main = messageTab();
        String[] titles = {"工单消息", "交易消息", "平台政策", "活动消息"};
        for (int flag = 0; flag < 4; flag++) {
            Activity list = openEntry(main, flag);
            ListView listView = list.findViewById(R.id.listView);
            // Opening a list shows a loading dialog. The wait ends when the adapter is set and
            // that dialog is no longer showing.
            AppHost.idleUntil("inform list " + flag,
                    () -> listView.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(titles[flag], text(list.getWindow().getDecorView(), R.id.titleText));
            assertEquals(2, listView.getAdapter().getCount());
            View row = listView.getAdapter().getView(1, null, listView);
            assertEquals(INFORM_ROWS[flag], text(row, R.id.tv_title));
            assertFalse(text(row, R.id.tv_detail).isEmpty());
            assertFalse(text(row, R.id.tv_time).isEmpty());
            // The page behind row 1 is downloaded and must contain that row's title.
            assertTrue(page(openPage(list, listView, 1)).contains(INFORM_ROWS[flag]));
        }
    }

    /** J53: each of the three guides lists its own group of the taking-order guide; a row opens its page. */
    @Test
    public void guidesListTheirGroupAndOpenPages() throws IOException {
        Activity guide = openEntry(messageTab(), 4);
        assertEquals("接单必读", text(guide.getWindow().getDecorView(), R.id.titleText));
        assertEquals("1.0.4系统操作", text(guide.getWindow().getDecorView(), R.id.versionText));
        int[] entries = {R.id.systemControl, R.id.serviceManager, R.id.gongDanRead};
        String[] titles = {"1.0.4系统操作", "联保服务质量管理办法", "联保工单操作必读"};
        String[][] names = {{"接单流程", "预约流程"}, {"服务规范", "投诉处理"}, {"配件申请", "完结工单"}};
        for (int flag = 0; flag < 3; flag++) {
            // All three entries open SystemControlActivity, differing only in the title and group
            // it loads.
            guide.findViewById(entries[flag]).performClick();
            Activity group = AppHost.next(guide);
            assertEquals(SystemControlActivity.class, group.getClass());
            ListView listView = group.findViewById(R.id.listView);
            AppHost.idleUntil("guide group " + flag, () -> listView.getAdapter() != null);
            assertEquals(titles[flag], text(group.getWindow().getDecorView(), R.id.titleText));
            assertEquals(2, listView.getAdapter().getCount());
            for (int i = 0; i < 2; i++) {
                assertEquals(names[flag][i], text(listView.getAdapter().getView(i, null, listView), R.id.tv_content));
            }
            // Each group's row 1 opens a page that must name that row.
            assertTrue(page(openPage(group, listView, 1)).contains(names[flag][1]));
        }
    }

    /** J54: the page of the url extra loads; Back steps back through the history, then closes. */
    @Test
    public void webViewLoadsUrlAndBackWalksHistoryThenCloses() {
        // The shadow WebView only records loads, so this page is never fetched.
        String url = "http://127.0.0.1/page/1";
        Activity web = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MessageWebView.class)
                .putExtra("url", url));
        WebView webView = web.findViewById(R.id.wv_message);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        // Two history entries let the first Back go back one step; with one entry left, the second
        // Back finishes the screen instead of going back again.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory("http://127.0.0.1/page/2");
        pressBack(web);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        pressBack(web);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, as a real key press would deliver them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** With the server gone, both lists show 网络异常 instead of crashing; the loading dialog closes. */
    @Test
    public void networkFailureShowsToast() {
        MainActivity main = messageTab();
        // The server stops after login, so only the list requests fail.
        server.stop();
        openEntry(main, 0);
        AppHost.awaitToast("网络异常");
        // The loading dialog is closed on failure as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Toasts are cleared so the second awaitToast cannot be satisfied by the first list's
        // toast.
        ShadowToast.reset();
        Activity guide = openEntry(main, 4);
        // The service-manager group stands in for the guide lists' failure case.
        guide.findViewById(R.id.serviceManager).performClick();
        AppHost.next(guide);
        AppHost.awaitToast("网络异常");
    }
}
