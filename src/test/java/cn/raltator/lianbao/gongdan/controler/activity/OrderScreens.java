/*
 * Gathers the steps the work-order tests repeat under Robolectric: starting a screen with an order
 * number, reading a TextView's text by id, waiting for a text to appear, checking the latest
 * confirm dialog, taking the intent an activity started and handing a child's result back to its
 * parent. Robolectric does not launch started screens. started pops the recorded intent, the test
 * starts that screen through AppHost.start, and returnResult or answerPhoto plays the result back
 * through receiveResult, which reaches the parent's onActivityResult.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.huiyuan.view.WheelView;

/** Steps the work-order screen tests share: opening screens, reading texts, dialogs, results. */
final class OrderScreens {

    private OrderScreens() {
    }

    /** Starts a screen of this area as its caller does, with the order number extra. */
    static <T extends Activity> T open(Class<T> type, String orderNumber) {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("orderNumber", orderNumber));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * with that id is under view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window, starting from its decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the view shows this text (replies arrive on OkHttp threads). */
    static void await(Activity activity, int id, String expected) {
        // Polls through AppHost.idleUntil until the text equals expected exactly.
        AppHost.idleUntil(expected, () -> expected.equals(text(activity, id)));
    }

    /** The confirm dialog showing now, checked for its message. */
    static Dialog confirmDialog(String message) {
        // Takes the most recent dialog Robolectric recorded; the message check makes sure it is
        // the one this step expects.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_dialog_message));
        return dialog;
    }

    /** The activity {@code from} started last, checked for its type and request code (-1: none). */
    static Intent started(Activity from, Class<?> type, int requestCode) {
        // Each call pops the next recorded start, so two calls read two different starts; null
        // means none is left.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        // Compares class names taken from the intent's component, so an implicit intent without a
        // component would fail here with NullPointerException.
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // A plain startActivity is recorded with request code -1, which is why callers pass -1 for
        // starts that want no result.
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** Hands the result that {@code child} set back to {@code parent}, as the system does. */
    static void returnResult(Activity parent, Intent request, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        // Passes on the code and data the child set with setResult; if the child set none,
        // RESULT_CANCELED arrives, as the empty submit in PartsAndServicesTest relies on.
        shadowOf(parent).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The texts of the wheel's rows, padding rows left out. */
    static List<String> items(WheelView wheel) {
        List<String> items = new ArrayList<>();
        // The wheel's first child is taken to hold one TextView per row.
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            String item = ((TextView) rows.getChildAt(i)).getText().toString();
            // Empty rows are the padding above and below the items, so they are dropped.
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Answers the photo pick that {@code activity} started with the Intent SelectPhotoActivity
     * returns after the camera: "url" = a file URI, here of a small PNG made in {@code folder}.
     */
    static void answerPhoto(Activity activity, File folder, int requestCode) throws IOException {
        // The pick must have been started for SelectPhotoActivity with exactly this request code.
        Intent request = started(activity, cn.raltator.lianbao.framework.activity.SelectPhotoActivity.class,
                requestCode);
        // The file is named after the request code, so every answer in a test gets its own file,
        // and a repeated code overwrites the earlier one.
        File photo = new File(folder, requestCode + ".png");
        // A 4 by 4 black RGB image, so the screen has a real PNG on disk to load.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("url", Uri.fromFile(photo).toString()));
    }
}
