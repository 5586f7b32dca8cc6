// Stand-in for the Firebase Realtime Database client: a path in the in-memory tree, with the
// writes the app makes. Each write changes the tree at once, posts the listener calls, and
// returns a Task completed (on the main looper) after them.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(MemoryStore store, List<String> path) {
        super(store, path);
    }

    /** A location below this one; the path may hold several keys separated by '/'. */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        return new DatabaseReference(store, join(path, MemoryStore.parsePath(pathString)));
    }

    /** The last key of the path, or null at the root. */
    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @NonNull
    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /** Replaces the value here: a map, String, number, Boolean, object (by its getters and public fields), or null to remove it. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        Map<List<String>, Object> change = new LinkedHashMap<>();
        change.put(path, ClassMapper.toTree(value));
        return store.write(change);
    }

    /** Sets each key (a relative path, may contain '/') to its value, leaving the other children. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            changes.put(join(path, MemoryStore.parsePath(e.getKey())), ClassMapper.toTree(e.getValue()));
        }
        return store.write(changes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path)
                && ((DatabaseReference) other).store == store;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "https://onlinejobs-default-rtdb.firebaseio.com/" + String.join("/", path);
    }

    private static List<String> join(List<String> a, List<String> b) {
        List<String> all = new ArrayList<>(a);
        all.addAll(b);
        return Collections.unmodifiableList(all);
    }
}
