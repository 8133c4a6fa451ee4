// Stand-in replacement for the football data server used in the tests and the start command:
// small helpers that build Gson trees and write them as ASCII-only JSON text.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Json {
    /** serializeNulls: every key a parser reads must be present, with null where the value is unknown. */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key/value pairs: object("id", 1, "name", "x"). */
    static JsonObject object(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], element(kv[i + 1]));
        return j;
    }

    static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(element(it));
        return a;
    }

    static JsonElement element(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object it : (Iterable<?>) v) a.add(element(it));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** Adds "group.key" values as nested objects (a key without a dot goes to the top level). */
    static JsonObject groups(JsonObject target, Map<String, Integer> values, String... keys) {
        for (String k : keys) {
            int dot = k.indexOf('.');
            if (dot < 0) {
                target.add(k, element(values.get(k)));
                continue;
            }
            String g = k.substring(0, dot);
            if (!target.has(g)) target.add(g, new JsonObject());
            target.getAsJsonObject(g).add(k.substring(dot + 1), element(values.get(k)));
        }
        return target;
    }

    static String string(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    /** JSON text with every non-ASCII character escaped, so the reader's default charset does not matter. */
    static String toJson(JsonElement e) {
        String s = GSON.toJson(e);
        StringBuilder b = null;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128) {
                if (b != null) b.append(c);
                continue;
            }
            if (b == null) b = new StringBuilder(s.length() + 16).append(s, 0, i);
            b.append(String.format("\\u%04x", (int) c));
        }
        return b == null ? s : b.toString();
    }
}
