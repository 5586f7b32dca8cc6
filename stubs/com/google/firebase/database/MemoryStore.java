// Stand-in for the Firebase Realtime Database client: the in-memory data tree behind the small
// replacement of com.google.firebase.database. Not part of the real client's API.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The data as a tree: a node is a String, Long, Double or Boolean leaf, or a non-empty sorted map
 * of child nodes; a missing node is null. Nodes are never changed once built (a write copies the
 * maps along its path), so a snapshot keeps the data of its moment.
 *
 * The tree starts from the JSON file named by the system property {@value #DATA_PROPERTY}
 * (default {@value #DEFAULT_DATA}, relative paths resolved against user.dir); a missing file
 * gives an empty tree. The data lives as long as the application: a new Application instance
 * (a new process, or a new Robolectric test) starts again from the file.
 *
 * Listener calls and write completions are posted to the main looper, never made inside the
 * registering or writing call, as the real client does.
 */
final class MemoryStore {
    static final String DATA_PROPERTY = "onlinejobs.data";
    static final String DEFAULT_DATA = "stubs/data.json";

    /** Firebase key order: keys that are 32-bit integers first, numerically, then the rest. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static MemoryStore instance;
    private static Object owner;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    static synchronized MemoryStore get() {
        Object app = currentApplication();
        if (instance == null || (app != null && owner != null && app != owner)) {
            instance = new MemoryStore(load());
            owner = null;
        }
        if (owner == null) owner = app;
        return instance;
    }

    private MemoryStore(Object root) {
        this.root = root;
    }

    // ---- reading -------------------------------------------------------------------------

    synchronized Object read(List<String> path) {
        return nodeAt(root, path);
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof SortedMap)) return null;
            node = ((SortedMap<?, ?>) node).get(key);
        }
        return node;
    }

    /** Plain Java form of a node, as DataSnapshot.getValue() returns it. */
    static Object toPlain(Object node) {
        if (!(node instanceof SortedMap)) return node;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((SortedMap<?, ?>) node).entrySet()) {
            map.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return map;
    }

    // ---- writing -------------------------------------------------------------------------

    /** Sets every path to its node (already in tree form; null removes) in one change. */
    synchronized Task<Void> write(Map<List<String>, Object> changes) {
        Map<Registration, Object> before = new LinkedHashMap<>();
        registrations.removeIf(r -> !r.active);
        for (Registration r : registrations) {
            if (r.once) continue;
            for (List<String> p : changes.keySet()) {
                if (related(r.query.path, p)) {
                    before.put(r, nodeAt(root, r.query.path));
                    break;
                }
            }
        }
        for (Map.Entry<List<String>, Object> e : changes.entrySet()) {
            root = with(root, e.getKey(), 0, e.getValue());
        }
        for (Map.Entry<Registration, Object> e : before.entrySet()) {
            e.getKey().raise(e.getValue(), nodeAt(root, e.getKey().query.path));
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        post(() -> done.setResult(null));
        return done.getTask();
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof SortedMap) {
            for (Map.Entry<?, ?> e : ((SortedMap<?, ?>) node).entrySet()) {
                map.put((String) e.getKey(), e.getValue());
            }
        }
        String key = path.get(depth);
        Object child = with(map.get(key), path, depth + 1, value);
        if (child == null) map.remove(key); else map.put(key, child);
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    /** A map node in tree form: sorted in key order, never changed afterwards; empty is null. */
    static Object node(Map<String, Object> children) {
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : children.entrySet()) {
            if (e.getValue() != null) map.put(e.getKey(), e.getValue());
        }
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    // ---- listeners -----------------------------------------------------------------------

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, null, once);
        registrations.add(r);
        Object current = nodeAt(root, query.path);
        r.post(() -> listener.onDataChange(new DataSnapshot(query.getRef(), current)));
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        Registration r = new Registration(query, null, listener, false);
        registrations.add(r);
        r.raise(null, nodeAt(root, query.path));
    }

    synchronized void remove(Query query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.query.path.equals(query.path) && (r.value == listener || r.child == listener)) {
                r.active = false;
                it.remove();
            }
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** One listener at one location. A removed one gets no more calls, even ones already posted. */
    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }

        void post(Runnable call) {
            MemoryStore.post(() -> {
                if (!active) return;
                if (once) active = false;
                call.run();
            });
        }

        /** Posts the events that turn the node {@code before} into {@code after}. */
        void raise(Object before, Object after) {
            DatabaseReference ref = query.getRef();
            if (value != null) {
                if (!Objects.equals(before, after)) {
                    post(() -> value.onDataChange(new DataSnapshot(ref, after)));
                }
                return;
            }
            SortedMap<?, ?> old = before instanceof SortedMap ? (SortedMap<?, ?>) before : Collections.emptySortedMap();
            SortedMap<?, ?> now = after instanceof SortedMap ? (SortedMap<?, ?>) after : Collections.emptySortedMap();
            for (Map.Entry<?, ?> e : old.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    DataSnapshot s = new DataSnapshot(ref.child((String) e.getKey()), e.getValue());
                    post(() -> child.onChildRemoved(s));
                }
            }
            String previous = null;
            for (Map.Entry<?, ?> e : now.entrySet()) {
                String key = (String) e.getKey();
                DataSnapshot s = new DataSnapshot(ref.child(key), e.getValue());
                String prev = previous;
                if (!old.containsKey(key)) {
                    post(() -> child.onChildAdded(s, prev));
                } else if (!Objects.equals(old.get(key), e.getValue())) {
                    post(() -> child.onChildChanged(s, prev));
                }
                previous = key;
            }
        }
    }

    // ---- the data file -------------------------------------------------------------------

    private static Object load() {
        File file = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        if (!file.isAbsolute()) file = new File(System.getProperty("user.dir"), file.getPath());
        if (!file.isFile()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return fromJson(new JSONObject(text));
        } catch (Exception e) {
            throw new DatabaseException("Could not read the data file " + file + ": " + e.getMessage(), e);
        }
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, fromJson(object.get(key)));
            }
            return ClassMapper.toTree(map);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Object[] items = new Object[array.length()];
            for (int i = 0; i < items.length; i++) items[i] = fromJson(array.get(i));
            return ClassMapper.toTree(Arrays.asList(items));
        }
        return json == JSONObject.NULL ? null : ClassMapper.toTree(json);
    }

    // ---- helpers -------------------------------------------------------------------------

    static List<String> parsePath(String path) {
        if (path == null) throw new NullPointerException("The path is null");
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            for (char c : key.toCharArray()) {
                if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 32 || c == 127) {
                    throw new DatabaseException("The path \"" + path
                            + "\" holds a character that keys can't have");
                }
            }
            keys.add(key);
        }
        return keys;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
