/*
 * Shows one dialog built from the launching intent's "title" and "content" extras, then closes
 * itself. onCreate reads those extras and the "actionUrl" extra, which holds a class name, then
 * calls showDialog. The OK button may start that class as an activity, then dismisses the dialog
 * and finishes.
 */
package net.idik.yinxiang.feature.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

import net.idik.yinxiang.R;

public class SimpleDialogActivity extends AppCompatActivity {

    private String title;
    private String content;
    String actionClassName;

    private void showDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        // Touching outside does not close the dialog, so the OK handler is what dismisses it and
        // finishes the activity.
        dialog.setTitle(title).setMessage(content).setCanceledOnTouchOutside(false).setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(actionClassName)) {
                    Intent intent = new Intent();
                    // A class name inside this app's own package. When it is empty or missing,
                    // nothing is launched and the activity just finishes.
                    intent.setClassName(getPackageName(), actionClassName);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_dialog);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // The value is used as a class name, not as a URL.
        actionClassName = getIntent().getStringExtra("actionUrl");
        showDialog();
    }
}
