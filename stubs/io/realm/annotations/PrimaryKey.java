// Stand-in for Realm's @PrimaryKey (io.realm:realm-annotations): marks the field the in-memory Realm stand-in keys a
// model class by. Kept at run time because the stand-in finds it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
