/*
 * Callback that processes an app Message with an Android Context.
 */
package net.idik.yinxiang.push;

import android.content.Context;

import net.idik.yinxiang.data.entity.Message;

public interface MessageHandler {
   void handleMessage(Context context, Message message);
}
