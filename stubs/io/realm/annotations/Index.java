// Stand-in for Realm Java's io.realm.annotations.Index. It documents the models; the search indexes
// themselves are set by the generated proxies (createTable), as no annotation processor runs.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Index {
}
