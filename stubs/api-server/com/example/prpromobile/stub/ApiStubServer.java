// Stand-in for the app's API server (the REST server behind ApiService): a real HTTP server on
// 127.0.0.1 that keeps its state in memory, seeded from stubs/api-server/seed.json.
package com.example.prpromobile.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStubServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final StubStore store;
    private final Router router;

    private ApiStubServer(HttpServer server, ExecutorService executor, StubStore store, Router router) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.router = router;
    }

    /** Starts a server on port (0 picks a free one), seeded from the file named by prpro.stub.seed. */
    public static ApiStubServer start(int port) throws IOException {
        StubStore store = StubStore.load(Path.of(System.getProperty("prpro.stub.seed", "stubs/api-server/seed.json")));
        Router router = new Router(store);
        VersionRoutes.register(router);
        AuthRoutes.register(router);
        ProfileRoutes.register(router);
        CompanyRoutes.register(router);
        PayslipRoutes.register(router);
        DocumentRoutes.register(router);
        LeaveRoutes.register(router);
        IncidentRoutes.register(router);
        HrRoutes.register(router);
        PayrollRoutes.register(router);
        InventoryRoutes.register(router);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", router);
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "api-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return new ApiStubServer(server, executor, store, router);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public StubStore store() {
        return store;
    }

    /** Test hook: answers method + path pattern with status and body (as JSON) until clearOverrides. */
    public void override(String method, String pattern, int status, Object body) {
        router.override(method, pattern, call -> call.reply(status, body));
    }

    public void clearOverrides() {
        router.clearOverrides();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("prpro.stub.port", 8080);
        System.out.println(start(port).baseUrl());
    }
}
