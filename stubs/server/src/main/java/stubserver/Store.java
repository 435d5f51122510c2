// Stand-in backend for the app (stubs/server): the data, in memory, seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Named tables of JSON rows, uploaded files and issued tokens. Rows are kept in the shape the app
 * reads, plus the owner's e-mail where lists are filtered by it.
 */
final class Store {
    /** $date(dayOffset[,HH:mm],pattern) in a seed string becomes that date, counted from today. */
    private static final Pattern DATE = Pattern.compile("\\$date\\((-?\\d+)(?:,(\\d\\d:\\d\\d))?,([^)]*)\\)");

    private final JsonObject tables;
    final Map<String, Req.Part> uploads = new HashMap<>();
    /** access token -> e-mail, and its expiry in epoch millis. */
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, Long> accessExpiry = new HashMap<>();
    /** refresh token -> e-mail. */
    final Map<String, String> refreshTokens = new HashMap<>();
    private int nextId = 1000;

    Store(Path seed) throws IOException {
        String text = Files.readString(seed, StandardCharsets.UTF_8);
        Matcher m = DATE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
            LocalTime time = m.group(2) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(2));
            String value = LocalDateTime.of(day, time).format(DateTimeFormatter.ofPattern(m.group(3), Locale.US));
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        tables = JsonParser.parseString(out.toString()).getAsJsonObject();
        // Seeded files (resources, logo) are served like uploads: text as is, binaries in base64.
        for (JsonElement e : table("files")) {
            JsonObject f = e.getAsJsonObject();
            byte[] data = f.has("base64") ? java.util.Base64.getDecoder().decode(s(f, "base64"))
                    : s(f, "text").getBytes(StandardCharsets.UTF_8);
            uploads.put(s(f, "name"), new Req.Part("file", s(f, "name"), s(f, "contentType"), data));
        }
    }

    /** The named table, created empty on first use. */
    JsonArray table(String name) {
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    /** The named seed object (not a table), e.g. settings. */
    JsonObject object(String name) {
        if (!tables.has(name)) tables.add(name, new JsonObject());
        return tables.getAsJsonObject(name);
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Rows whose key equals the value, ignoring case (e-mails, ids held as text or number). */
    List<JsonObject> where(String name, String key, String value) {
        return rows(name, o -> value != null && value.equalsIgnoreCase(s(o, key)));
    }

    JsonObject first(String name, String key, String value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the row, giving it a fresh numeric id under idKey when it has none. */
    JsonObject insert(String name, String idKey, JsonObject row) {
        if (idKey != null && (!row.has(idKey) || row.get(idKey).isJsonNull() || s(row, idKey).isEmpty()
                || s(row, idKey).equals("0"))) {
            row.addProperty(idKey, newId());
        }
        table(name).add(row);
        return row;
    }

    int newId() {
        return nextId++;
    }

    /** The user with this e-mail or username, or null. */
    JsonObject user(String emailOrName) {
        JsonObject u = first("users", "email", emailOrName);
        return u != null ? u : first("users", "username", emailOrName);
    }

    /** Issues an access token for the e-mail, valid for an hour. */
    String issueAccess(String email) {
        String t = "at-" + UUID.randomUUID();
        accessTokens.put(t, email);
        accessExpiry.put(t, System.currentTimeMillis() + 3_600_000L);
        return t;
    }

    String issueRefresh(String email) {
        String t = "rt-" + UUID.randomUUID();
        refreshTokens.put(t, email);
        return t;
    }

    /** The e-mail the access token was issued to, or null when unknown or expired. */
    String tokenOwner(String token) {
        Long until = accessExpiry.get(token);
        return until != null && until > System.currentTimeMillis() ? accessTokens.get(token) : null;
    }

    /** A member as text ("" when absent or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member as a number (0 when absent or not a number; "1,250.50" is read as 1250.5). */
    static double d(JsonObject o, String key) {
        return num(s(o, key));
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement je) o.add((String) kv[i], je);
            else if (v instanceof Number n) o.add((String) kv[i], new JsonPrimitive(n));
            else if (v instanceof Boolean b) o.add((String) kv[i], new JsonPrimitive(b));
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    /** True when the array holds the value (as text, ignoring case). */
    static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
