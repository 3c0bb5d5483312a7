// Stand-in for the app's API server: leave types, balances, history, applying and approving
// (ApiService.getLeaveTypes, getLeaveBalances, getLeaveHistory, applyLeave, actionLeave).
package com.example.prpromobile.stub;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

final class LeaveRoutes {
    private LeaveRoutes() {
    }

    /** ApplyLeaveRequest as the app writes it. */
    private static final class Apply {
        String LeaveTypeId;
        String StartDate;
        String EndDate;
        double Days;
        String Reason;
    }

    /** LeaveActionRequest as the app writes it. */
    private static final class Action {
        String LeaveId;
        boolean Approved;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/leave/types", LeaveRoutes::types);
        router.add("GET", "/api/mobile/leave/balances", LeaveRoutes::balances);
        router.add("GET", "/api/mobile/leave/history", LeaveRoutes::history);
        router.add("POST", "/api/mobile/leave/apply", LeaveRoutes::apply);
        router.add("POST", "/api/mobile/leave/action", LeaveRoutes::action);
    }

    /** targetEmployeeId for a User who names one, else null. */
    private static String target(Call call, StubStore.Person person) {
        String target = call.query("targetEmployeeId");
        return "User".equals(person.type) && target != null && !target.isEmpty() ? target : null;
    }

    private static void types(Call call) throws IOException {
        String companyId = call.query("companyId");
        if (call.member() == null) return;
        call.reply(call.store().leaveTypes(companyId).stream()
                .map(t -> Call.json("LeaveTypeId", t.id, "Name", t.name))
                .toList());
    }

    /** The signed-in person's balances (targetEmployeeId's for a User), with pending days per type. */
    private static void balances(Call call) throws IOException {
        String companyId = call.query("companyId");
        StubStore.Person person = call.member();
        if (person == null) return;
        StubStore store = call.store();
        String target = target(call, person);
        String employeeId = target != null ? target : person.id;
        List<Map<String, Object>> reply;
        synchronized (store) {
            List<StubStore.LeaveRequest> requests = store.leaveRequests(companyId, employeeId);
            reply = store.leaveBalances(companyId, employeeId).stream().map(b -> {
                double pending = requests.stream()
                        .filter(r -> r.leaveTypeId.equals(b.leaveTypeId) && "Pending".equals(r.status))
                        .mapToDouble(r -> r.days).sum();
                return Call.json(
                        "LeaveType", typeName(store, companyId, b.leaveTypeId),
                        "TotalAccrued", b.entitled,
                        "Used", b.used,
                        "Available", b.entitled - b.used,
                        "Pending", pending);
            }).toList();
        }
        call.reply(reply);
    }

    /** An Employee sees their own requests; a User the company's, or targetEmployeeId's. */
    private static void history(Call call) throws IOException {
        String companyId = call.query("companyId");
        StubStore.Person person = call.member();
        if (person == null) return;
        StubStore store = call.store();
        String employeeId = "User".equals(person.type) ? target(call, person) : person.id;
        List<Map<String, Object>> reply;
        synchronized (store) {
            reply = store.leaveRequests(companyId, employeeId).stream().map(r -> {
                StubStore.Person employee = store.person(r.employeeId);
                return Call.json(
                        "LeaveId", r.id,
                        "LeaveType", typeName(store, companyId, r.leaveTypeId),
                        "StartDate", r.startDate + "T00:00:00",
                        "EndDate", r.endDate + "T00:00:00",
                        "Days", r.days,
                        "Status", r.status,
                        "Reason", r.reason,
                        "EmployeeName", employee == null ? null : employee.firstName + " " + employee.lastName,
                        "EmployeeId", r.employeeId,
                        "IsSelfRequest", r.employeeId.equals(person.id));
            }).toList();
        }
        call.reply(reply);
    }

    /** A pending request of the signed-in person; it counts as pending in their balance until actioned. */
    private static void apply(Call call) throws IOException {
        String companyId = call.query("companyId");
        StubStore.Person person = call.member();
        if (person == null) return;
        Apply body = call.body(Apply.class);
        StubStore store = call.store();
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(String.valueOf(body.StartDate));
            end = LocalDate.parse(String.valueOf(body.EndDate));
        } catch (DateTimeParseException e) {
            call.reply(400, Call.json("Message", "Dates must be yyyy-MM-dd."));
            return;
        }
        if (end.isBefore(start) || body.Days <= 0) {
            call.reply(400, Call.json("Message", "The end date is before the start date."));
            return;
        }
        synchronized (store) {
            if (store.leaveTypes(companyId).stream().noneMatch(t -> t.id.equals(body.LeaveTypeId))) {
                call.reply(400, Call.json("Message", "Unknown leave type."));
                return;
            }
            StubStore.LeaveRequest request = new StubStore.LeaveRequest();
            request.companyId = companyId;
            request.employeeId = person.id;
            request.leaveTypeId = body.LeaveTypeId;
            request.startDate = start.toString();
            request.endDate = end.toString();
            request.days = body.Days;
            request.reason = body.Reason == null ? "" : body.Reason;
            request.status = "Pending";
            store.addLeaveRequest(request);
        }
        call.reply(Map.of());
    }

    /** A User approves (the days become used) or rejects someone else's pending request. */
    private static void action(Call call) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        Action body = call.body(Action.class);
        StubStore store = call.store();
        synchronized (store) {
            StubStore.LeaveRequest request = body.LeaveId == null ? null : store.leaveRequest(body.LeaveId);
            if (request == null) {
                call.reply(404, Call.json("Message", "Leave request not found."));
            } else if (!"User".equals(person.type) || !person.rights.containsKey(request.companyId)) {
                call.reply(403, Call.json("Message", "Not allowed to action leave."));
            } else if (request.employeeId.equals(person.id)) {
                call.reply(403, Call.json("Message", "You cannot approve or reject your own leave request."));
            } else if (!"Pending".equals(request.status)) {
                call.reply(409, Call.json("Message", "The request is already " + request.status + "."));
            } else {
                request.status = body.Approved ? "Approved" : "Rejected";
                if (body.Approved) {
                    store.leaveBalance(request.companyId, request.employeeId, request.leaveTypeId).used += request.days;
                }
                call.reply(Map.of());
            }
        }
    }

    private static String typeName(StubStore store, String companyId, String leaveTypeId) {
        return store.leaveTypes(companyId).stream()
                .filter(t -> t.id.equals(leaveTypeId))
                .map(t -> t.name)
                .findFirst().orElse(leaveTypeId);
    }
}
