// Stand-in for Realm Java's io.realm.RealmFieldType: the column types the models use.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT
}
