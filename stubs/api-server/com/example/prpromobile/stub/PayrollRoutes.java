// Stand-in for the app's API server: timesheets, payroll records, breakages, other income and other
// deductions (ApiService.getTimesheets, getPayrollRecords, getBreakages/createBreakage,
// getBreakageItems, getOtherIncome/createOtherIncome, getOtherDeductions/createOtherDeduction).
package com.example.prpromobile.stub;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class PayrollRoutes {
    private PayrollRoutes() {
    }

    /** AdHocItemRequest as the app writes it. */
    private static final class AdHocBody {
        @SerializedName("EmployeeId") String employeeId;
        @SerializedName("ItemName") String itemName;
        @SerializedName("Amount") double amount;
        @SerializedName("Date") String date;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/timesheets", PayrollRoutes::timesheets);
        router.add("GET", "/api/mobile/payroll-records", PayrollRoutes::payrollRecords);
        router.add("GET", "/api/mobile/breakages/items", PayrollRoutes::breakageItems);
        router.add("GET", "/api/mobile/breakages", call -> list(call, "breakages", "breakages"));
        router.add("POST", "/api/mobile/breakages", call -> add(call, "breakages", "breakages"));
        router.add("GET", "/api/mobile/other-income", call -> list(call, "other-income", "otherIncome"));
        router.add("POST", "/api/mobile/other-income", call -> add(call, "other-income", "otherIncome"));
        router.add("GET", "/api/mobile/other-deductions", call -> list(call, "other-deductions", "otherDeduction"));
        router.add("POST", "/api/mobile/other-deductions", call -> add(call, "other-deductions", "otherDeduction"));
    }

    /**
     * The query's company when the signed-in person holds right there (any User of the company when
     * right is null); otherwise answers 401 or 403 and returns null.
     */
    static String company(Call call, String right) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return null;
        String companyId = call.query("companyId");
        Map<String, Boolean> rights = companyId == null ? null : person.rights.get(companyId);
        boolean allowed = rights != null && (right == null ? "User".equals(person.type) : Boolean.TRUE.equals(rights.get(right)));
        if (!allowed) {
            call.reply(403, Call.json("Message", "No access to company " + companyId));
            return null;
        }
        return companyId;
    }

    private static String name(StubStore store, String employeeId) {
        StubStore.Person person = store.person(employeeId);
        return person == null ? employeeId : person.firstName + " " + person.lastName;
    }

    private static void timesheets(Call call) throws IOException {
        String companyId = company(call, "timesheets");
        if (companyId == null) return;
        String date = call.query("date");
        StubStore store = call.store();
        List<Map<String, Object>> reply;
        synchronized (store) {
            reply = store.timesheets(companyId).stream()
                    .filter(t -> date == null || t.checkIn.startsWith(date))
                    .sorted(Comparator.comparing((StubStore.Timesheet t) -> t.checkIn).reversed())
                    .map(t -> Call.json(
                            "TimesheetId", t.id,
                            "EmployeeName", name(store, t.employeeId),
                            "DateWorked", t.checkIn.substring(0, 10) + "T00:00:00",
                            "CheckIn", t.checkIn,
                            "CheckOut", t.checkOut,
                            "TotalMinutes", t.checkOut == null ? 0
                                    : Duration.between(LocalDateTime.parse(t.checkIn), LocalDateTime.parse(t.checkOut)).toMinutes()))
                    .toList();
        }
        call.reply(reply);
    }

    private static void payrollRecords(Call call) throws IOException {
        String companyId = company(call, "payrollReports");
        if (companyId == null) return;
        String year = call.query("year");
        String month = call.query("month");
        StubStore store = call.store();
        List<Map<String, Object>> reply;
        synchronized (store) {
            reply = store.payrollRecords(companyId).stream()
                    .filter(r -> year == null || String.valueOf(r.year).equals(year))
                    .filter(r -> month == null || String.valueOf(r.month).equals(month))
                    .map(r -> Call.json(
                            "PayrollId", r.id,
                            "EmployeeName", name(store, r.employeeId),
                            "Period", String.format("%04d-%02d", r.year, r.month),
                            "GrossIncome", r.gross,
                            "NetIncome", r.gross - r.totalDeductions,
                            "TaxDeducted", r.tax,
                            "TotalDeductions", r.totalDeductions))
                    .toList();
        }
        call.reply(reply);
    }

    private static void breakageItems(Call call) throws IOException {
        String companyId = company(call, "breakages");
        if (companyId == null) return;
        List<Map<String, Object>> reply = call.store().stockItems(companyId).stream()
                .filter(i -> i.breakageCost != null)
                .map(i -> Call.json("StockItemId", i.id, "StockItem", i.name, "BreakageCost", i.breakageCost))
                .toList();
        call.reply(reply);
    }

    /** In the order added; breakages name the item "Item" and the id "BreakageId", the others "ItemName" and "ItemId". */
    private static void list(Call call, String list, String right) throws IOException {
        String companyId = company(call, right);
        if (companyId == null) return;
        boolean breakage = list.equals("breakages");
        StubStore store = call.store();
        List<Map<String, Object>> reply;
        synchronized (store) {
            reply = store.adHoc(list, companyId).stream()
                    .map(a -> Call.json(
                            breakage ? "BreakageId" : "ItemId", a.id,
                            "EmployeeName", name(store, a.employeeId),
                            breakage ? "Item" : "ItemName", a.itemName,
                            "Amount", a.amount,
                            "Date", a.date + "T00:00:00"))
                    .toList();
        }
        call.reply(reply);
    }

    private static void add(Call call, String list, String right) throws IOException {
        String companyId = company(call, right);
        if (companyId == null) return;
        AdHocBody body = call.body(AdHocBody.class);
        StubStore store = call.store();
        String error = null;
        synchronized (store) {
            if (store.employee(companyId, body.employeeId == null ? "" : body.employeeId) == null) {
                error = "Unknown employee " + body.employeeId;
            } else if (body.itemName == null || body.itemName.isBlank()) {
                error = "Item is required";
            } else if (list.equals("breakages") && store.stockItems(companyId).stream()
                    .noneMatch(i -> i.breakageCost != null && i.name.equals(body.itemName))) {
                error = "Unknown breakage item " + body.itemName;
            } else if (body.amount <= 0) {
                error = "Amount must be positive";
            } else if (!isDate(body.date)) {
                error = "Date must be yyyy-MM-dd";
            } else {
                StubStore.AdHoc entry = new StubStore.AdHoc();
                entry.companyId = companyId;
                entry.employeeId = body.employeeId;
                entry.itemName = body.itemName.trim();
                entry.amount = body.amount;
                entry.date = body.date;
                store.addAdHoc(list, entry);
            }
        }
        if (error != null) call.reply(400, Call.json("Message", error));
        else call.reply(Call.json("Message", "Saved"));
    }

    private static boolean isDate(String text) {
        try {
            LocalDate.parse(text == null ? "" : text);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
