/*
 * Answers the tag named "user" by starting one of two activities, picked from the Core singleton's
 * login state; the attribute map is not read.
 */
package net.idik.yinxiang.utils.taghandler.handler;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.feature.account.UserCenterActivity;
import net.idik.yinxiang.feature.login.LoginActivity;

/**
 * Handles user tags. Clicking one opens the user centre, or the login screen for a visitor.
 */
public class UserTagHandler extends AbsTagHandler {

    public UserTagHandler(Context context, String source) {
        super(context, source);
    }

    @Override
    public String getTagName() {
        return "user";
    }

    @Override
    protected void handleAttributes(Map<String, String> attributeMap) {
        // The check runs each time the tag is handled, so a login after this handler was built
        // still leads to the user centre.
        if (Core.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, UserCenterActivity.class));
        } else {
            context.startActivity(LoginActivity.createIntent(context, true));
        }
    }
}
