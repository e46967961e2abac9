// Stand-in for Realm Java's io.realm.annotations.PrimaryKey. It documents the models; the schema
// itself comes from the generated proxies (createTable), as no annotation processor runs.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
