/*
 * Stand-in for com.google.firebase:firebase-database (see FirebaseDatabase): the data at one
 * place of the JSON tree, null where nothing is.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The snapshot at a path below this one, its names parted by '/'. */
    public DataSnapshot child(String path) {
        JsonElement node = value;
        for (String name : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        return new DataSnapshot(node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // An array gives no children here, unlike Firebase, which lists its elements.
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    /** The data as String, Double, Boolean, Map or List; null where nothing is. */
    public Object getValue() {
        // Whole numbers come back as Double here; Firebase gives Long.
        return value == null || value.isJsonNull() ? null : new Gson().fromJson(value, Object.class);
    }
}
