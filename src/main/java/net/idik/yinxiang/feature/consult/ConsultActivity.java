package net.idik.yinxiang.feature.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.idik.yinxiang.R;
import net.idik.yinxiang.business.ConsultManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;

/**
 * Opens the customer-service chat and closes at once; it has no screen of its own. Also started by
 * the action net.idik.yinxiang.action.consult.
 */
public class ConsultActivity extends BaseActivity {

    ConsultManager consultManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, ConsultActivity.class);
    }

    @Override
    protected void initViews() {
        Core.getInstance().getSessionComponent().injectConsultActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first argument is the chat window's title.
        consultManager.openServiceActivity(this, getString(R.string.text_consult_title), null, null, null);
        finish();
    }
}
