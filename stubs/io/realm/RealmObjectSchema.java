// Stand-in for Realm Java's io.realm.RealmObjectSchema: the app's migration changes the
// columns of a model class's table through it.
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {

    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        // Every type but String, boolean and float becomes an INTEGER column here, where Realm
        // gives double and Date their own types.
        RealmFieldType type = fieldType == String.class ? RealmFieldType.STRING
                : fieldType == boolean.class || fieldType == Boolean.class ? RealmFieldType.BOOLEAN
                : fieldType == float.class || fieldType == Float.class ? RealmFieldType.FLOAT
                : RealmFieldType.INTEGER;
        table.addColumn(type, fieldName, !fieldType.isPrimitive());
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(table.getColumnIndex(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        table.renameColumn(table.getColumnIndex(currentFieldName), newFieldName);
        return this;
    }
}
