/*
 * Abstract push-service contract: enabling, starting, adding and removing aliases, and reading the
 * registration id.
 */
package net.idik.yinxiang.push;

public abstract class AbsPushAgent {
   public abstract void enable();
   public abstract void setAlias(String type,String alias);
   public abstract void startPush();
   public abstract void deleteAlias(String type,String alias);
   public abstract String getRegistrationId();
}
