// Stand-in backend for the app (stubs/server): login, tokens, linked account and the user's session calls.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/** /customer login, /rest/refresh_token, /rest/user/linkedaccount, /users, /messaging. */
final class AuthApi extends Api {
    /** How the app's CalendarEvent dates are read. */
    private static final String EVENT = "yyyy-MM-dd HH:mm";
    private static final List<String> ROLES = List.of("ROLE_SALES_REPRESENTATIVE", "ROLE_MANAGER", "ROLE_MERCHANDISER");

    AuthApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        routes.on("POST", "/customer", "login", this::login);
        routes.on("GET", "/rest/refresh_token", null, this::refresh);
        routes.on("GET", "/rest/user/linkedaccount", null, this::linkedAccount);
        routes.on("GET", "/users", "get_logout_flag", r -> Reply.text(Store.s(me(r), "logoutFlag").equals("1") ? "1" : "0"));
        routes.on("POST", "/users", "update_device_id", this::updateDeviceId);
        routes.on("GET", "/users", "get_salesrep_calendar_events", this::calendarEvents);
        routes.on("POST", "/messaging", "register_message_token", this::registerMessageToken);
    }

    /**
     * Checks the user and password and answers as LoginActivity parses it: the message
     * "found;email;phone;userId" and data with the issued tokens, or one of the words it knows.
     */
    private Reply login(Req r) {
        JsonObject u = store.user(r.p("username"));
        if (u == null || !Store.s(u, "password").equals(r.p("password"))) return loginAnswer("not found", null);
        if (!u.get("active").getAsBoolean()) return loginAnswer("Your account is deactivated", null);
        if (!ROLES.contains(Store.s(u, "role"))) return loginAnswer("invalid role", null);
        int minVersion = store.object("settings").get("minAppVersion").getAsInt();
        if (r.p("appversion").matches("\\d+") && Integer.parseInt(r.p("appversion")) < minVersion) {
            return loginAnswer("app out of date", null);
        }
        String device = r.p("deviceid");
        if (u.get("lockToDevice").getAsBoolean() && !Store.s(u, "deviceId").isEmpty() && !device.isEmpty()
                && !device.equals(Store.s(u, "deviceId"))) {
            return loginAnswer("device change", null);
        }
        if (!device.isEmpty()) u.addProperty("deviceId", device);
        u.addProperty("deviceName", r.p("devicename"));
        u.addProperty("registrationToken", r.p("registrationtoken"));
        u.addProperty("logoutFlag", "0");
        String email = Store.s(u, "email");
        JsonObject data = Store.obj("token", store.issueAccess(email), "refreshToken", store.issueRefresh(email),
                "email", email, "tokenValidity", 3_600_000L, "role", Store.s(u, "role"), "userId", Store.s(u, "id"),
                "customerId", Store.s(u, "customerId"), "fullnames", Store.s(u, "firstName") + " " + Store.s(u, "lastName"),
                "salesunitId", Store.s(u, "salesUnitId"));
        return loginAnswer("found;" + email + ";" + Store.s(u, "phone") + ";" + Store.s(u, "id"), data);
    }

    private static Reply loginAnswer(String message, JsonObject data) {
        return Reply.json(Store.obj("successful", data != null, "message", message, "data", data));
    }

    /** A new access token as the bare body, or "User not found" when the pair does not match. */
    private Reply refresh(Req r) {
        String owner = store.refreshTokens.get(r.p("refresh_token"));
        if (owner == null || !owner.equalsIgnoreCase(r.p("user_email"))) return Reply.text("User not found");
        return Reply.text(store.issueAccess(owner));
    }

    /** The account linked to the token's user, with tokens of its own; an empty body when none. */
    private Reply linkedAccount(Req r) {
        String owner = r.bearer == null ? null : store.tokenOwner(r.bearer);
        if (owner == null) return Reply.status(401, "Unauthorized");
        JsonObject linked = store.user(Store.s(store.user(owner), "linkedAccount"));
        if (linked == null) return Reply.text("");
        String email = Store.s(linked, "email");
        String role = Store.s(linked, "role").equals("ROLE_MANAGER") ? "manager" : "salesrep";
        return Reply.json(Store.obj("email", email, "role", role, "token", store.issueAccess(email),
                "refreshToken", store.issueRefresh(email), "userId", Store.s(linked, "id")));
    }

    private Reply updateDeviceId(Req r) {
        JsonObject u = store.user(email(r));
        if (u == null) return Reply.text("not found");
        u.addProperty("deviceId", r.p("deviceid"));
        u.addProperty("deviceName", r.p("devicename"));
        return Reply.text("updated");
    }

    private Reply registerMessageToken(Req r) {
        JsonObject u = store.user(email(r));
        if (u == null) return Reply.text("not found");
        u.addProperty("messageToken", r.p("message_token"));
        return Reply.text("registered");
    }

    /** The rep's appointments and tasks on the day startDate (dd/MM/yyyy), dated "yyyy-MM-dd HH:mm". */
    private Reply calendarEvents(Req r) {
        String email = email(r);
        String day = r.p("startDate");
        var events = new com.google.gson.JsonArray();
        for (JsonObject a : store.where("appointments", "salesRepEmail", email)) {
            if (Dates.sameDay(Store.s(a, "StartDate"), day)) {
                events.add(Store.obj("client", Store.s(a, "ClientName"), "description", Store.s(a, "Agenda"),
                        "startDate", Dates.reformat(Store.s(a, "StartDate"), EVENT), "endingDate", Dates.reformat(Store.s(a, "EndDate"), EVENT)));
            }
        }
        for (JsonObject t : store.where("tasks", "salesRepEmail", email)) {
            if (Dates.sameDay(Store.s(t, "startDate"), day)) {
                events.add(Store.obj("client", "", "description", Store.s(t, "details"),
                        "startDate", Dates.reformat(Store.s(t, "startDate"), EVENT), "endingDate", Dates.reformat(Store.s(t, "endDate"), EVENT)));
            }
        }
        return Reply.json(events);
    }
}
