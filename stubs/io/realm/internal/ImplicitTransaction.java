// Stand-in for Realm Java's io.realm.internal.ImplicitTransaction. Here it is the store itself: the
// tables of one Realm file, kept in memory for the whole process. If the file exists when the store
// is first opened, its tables are loaded from it. The file is plain UTF-8 text, one record a line, fields split by a tab:
//   version <n>                              schema version of the data (0 if absent)
//   table   <name>                           e.g. class_CityRealm; the following lines belong to it
//   column  <name> <TYPE> [nullable] [index] [primary]    TYPE: INTEGER, BOOLEAN, STRING or FLOAT
//   row     <value>...                       one value per column, in column order
// A value \N is null; strings are written as they are (no tab or line break). Other lines (blank,
// # comments) are skipped. Nothing writes the file back: changes live in the process.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    /** Held from beginTransaction to commitTransaction: one writer at a time. */
    public final ReentrantLock writeLock = new ReentrantLock();
    /** Schema version of the loaded file, -1 if there was no file. */
    public long version = -1;

    public ImplicitTransaction(String path) {
        this.path = path;
        File file = new File(path);
        if (file.exists()) {
            load(file);
        }
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Created empty if missing. */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    private void load(File file) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            Table table = null;
            version = 0;
            for (String line; (line = in.readLine()) != null; ) {
                String[] fields = line.split("\t", -1);
                if (fields[0].equals("version")) {
                    version = Long.parseLong(fields[1]);
                } else if (fields[0].equals("table")) {
                    table = getTable(fields[1]);
                } else if (fields[0].equals("column")) {
                    List<String> flags = Arrays.asList(fields).subList(3, fields.length);
                    long column = table.addColumn(RealmFieldType.valueOf(fields[2]), fields[1], flags.contains("nullable"));
                    if (flags.contains("index")) table.addSearchIndex(column);
                    if (flags.contains("primary")) table.setPrimaryKey(fields[1]);
                } else if (fields[0].equals("row")) {
                    Row row = table.addRow();
                    for (int i = 1; i < fields.length; i++) {
                        row.values.set(i - 1, parse(table.getColumnType(i - 1), fields[i]));
                    }
                }
            }
            in.close();
        } catch (IOException e) {
            throw new RealmException("Could not read " + path, e);
        }
    }

    private static Object parse(RealmFieldType type, String text) {
        if (text.equals("\\N")) return null;
        switch (type) {
            case INTEGER: return Long.parseLong(text);
            case BOOLEAN: return Boolean.parseBoolean(text);
            case FLOAT: return Float.parseFloat(text);
            default: return text;
        }
    }
}
