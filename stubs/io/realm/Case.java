// Stand-in for Realm's io.realm.Case (Realm's engine can't run here): case sensitivity of string conditions.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
