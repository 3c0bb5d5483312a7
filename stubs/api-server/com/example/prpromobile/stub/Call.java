// Stand-in for the app's API server: one request to ApiStubServer, with helpers for the routes.
package com.example.prpromobile.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpExchange exchange;
    private final StubStore store;
    private final Map<String, String> params;

    Call(HttpExchange exchange, StubStore store, Map<String, String> params) {
        this.exchange = exchange;
        this.store = store;
        this.params = params;
    }

    StubStore store() {
        return store;
    }

    /** A {name} segment of the route's path. */
    String param(String name) {
        return params.get(name);
    }

    /** A query parameter, or null when absent. */
    String query(String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (decode(eq < 0 ? pair : pair.substring(0, eq)).equals(name)) {
                return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    /** The JSON body read as type; an empty body reads as {}. */
    <T> T body(Class<T> type) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return GSON.fromJson(text.isBlank() ? "{}" : text, type);
    }

    /** The person signed in with the request's bearer token; otherwise answers 401 and returns null. */
    StubStore.Person person() throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        StubStore.Person person = header != null && header.startsWith("Bearer ")
                ? store.sessionPerson(header.substring("Bearer ".length()).trim()) : null;
        if (person == null) reply(401, json("Message", "Unauthorized"));
        return person;
    }

    /** The person signed in, when they belong to the companyId query's company; otherwise answers 401 or 403 and returns null. */
    StubStore.Person member() throws IOException {
        StubStore.Person person = person();
        if (person == null) return null;
        if (!person.rights.containsKey(query("companyId"))) {
            reply(403, json("Message", "No access to company " + query("companyId")));
            return null;
        }
        return person;
    }

    void reply(Object body) throws IOException {
        reply(200, body);
    }

    void reply(int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** A file's bytes with their content type. */
    void replyBytes(String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** An ordered JSON object from alternating keys and values; null values are left out. */
    static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
