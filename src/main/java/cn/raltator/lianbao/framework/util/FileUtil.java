/*
 * Static helpers for picked photos and text views: one turns a photo URI into a filesystem path,
 * the other underlines a TextView's text.
 */
package cn.raltator.lianbao.framework.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Absolute path of a picked photo: the path of a file:// URI (camera, SelectPhotoActivity's
     * "url" extra), or the MediaStore DATA column of a content:// URI (gallery). Null when a
     * content URI has no such row.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = null;
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first row is read. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the provider does not expose the DATA column.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
                cursor.close();
            }
            return path;
        }
        return uri.getPath();
    }

    /**
     * Same as getPath.
     */
    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * 文字加下划线
     */
    public static void underlineText(TextView textView) {
        // The OR keeps flags that are already set, such as anti-aliasing, and adds the underline
        // bit, so a second call changes nothing.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
