// Stand-in for Realm Java's io.realm.RealmObjectSchema, under the one-letter names the app's
// migration calls: changes the columns of a model class's table.
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {

    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** addField. */
    public RealmObjectSchema a(String fieldName, Class<?> fieldType) {
        RealmFieldType type = fieldType == String.class ? RealmFieldType.STRING
                : fieldType == boolean.class || fieldType == Boolean.class ? RealmFieldType.BOOLEAN
                : fieldType == float.class || fieldType == Float.class ? RealmFieldType.FLOAT
                : RealmFieldType.INTEGER;
        table.a(type, fieldName, !fieldType.isPrimitive());
        return this;
    }

    /** removeField. */
    public RealmObjectSchema a(String fieldName) {
        table.removeColumn(table.a(fieldName));
        return this;
    }

    /** renameField. */
    public RealmObjectSchema a(String currentFieldName, String newFieldName) {
        table.renameColumn(table.a(currentFieldName), newFieldName);
        return this;
    }
}
