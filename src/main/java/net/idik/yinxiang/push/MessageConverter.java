/*
 * Converts a push provider's raw message of type T into the app's Message.
 */
package net.idik.yinxiang.push;

import net.idik.yinxiang.data.entity.Message;

public interface MessageConverter<T> {
   Message convert(T message);
}
