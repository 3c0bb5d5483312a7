// Stand-in for the app's API server: the in-memory state of ApiStubServer, seeded from seed.json.
package com.example.prpromobile.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubStore {
    public static final class Version {
        public int versionCode;
        public String versionName;
        public String downloadUrl;
    }

    public static final class Company {
        public String id;
        public String name;
    }

    /** An Employee signs in with id and PIN within a company, a User with e-mail and password. */
    public static final class Person {
        public String id;
        public String type;
        public String password;
        public String firstName;
        public String lastName;
        public String email;
        public String phone;
        public String picture;
        public String fcmToken;
        /** Access rights per company id, in camelCase AccessRights keys; the keys are the person's companies. */
        public Map<String, Map<String, Boolean>> rights = new LinkedHashMap<>();

        /** The rights in companyId, or in the first company when companyId is empty. */
        Map<String, Boolean> rightsIn(String companyId) {
            if (companyId == null || companyId.isEmpty()) {
                return rights.values().stream().findFirst().orElse(Map.of());
            }
            return rights.getOrDefault(companyId, Map.of());
        }
    }

    /** A month's payslip of an employee in a company; the net pay is gross less PAYE and UIF. */
    public static final class Payslip {
        public String id;
        public String companyId;
        public String employeeId;
        public String date;
        public double gross;
        public double paye;
        public double uif;

        double net() {
            return gross - paye - uif;
        }
    }

    /** An employee's document (companyId's own when employeeId is null): seeded text or scanned JPEG pages. */
    public static final class Document {
        public String id;
        public String companyId;
        public String employeeId;
        public String fileName;
        public String documentType;
        public String uploadDate;
        public boolean giveEmployeeAccess;
        public List<String> text;
        public transient List<Pdf.Jpeg> pages;
    }

    public static final class LeaveType {
        public String id;
        public String companyId;
        public String name;
    }

    /** Days entitled to and taken (approved) by one person for one leave type. */
    public static final class LeaveBalance {
        public String employeeId;
        public String companyId;
        public String leaveTypeId;
        public double entitled;
        public double used;
    }

    /** Dates as yyyy-MM-dd; status Pending, Approved or Rejected. */
    public static final class LeaveRequest {
        public String id;
        public String companyId;
        public String employeeId;
        public String leaveTypeId;
        public String startDate;
        public String endDate;
        public double days;
        public String reason;
        public String status;
    }

    /** An incident in a company, addressed to an employee (or none), with its chat. */
    public static final class Incident {
        public String id;
        public String companyId;
        public String title;
        public String description;
        public String date;
        public String status;
        public String employeeId;
        public boolean requiresEmployeeFeedback;
        public List<Message> messages = new ArrayList<>();
    }

    public static final class Message {
        public String message;
        public String timestamp;
        public boolean fromEmployee;
        public String senderName;
    }

    /** A performance review in PerformanceReviewResponse's keys. */
    public static final class Review {
        public int reviewId;
        public String reviewDate;
        public Double overallRating;
        public String reviewStatus;
        public String reviewerName;
        public String reviewerComments;
        public String employeeComments;
    }

    /** One person's HR records; the other lists are served as seeded, in the app's DTO keys. */
    public static final class Hr {
        public List<Review> reviews = new ArrayList<>();
        List<JsonObject> training = new ArrayList<>();
        List<JsonObject> pips = new ArrayList<>();
        List<JsonObject> incentives = new ArrayList<>();
        List<JsonObject> certifications = new ArrayList<>();
    }

    /** A day's check-in and check-out (ISO local date-times; checkOut null while still in). */
    public static final class Timesheet {
        public String id;
        public String companyId;
        public String employeeId;
        public String checkIn;
        public String checkOut;
    }

    /** A processed payroll for one employee and month; net pay is gross less all deductions. */
    public static final class PayrollRecord {
        public String id;
        public String companyId;
        public String employeeId;
        public int year;
        public int month;
        public double gross;
        public double tax;
        public double totalDeductions;
    }

    /** A breakage, other income or other deduction charged to an employee on a date (yyyy-MM-dd). */
    public static final class AdHoc {
        public String id;
        public String companyId;
        public String employeeId;
        public String itemName;
        public double amount;
        public String date;
    }

    /** A stock item; one with a breakage cost can be charged as a breakage. */
    public static final class StockItem {
        public String id;
        public String companyId;
        public String name;
        public String unit;
        public String category;
        public double currentStock;
        public Double breakageCost;
    }

    private static final class Seed {
        Version version;
        List<Company> companies = new ArrayList<>();
        List<Person> people = new ArrayList<>();
        List<Payslip> payslips = new ArrayList<>();
        List<Document> documents = new ArrayList<>();
        List<LeaveType> leaveTypes = new ArrayList<>();
        List<LeaveBalance> leaveBalances = new ArrayList<>();
        List<LeaveRequest> leaveRequests = new ArrayList<>();
        List<Incident> incidents = new ArrayList<>();
        Map<String, Hr> hr = new HashMap<>();
        List<Timesheet> timesheets = new ArrayList<>();
        List<PayrollRecord> payrollRecords = new ArrayList<>();
        /** Keyed by list: "breakages", "other-income", "other-deductions". */
        Map<String, List<AdHoc>> adHoc = new HashMap<>();
        List<StockItem> stockItems = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Person> sessions = new HashMap<>();
    private final List<Company> companies;
    private final List<Person> people;
    private final List<Payslip> payslips;
    private final List<Document> documents;
    private final List<LeaveType> leaveTypes;
    private final List<LeaveBalance> leaveBalances;
    private final List<LeaveRequest> leaveRequests;
    private final List<Incident> incidents;
    private final Map<String, Hr> hr;
    private final List<Timesheet> timesheets;
    private final List<PayrollRecord> payrollRecords;
    private final Map<String, List<AdHoc>> adHoc;
    private final List<StockItem> stockItems;
    private volatile Version version;

    private StubStore(Seed seed) {
        version = seed.version;
        companies = seed.companies;
        people = seed.people;
        payslips = seed.payslips;
        documents = seed.documents;
        leaveTypes = seed.leaveTypes;
        leaveBalances = seed.leaveBalances;
        leaveRequests = seed.leaveRequests;
        incidents = seed.incidents;
        hr = seed.hr;
        timesheets = seed.timesheets;
        payrollRecords = seed.payrollRecords;
        adHoc = seed.adHoc;
        stockItems = seed.stockItems;
    }

    static StubStore load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return new StubStore(new Gson().fromJson(reader, Seed.class));
        }
    }

    /** Changes what GET /version.json serves. */
    public void setVersion(int versionCode, String versionName, String downloadUrl) {
        Version next = new Version();
        next.versionCode = versionCode;
        next.versionName = versionName;
        next.downloadUrl = downloadUrl;
        version = next;
    }

    Version version() {
        return version;
    }

    public synchronized Person person(String id) {
        return people.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    /** The HR records of the person with this id (empty lists when none are seeded). */
    public synchronized Hr hr(String personId) {
        return hr.computeIfAbsent(personId, id -> new Hr());
    }

    synchronized Company company(String id) {
        return companies.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** Position in the seeded list, so each company gets its own logo colour. */
    synchronized int indexOf(Company company) {
        return companies.indexOf(company);
    }

    /** An employee with this code in companyId, or in any company when companyId is empty. */
    synchronized Person employee(String companyId, String code) {
        return people.stream()
                .filter(p -> "Employee".equals(p.type) && p.id.equals(code))
                .filter(p -> companyId == null || companyId.isEmpty() || p.rights.containsKey(companyId))
                .findFirst().orElse(null);
    }

    synchronized Person user(String email) {
        return people.stream()
                .filter(p -> "User".equals(p.type) && p.email != null && p.email.equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    synchronized List<Company> companiesOf(Person person) {
        List<Company> result = new ArrayList<>();
        for (String id : person.rights.keySet()) {
            Company company = company(id);
            if (company != null) result.add(company);
        }
        return result;
    }

    synchronized List<Person> employeesOf(String companyId) {
        return people.stream()
                .filter(p -> "Employee".equals(p.type) && p.rights.containsKey(companyId))
                .toList();
    }

    synchronized List<LeaveType> leaveTypes(String companyId) {
        return leaveTypes.stream().filter(t -> t.companyId.equals(companyId)).toList();
    }

    synchronized List<LeaveBalance> leaveBalances(String companyId, String employeeId) {
        return leaveBalances.stream()
                .filter(b -> b.companyId.equals(companyId) && b.employeeId.equals(employeeId))
                .toList();
    }

    /** The balance row for one leave type, added with nothing entitled when the person has none. */
    synchronized LeaveBalance leaveBalance(String companyId, String employeeId, String leaveTypeId) {
        for (LeaveBalance b : leaveBalances(companyId, employeeId)) {
            if (b.leaveTypeId.equals(leaveTypeId)) return b;
        }
        LeaveBalance balance = new LeaveBalance();
        balance.companyId = companyId;
        balance.employeeId = employeeId;
        balance.leaveTypeId = leaveTypeId;
        leaveBalances.add(balance);
        return balance;
    }

    /** Requests in companyId, of employeeId only unless it is null, newest first. */
    synchronized List<LeaveRequest> leaveRequests(String companyId, String employeeId) {
        List<LeaveRequest> result = new ArrayList<>();
        for (LeaveRequest r : leaveRequests) {
            if (r.companyId.equals(companyId) && (employeeId == null || r.employeeId.equals(employeeId))) {
                result.add(0, r);
            }
        }
        return result;
    }

    synchronized LeaveRequest leaveRequest(String id) {
        return leaveRequests.stream().filter(r -> r.id.equals(id)).findFirst().orElse(null);
    }

    synchronized void addLeaveRequest(LeaveRequest request) {
        request.id = "L" + (leaveRequests.size() + 1);
        leaveRequests.add(request);
    }

    synchronized List<Timesheet> timesheets(String companyId) {
        return timesheets.stream().filter(t -> t.companyId.equals(companyId)).toList();
    }

    synchronized List<PayrollRecord> payrollRecords(String companyId) {
        return payrollRecords.stream().filter(r -> r.companyId.equals(companyId)).toList();
    }

    synchronized List<AdHoc> adHoc(String list, String companyId) {
        return adHoc.getOrDefault(list, List.of()).stream().filter(a -> a.companyId.equals(companyId)).toList();
    }

    /** Adds entry to list under a fresh id. */
    synchronized void addAdHoc(String list, AdHoc entry) {
        List<AdHoc> entries = adHoc.computeIfAbsent(list, k -> new ArrayList<>());
        entry.id = list + "-" + (entries.size() + 1);
        entries.add(entry);
    }

    synchronized List<StockItem> stockItems(String companyId) {
        return stockItems.stream().filter(i -> i.companyId.equals(companyId)).toList();
    }

    /** A fresh random bearer token for person. */
    synchronized String openSession(Person person) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, person);
        return token;
    }

    synchronized Person sessionPerson(String token) {
        return sessions.get(token);
    }

    /** companyId's payslips, newest first; only employeeId's when it is not null. */
    synchronized List<Payslip> payslips(String companyId, String employeeId) {
        return payslips.stream()
                .filter(p -> p.companyId.equals(companyId) && (employeeId == null || p.employeeId.equals(employeeId)))
                .sorted((a, b) -> b.date.compareTo(a.date))
                .toList();
    }

    /** companyId's employee documents; only employeeId's that they may see when it is not null. */
    synchronized List<Document> documents(String companyId, String employeeId) {
        return documents.stream()
                .filter(d -> d.companyId.equals(companyId) && d.employeeId != null)
                .filter(d -> employeeId == null || (d.employeeId.equals(employeeId) && d.giveEmployeeAccess))
                .toList();
    }

    public synchronized Document document(String id) {
        return documents.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null);
    }

    /** Stores a scan as a new document with the next free id. */
    synchronized void addDocument(Document document) {
        document.id = "D" + (documents.size() + 1);
        documents.add(document);
    }

    /** The company's incidents, in the order they were added. */
    public synchronized List<Incident> incidentsOf(String companyId) {
        return incidents.stream().filter(i -> i.companyId.equals(companyId)).toList();
    }

    /** Adds incident to the store under a fresh id. */
    synchronized void addIncident(Incident incident) {
        incident.id = "INC-" + (1001 + incidents.size());
        incidents.add(incident);
    }
}
