/*
 * Callback that receives a converted Message together with its Context.
 */
package net.idik.yinxiang.push;

import android.content.Context;

import net.idik.yinxiang.data.entity.Message;

public interface MessageReceiver {
   void receiveMessage(Context context,Message message);
}
