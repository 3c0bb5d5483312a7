// Stand-in for the app's API server: incidents and their chats (ApiService.getIncidents,
// createIncident, updateIncident, getIncidentChat, postIncidentMessage). An Employee sees the
// incidents addressed to them, a User all of the company's; only a User creates or edits.
package com.example.prpromobile.stub;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class IncidentRoutes {
    private IncidentRoutes() {
    }

    /** IncidentRequest as the app writes it. */
    private static final class IncidentBody {
        @SerializedName("Date") String date;
        @SerializedName("Title") String title;
        @SerializedName("Description") String description;
        @SerializedName("RequiresEmployeeFeedback") boolean requiresEmployeeFeedback;
        @SerializedName("EmployeeId") String employeeId;
    }

    /** ChatMessageRequest. */
    private static final class MessageBody {
        String message;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/incidents", IncidentRoutes::list);
        router.add("POST", "/api/mobile/incidents", IncidentRoutes::create);
        router.add("PUT", "/api/mobile/incidents/{incidentId}", IncidentRoutes::update);
        router.add("GET", "/api/mobile/incidents/{incidentId}/chat", IncidentRoutes::chat);
        router.add("POST", "/api/mobile/incidents/{incidentId}/chat", IncidentRoutes::post);
    }

    private static boolean visibleTo(StubStore.Incident incident, StubStore.Person person) {
        return !"Employee".equals(person.type) || person.id.equals(incident.employeeId);
    }

    /** The incident named by the path, in the query's company and visible to person; otherwise answers 404. */
    private static StubStore.Incident incident(Call call, StubStore.Person person) throws IOException {
        StubStore.Incident found = call.store().incidentsOf(call.query("companyId")).stream()
                .filter(i -> i.id.equals(call.param("incidentId")) && visibleTo(i, person))
                .findFirst().orElse(null);
        if (found == null) call.reply(404, Call.json("Message", "Incident not found"));
        return found;
    }

    private static void list(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null) return;
        List<Map<String, Object>> reply;
        synchronized (call.store()) {
            reply = call.store().incidentsOf(call.query("companyId")).stream()
                    .filter(i -> visibleTo(i, person))
                    .sorted(Comparator.comparing((StubStore.Incident i) -> i.date).reversed())
                    .map(i -> incidentJson(call.store(), i))
                    .toList();
        }
        call.reply(reply);
    }

    private static Map<String, Object> incidentJson(StubStore store, StubStore.Incident incident) {
        StubStore.Person employee = incident.employeeId == null ? null : store.person(incident.employeeId);
        return Call.json(
                "incidentId", incident.id,
                "title", incident.title,
                "description", incident.description,
                "date", incident.date + "T00:00:00",
                "status", incident.status,
                "employeeId", incident.employeeId,
                "employeeName", employee == null ? null : employee.firstName + " " + employee.lastName,
                "requiresEmployeeFeedback", incident.requiresEmployeeFeedback);
    }

    /** Copies body into incident once all of it is checked; otherwise answers 400, changes nothing and returns false. */
    private static boolean fill(Call call, StubStore.Incident incident, IncidentBody body) throws IOException {
        String companyId = call.query("companyId");
        String problem = null;
        if (body.title == null || body.title.isBlank() || body.description == null || body.description.isBlank()) {
            problem = "Title and description are required";
        } else if (body.employeeId != null && call.store().employeesOf(companyId).stream().noneMatch(e -> e.id.equals(body.employeeId))) {
            problem = "Unknown employee " + body.employeeId;
        } else {
            try {
                LocalDate.parse(body.date == null ? "" : body.date);
            } catch (DateTimeParseException e) {
                problem = "Date must be yyyy-MM-dd";
            }
        }
        if (problem != null) {
            call.reply(400, Call.json("Message", problem));
            return false;
        }
        incident.companyId = companyId;
        incident.title = body.title.trim();
        incident.description = body.description.trim();
        incident.date = body.date;
        incident.employeeId = body.employeeId;
        incident.requiresEmployeeFeedback = body.requiresEmployeeFeedback;
        return true;
    }

    private static boolean isUser(Call call, StubStore.Person person) throws IOException {
        if ("User".equals(person.type)) return true;
        call.reply(403, Call.json("Message", "Only users can create or edit incidents"));
        return false;
    }

    private static void create(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null || !isUser(call, person)) return;
        IncidentBody body = call.body(IncidentBody.class);
        synchronized (call.store()) {
            StubStore.Incident incident = new StubStore.Incident();
            incident.status = "Open";
            if (!fill(call, incident, body)) return;
            call.store().addIncident(incident);
            call.reply(201, incidentJson(call.store(), incident));
        }
    }

    private static void update(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null || !isUser(call, person)) return;
        IncidentBody body = call.body(IncidentBody.class);
        synchronized (call.store()) {
            StubStore.Incident incident = incident(call, person);
            if (incident == null) return;
            if (!fill(call, incident, body)) return;
            call.reply(incidentJson(call.store(), incident));
        }
    }

    private static void chat(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null) return;
        Map<String, Object> reply;
        synchronized (call.store()) {
            StubStore.Incident incident = incident(call, person);
            if (incident == null) return;
            reply = Call.json(
                    "incidentDescription", incident.description,
                    "isResolved", "Resolved".equalsIgnoreCase(incident.status),
                    "messages", incident.messages.stream()
                            .map(m -> Call.json("message", m.message, "timestamp", m.timestamp,
                                    "isFromEmployee", m.fromEmployee, "senderName", m.senderName))
                            .toList());
        }
        call.reply(reply);
    }

    private static void post(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null) return;
        MessageBody body = call.body(MessageBody.class);
        synchronized (call.store()) {
            StubStore.Incident incident = incident(call, person);
            if (incident == null) return;
            if (body.message == null || body.message.isBlank()) {
                call.reply(400, Call.json("Message", "Message is required"));
                return;
            }
            if ("Resolved".equalsIgnoreCase(incident.status)) {
                call.reply(409, Call.json("Message", "This incident has been resolved"));
                return;
            }
            StubStore.Message message = new StubStore.Message();
            message.message = body.message.trim();
            message.timestamp = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).toString().replace('T', ' ');
            message.fromEmployee = "Employee".equals(person.type);
            message.senderName = person.firstName + " " + person.lastName;
            incident.messages.add(message);
            call.reply(201, Map.of());
        }
    }
}
