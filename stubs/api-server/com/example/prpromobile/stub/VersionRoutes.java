// Stand-in for the app's API server: the update check (ApiService.checkUpdate).
package com.example.prpromobile.stub;

final class VersionRoutes {
    private VersionRoutes() {
    }

    static void register(Router router) {
        router.add("GET", "/version.json", call -> call.reply(call.store().version()));
    }
}
