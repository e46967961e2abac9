/*
 * Collects the stream uris from a share intent, turns each one into a file path and passes the
 * paths on as one list; the activity finishes whatever the outcome. A uri that yields no path is
 * dropped on its own, and if none yields a path, the service is not started.
 */
package net.idik.yinxiang.feature.receive;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.utils.AppDirUtils;
import net.idik.yinxiang.utils.log.L;

/**
 * Share target for images (SEND and SEND_MULTIPLE): hands the shared files to
 * ReceiverPhotoTipViewService, which puts them in the print basket, and closes without a screen.
 */
public class ReceivePhotoActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Uri> uris = new ArrayList<>();
        Intent intent = getIntent();
        // Any other action, or a missing extra, leaves the list empty, and the activity just
        // finishes.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                uris.add(uri);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            List<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) {
                uris.addAll(streams);
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (!paths.isEmpty()) {
            ReceiverPhotoTipViewService.start(this, paths);
        }
        finish();
    }

    /**
     * The photo store keeps file paths: a file uri gives its path, a media uri its file, and any
     * other content is copied into the app's image folder.
     */
    private String toPath(Uri uri) {
        // File uris are used as they are, with no copy.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the media DATA column. A null cursor, a missing column, no rows or
        // a null value all fall through to copying.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            } finally {
                // Closed in finally, which also covers the early return above.
                cursor.close();
            }
        }
        try {
            // The name joins the current time and the uri's hash, as shared_<millis>_<hash>.jpg;
            // the .jpg suffix is used whatever the content is.
            File file = new File(AppDirUtils.getImageDirPath(), "shared_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read gives no more bytes.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            L.logError(e);
            return null;
        }
    }
}
