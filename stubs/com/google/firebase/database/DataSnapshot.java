// Stand-in for the Firebase Realtime Database client: an unchanging copy of the data at one
// location, as listeners receive it.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, MemoryStore.nodeAt(node, childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public boolean exists() {
        return node != null;
    }

    /** The children in key order. */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof SortedMap) {
            for (Map.Entry<?, ?> e : ((SortedMap<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    /** The data as a Map (of String keys), String, Long (whole numbers), Double, Boolean, or null. */
    @Nullable
    public Object getValue() {
        return MemoryStore.toPlain(node);
    }

    /**
     * The data as the given type: String (numbers and booleans are written out), Long, Integer,
     * Double, Boolean, Map, or a class with a no-argument constructor whose setters or fields
     * take the children of the same names.
     */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ClassMapper.convert(MemoryStore.toPlain(node), valueType);
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @NonNull
    public DatabaseReference getRef() {
        return ref;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSnapshot(" + getKey() + " = " + getValue() + ")";
    }
}
