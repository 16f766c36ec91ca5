// Stand-in for Firebase's DatabaseReference (com.google.firebase.database): a path in the in-memory
// tree of FirebaseDatabase. Obfuscated spellings the callers use: a(path) = child, c(value) = setValue
// (null removes the node). getValue() reads back what was written (maps come back as maps).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference a(String childPath) {
        String[] parts = childPath.split("/");
        String[] full = Arrays.copyOf(path, path.length + parts.length);
        System.arraycopy(parts, 0, full, path.length, parts.length);
        return new DatabaseReference(database, full);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> c(Object value) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        break;
                    }
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (path.length == 0) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll(copy((Map<String, Object>) value));
                }
            } else if (value == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], value instanceof Map ? copy((Map<String, Object>) value) : value);
            }
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    public Object getValue() {
        synchronized (database.root) {
            Object node = database.root;
            for (String part : path) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<String, Object>) node).get(part);
            }
            return node instanceof Map ? copy((Map<String, Object>) node) : node;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, ?> map) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof Map ? copy((Map<String, Object>) v) : v);
        }
        return out;
    }
}
