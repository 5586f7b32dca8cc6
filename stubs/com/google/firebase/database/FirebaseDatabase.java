// Stand-in for the Firebase Realtime Database client: a small in-memory replacement. The data
// starts from the JSON file named by the system property "onlinejobs.data" (default
// stubs/data.json under the working directory; see MemoryStore).
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class FirebaseDatabase {
    private final MemoryStore store;

    private FirebaseDatabase(MemoryStore store) {
        this.store = store;
    }

    @NonNull
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(MemoryStore.get());
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(store, java.util.Collections.emptyList());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return new DatabaseReference(store, MemoryStore.parsePath(path));
    }
}
