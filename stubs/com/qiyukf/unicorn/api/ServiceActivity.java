// Stands in for the Qiyu SDK's customer-service chat screen: a plain screen under the title it is
// given, saying that no agent is online (there is no chat service behind the stand-in).
package com.qiyukf.unicorn.api;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ServiceActivity extends AppCompatActivity {

    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        YSFUserInfo userInfo = Unicorn.userInfo;
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("客服暂不在线，请稍后再来。\n"
                + (userInfo == null ? "访客" : "用户 " + userInfo.userId));
        setContentView(text);
    }
}
