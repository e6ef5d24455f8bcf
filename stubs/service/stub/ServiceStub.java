/*
 * Stand-in for the app's service (.../Service.svc/), which can't be had here: not that server, but
 * a small HTTP server on 127.0.0.1 that answers the seven calls of LoginService (sign-in as a form
 * POST, the rest as GETs), working on an in-memory copy of stubs/seed.json. It is no part of the
 * app; the README says how to start it.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceStub {

    public static final String SEED_FILE = "stubs/seed.json";
    /** The range search sends at most this many rows and flags that more matched. */
    static final int RANGE_LIMIT = 30;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonArray accounts;
    private final JsonArray buses;
    private final JsonArray drivers;
    private final JsonArray entries;
    private int lastExpenseId;

    /**
     * Loads the seed and starts serving on the port, where 0 picks a free one.
     */
    public ServiceStub(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        accounts = seed.getAsJsonArray("accounts");
        buses = seed.getAsJsonArray("buses");
        drivers = seed.getAsJsonArray("drivers");
        entries = seed.getAsJsonArray("entries");
        for (JsonElement entry : entries) {
            lastExpenseId = Math.max(lastExpenseId, entry.getAsJsonObject().get("POIExpenseID").getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Service.svc/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ServiceStub stub = new ServiceStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Service stand-in at " + stub.baseUrl());
    }

    /** The base URL to point the app at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Service.svc/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an expense entry as if sent from the form, for data that the app can't set itself. */
    public synchronized JsonObject addEntry(int poiId, int busId, int driverId, double rate, double quantity,
                                            double amount, String imgLink, long entryMillis) {
        JsonObject account = account(poiId);
        JsonObject bus = bus(busId, account.getAsJsonObject("POI").get("CompanyID").getAsInt());
        JsonObject driver = find(drivers, "DriverID", driverId);
        if (driver == null || driver.get("BusID").getAsInt() != busId) {
            throw new IllegalArgumentException("Unknown driver");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("POIExpenseID", ++lastExpenseId);
        entry.addProperty("BusMasterID", busId);
        entry.addProperty("busmasternumber", bus.get("BusNumber").getAsString());
        entry.addProperty("POIID", poiId);
        entry.add("POIName", account.getAsJsonObject("POI").get("POIName"));
        entry.addProperty("Rate", rate);
        entry.addProperty("Quantity", quantity);
        entry.addProperty("Amount", amount);
        entry.addProperty("ImgLink", imgLink);
        entry.addProperty("EntryDatetime", "/Date(" + entryMillis + "-0600)/");
        entry.addProperty("Status", 0);
        entry.addProperty("Narration", "");
        entry.add("UserID", account.get("UserID"));
        entry.addProperty("ModifiedDateTime", "/Date(" + entryMillis + "-0600)/");
        entry.add("driverconductorname", driver.get("DriverName"));
        entry.add("UserName", account.get("UserName"));
        entries.add(entry);
        return entry;
    }

    public synchronized int entryCount() {
        return entries.size();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            rawQuery = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject result = new JsonObject();
        try {
            result.add("Data", answer(name, query));
            result.addProperty("IsSuccess", true);
            result.addProperty("ErrorMessage", "");
        } catch (UnsupportedOperationException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } catch (RuntimeException e) {
            result.addProperty("IsSuccess", false);
            result.addProperty("ErrorMessage", e.getMessage());
        }
        JsonObject body = new JsonObject();
        body.add(name + "Result", result);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String name, Map<String, String> q) {
        switch (name) {
            case "APIAPPLoginValidate":
                for (JsonElement account : accounts) {
                    JsonObject object = account.getAsJsonObject();
                    if (object.get("LoginID").getAsString().equals(q.get("loginID"))
                            && object.get("Password").getAsString().equals(q.get("pwd"))) {
                        return list(object.get("POI"));
                    }
                }
                throw new IllegalArgumentException("Invalid login ID or password");
            case "APIMavenAPPGetBusListAll":
                return filter(buses, "CompanyID", number(q, "intCompanyID"));
            case "APIMavenAPPGetDriverListAll":
                int busId = number(q, "intBusMasterID");
                bus(busId, number(q, "intCompanyID"));
                return filter(drivers, "BusID", busId);
            case "APIMavenAPPSetExpenseEntry":
                JsonObject entry = addEntry(number(q, "intPOIID"), number(q, "intBusMasterID"), number(q, "intDriverID"),
                        decimal(q, "decRate"), decimal(q, "decQuantity"), decimal(q, "decAmt"),
                        q.getOrDefault("strImgLink", ""), System.currentTimeMillis());
                JsonObject datum = new JsonObject();
                datum.add("ExpenseID", entry.get("POIExpenseID"));
                return list(datum);
            case "APIMavenAPPSetLatLong":
                JsonObject poi = account(number(q, "intPOIID")).getAsJsonObject("POI");
                poi.addProperty("MAVLat", decimal(q, "decLat"));
                poi.addProperty("MAVLong", decimal(q, "decLong"));
                return null;
            case "APIMavenAPPGetExpenseList":
                return new JsonPrimitive(gson.toJson(
                        entriesOf(number(q, "intPOIID"), number(q, "intCompanyID"), null, null)));
            case "APIMavenAPPGetExpenseListRange":
                LocalDate from;
                LocalDate to;
                try {
                    from = LocalDate.parse(q.getOrDefault("fromDt", ""));
                    to = LocalDate.parse(q.getOrDefault("toDt", ""));
                } catch (DateTimeParseException e) {
                    throw new IllegalArgumentException("Invalid date, use yyyy-MM-dd");
                }
                if (from.isAfter(to)) {
                    throw new IllegalArgumentException("From date is after To date");
                }
                List<JsonObject> rows = entriesOf(number(q, "intPOIID"), number(q, "intCompanyID"), from, to);
                JsonObject flag = new JsonObject();
                flag.addProperty("IsDataExceeded", rows.size() > RANGE_LIMIT);
                JsonObject data = new JsonObject();
                data.add("Table", gson.toJsonTree(rows.subList(0, Math.min(RANGE_LIMIT, rows.size()))));
                data.add("Table1", list(flag));
                return new JsonPrimitive(gson.toJson(data));
            default:
                throw new UnsupportedOperationException(name);
        }
    }

    /** The POI's entries, newest first, whose day lies from from to to when both are given. */
    private List<JsonObject> entriesOf(int poiId, int companyId, LocalDate from, LocalDate to) {
        if (account(poiId).getAsJsonObject("POI").get("CompanyID").getAsInt() != companyId) {
            throw new IllegalArgumentException("Unknown POI");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            LocalDate day = Instant.ofEpochMilli(millis(entry)).atZone(ZoneId.systemDefault()).toLocalDate();
            if (entry.get("POIID").getAsInt() == poiId
                    && (from == null || !day.isBefore(from) && !day.isAfter(to))) {
                rows.add(entry);
            }
        }
        rows.sort(Comparator.comparingLong(ServiceStub::millis).reversed());
        return rows;
    }

    /** The milliseconds of an EntryDatetime written as /Date(millis-0600)/. */
    private static long millis(JsonObject entry) {
        return Long.parseLong(entry.get("EntryDatetime").getAsString().replaceAll("\\D*(\\d+).*", "$1"));
    }

    private JsonObject account(int poiId) {
        for (JsonElement account : accounts) {
            if (account.getAsJsonObject().getAsJsonObject("POI").get("POIID").getAsInt() == poiId) {
                return account.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown POI");
    }

    private JsonObject bus(int busId, int companyId) {
        JsonObject bus = find(buses, "BusID", busId);
        if (bus == null || bus.get("CompanyID").getAsInt() != companyId) {
            throw new IllegalArgumentException("Unknown bus");
        }
        return bus;
    }

    private static JsonObject find(JsonArray rows, String key, int value) {
        JsonArray found = filter(rows, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray rows, String key, int value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsInt() == value) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static int number(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid " + key);
        }
    }

    private static double decimal(Map<String, String> q, String key) {
        try {
            return Double.parseDouble(q.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            throw new IllegalArgumentException("Invalid " + key);
        }
    }
}
