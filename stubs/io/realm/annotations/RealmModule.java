// Stand-in for Realm Java's io.realm.annotations.RealmModule. A module class X is served by the
// mediator io.realm.XMediator (found by name when a configuration is built), which serves the
// model classes that the module lists.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes() default {};
}
