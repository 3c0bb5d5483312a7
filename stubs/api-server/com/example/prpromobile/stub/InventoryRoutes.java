// Stand-in for the app's API server: stock items and stock takes (ApiService.getStockItems and
// submitStockTake).
package com.example.prpromobile.stub;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class InventoryRoutes {
    private InventoryRoutes() {
    }

    /** StockTakeSubmission as the app writes it. */
    private static final class StockTake {
        List<Count> items;
    }

    private static final class Count {
        String stockItemId;
        Double actualCount;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/inventory/items", InventoryRoutes::items);
        router.add("POST", "/api/mobile/inventory/stocktake", InventoryRoutes::stockTake);
    }

    private static void items(Call call) throws IOException {
        String companyId = PayrollRoutes.company(call, null);
        if (companyId == null) return;
        List<Map<String, Object>> reply;
        synchronized (call.store()) {
            reply = call.store().stockItems(companyId).stream()
                    .map(i -> Call.json("stockItemId", i.id, "itemName", i.name, "unit", i.unit,
                            "currentStock", i.currentStock, "category", i.category))
                    .toList();
        }
        call.reply(reply);
    }

    /** Sets each counted item's current stock to its count; nothing changes unless every count is valid. */
    private static void stockTake(Call call) throws IOException {
        String companyId = PayrollRoutes.company(call, null);
        if (companyId == null) return;
        StockTake body = call.body(StockTake.class);
        if (body.items == null || body.items.isEmpty()) {
            call.reply(400, Call.json("Message", "No counts submitted"));
            return;
        }
        String invalid = null;
        synchronized (call.store()) {
            List<StubStore.StockItem> stock = call.store().stockItems(companyId);
            for (Count count : body.items) {
                if (count.actualCount == null || count.actualCount < 0
                        || stock.stream().noneMatch(i -> i.id.equals(count.stockItemId))) {
                    invalid = count.stockItemId;
                }
            }
            if (invalid == null) {
                for (Count count : body.items) {
                    stock.stream().filter(i -> i.id.equals(count.stockItemId)).forEach(i -> i.currentStock = count.actualCount);
                }
            }
        }
        if (invalid != null) {
            call.reply(400, Call.json("Message", "Invalid count for item " + invalid));
            return;
        }
        call.reply(Call.json("Message", "Stock take saved", "Updated", body.items.size()));
    }
}
