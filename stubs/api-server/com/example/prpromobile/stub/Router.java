// Stand-in for the app's API server: sends each request to the route whose method and path pattern
// ("/api/mobile/company/logo/{companyId}") match it.
package com.example.prpromobile.stub;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class Router implements HttpHandler {
    interface Handler {
        void handle(Call call) throws IOException;
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Route> overrides = new CopyOnWriteArrayList<>();
    private final StubStore store;

    Router(StubStore store) {
        this.store = store;
    }

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    /** Test hook: handler answers method + pattern before the routes until clearOverrides. */
    void override(String method, String pattern, Handler handler) {
        overrides.add(0, new Route(method, pattern.split("/"), handler));
    }

    void clearOverrides() {
        overrides.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        List<Route> all = new ArrayList<>(overrides);
        all.addAll(routes);
        try {
            for (Route route : all) {
                Map<String, String> params = match(route.parts, path);
                if (params != null && route.method.equals(exchange.getRequestMethod())) {
                    run(route.handler, new Call(exchange, store, params));
                    return;
                }
            }
            new Call(exchange, store, Map.of()).reply(404, Call.json("Message", "Not found"));
        } finally {
            exchange.close();
        }
    }

    private static void run(Handler handler, Call call) throws IOException {
        try {
            handler.handle(call);
        } catch (JsonParseException e) {
            call.reply(400, Call.json("Message", "Malformed JSON: " + e.getMessage()));
        } catch (RuntimeException e) {
            call.reply(500, Call.json("Message", e.toString()));
        }
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String part = Call.decode(path[i].replace("+", "%2B"));
            if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                if (part.isEmpty()) return null;
                params.put(pattern[i].substring(1, pattern[i].length() - 1), part);
            } else if (!pattern[i].equals(part)) {
                return null;
            }
        }
        return params;
    }
}
