/*
 * Adapts the Umeng PushAgent to AbsPushAgent. The constructor configures the shared agent and
 * forwards the registration device token to an optional listener. It also installs a handler that
 * runs custom messages through the injected MessageConverter and passes the result to the
 * MessageReceiver, while notification messages keep Umeng's default display. The remaining methods
 * delegate to the agent.
 */
package net.idik.yinxiang.push.umeng;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.push.AbsPushAgent;
import net.idik.yinxiang.push.MessageConverter;
import net.idik.yinxiang.push.MessageReceiver;
import net.idik.yinxiang.utils.log.L;

public class UmengPushAgent extends AbsPushAgent {

   private PushAgent pushAgent;
   MessageConverter messageConverter;
   MessageReceiver messageReceiver;
   OnReceiverDeviceTokenListener deviceTokenListener;

   /**
    * Converter and receiver must be non-null by the time custom messages arrive, since the handler
    * calls both without checks; the token listener may be null.
    */
   public UmengPushAgent(MessageConverter messageConverter,MessageReceiver messageReceiver,OnReceiverDeviceTokenListener deviceTokenListener) {
      this.messageConverter = messageConverter;
      this.messageReceiver = messageReceiver;
      this.deviceTokenListener = deviceTokenListener;
      pushAgent = PushAgent.getInstance(Core.getInstance());
      pushAgent.setAppkeyAndSecret("YOUR_UMENG_APP_KEY", "YOUR_UMENG_APP_SECRET");
      pushAgent.enable(new IUmengRegisterCallback() {
         @Override public void onRegistered(String deviceToken) {
            if(UmengPushAgent.this.deviceTokenListener != null){
               UmengPushAgent.this.deviceTokenListener.onDeviceTokenReceived(deviceToken);
            }
         }
      });
      pushAgent.setDisplayNotificationNumber(5);
      pushAgent.setAppkeyAndSecret("YOUR_UMENG_APP_KEY", "YOUR_UMENG_APP_SECRET");
      pushAgent.setMessageHandler(new UmengMessageHandler() {

         @Override
         public void dealWithCustomMessage(Context context, UMessage msg) {
            // A converter may return null, as UmengMessageConverter does when JSON parsing throws,
            // and that null is passed straight to the receiver.
            UmengPushAgent.this.messageReceiver.receiveMessage(context, UmengPushAgent.this.messageConverter.convert(msg));
            L.logFormat("message : " + msg.getRaw());
         }

         @Override
         public void dealWithNotificationMessage(Context context, UMessage msg) {
            super.dealWithNotificationMessage(context, msg);
            L.logFormat("message : " + msg.getRaw());
         }
      });
   }

   @Override public void enable() {
      pushAgent.enable();
   }

   @Override public void setAlias(String type, String alias) {
      // Umeng's method takes the alias first and the type second, so the arguments are swapped
      // here.
      pushAgent.setAlias(alias, type);
   }

   @Override public void startPush() {
      pushAgent.onAppStart();
   }

   @Override public void deleteAlias(String type, String alias) {
      // Failures while removing the alias are printed and swallowed, so callers get no signal.
      try {
         pushAgent.deleteAlias(alias, type);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override public String getRegistrationId() {
      return pushAgent.getRegistrationId();
   }


   public interface OnReceiverDeviceTokenListener{
      void onDeviceTokenReceived(String deviceToken);
   }

}
