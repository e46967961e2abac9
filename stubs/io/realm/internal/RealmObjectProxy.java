// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, implemented by the generated proxies.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {

    ProxyState realmGet$proxyState();
}
