package net.idik.yinxiang.push.umeng;

import com.umeng.message.entity.UMessage;

import net.idik.yinxiang.data.entity.Message;
import net.idik.yinxiang.push.MessageConverter;
import net.idik.yinxiang.utils.gson.G;
import net.idik.yinxiang.utils.log.L;

public class UmengMessageConverter implements MessageConverter<UMessage> {
   /**
    * Parses the JSON in message.custom into a Message. Returns null when parsing throws, and the
    * payload is logged only after a successful parse.
    */
   @Override public Message convert(UMessage message) {
      Message msg = null;
      try {
         msg = G.gson.fromJson(message.custom, Message.class);
         L.logFormat(message.custom);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return msg;
   }
}
