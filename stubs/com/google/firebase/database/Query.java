// Stand-in for the Firebase Realtime Database client: a location to listen to (the members the
// app and FirebaseUI's FirebaseArray call). Children come in key order.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.List;

public class Query {
    final MemoryStore store;
    final List<String> path;

    Query(MemoryStore store, List<String> path) {
        this.store = store;
        this.path = path;
    }

    /** Called once with the current value, then again whenever the value here changes. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        store.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        store.addValueListener(this, listener, true);
    }

    /** onChildAdded for every existing child, then added/changed/removed as children change. */
    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        store.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        store.remove(this, listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        store.remove(this, listener);
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(store, path);
    }
}
