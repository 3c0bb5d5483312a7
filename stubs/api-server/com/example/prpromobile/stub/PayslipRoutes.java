// Stand-in for the app's API server: payslips (ApiService.getPayslips and downloadPayslip), each
// served as a one-page PDF written from the payslip's own figures.
package com.example.prpromobile.stub;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PayslipRoutes {
    private PayslipRoutes() {
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/payslips", PayslipRoutes::list);
        router.add("GET", "/api/mobile/payslips/{payslipId}", PayslipRoutes::download);
    }

    /** The caller's payslips in the companyId query as an Employee, the company's as a User; null after a refusal. */
    private static List<StubStore.Payslip> visible(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null) return null;
        String companyId = call.query("companyId");
        return call.store().payslips(companyId, "Employee".equals(person.type) ? person.id : null);
    }

    private static void list(Call call) throws IOException {
        List<StubStore.Payslip> payslips = visible(call);
        if (payslips == null) return;
        List<Object> reply = new ArrayList<>();
        for (StubStore.Payslip p : payslips) {
            reply.add(Call.json("PayslipId", p.id, "Date", p.date, "NetSalary", p.net(),
                    "FileName", fileName(p), "EmployeeName", employeeName(call.store(), p)));
        }
        call.reply(reply);
    }

    private static void download(Call call) throws IOException {
        List<StubStore.Payslip> payslips = visible(call);
        if (payslips == null) return;
        StubStore.Payslip payslip = payslips.stream()
                .filter(p -> p.id.equals(call.param("payslipId"))).findFirst().orElse(null);
        if (payslip == null) {
            call.reply(404, Call.json("Message", "Payslip not found"));
            return;
        }
        StubStore.Company company = call.store().company(payslip.companyId);
        LocalDate date = LocalDate.parse(payslip.date.substring(0, 10));
        call.replyBytes("application/pdf", Pdf.text(List.of(
                "PAYSLIP",
                company == null ? payslip.companyId : company.name,
                "",
                "Employee:  " + employeeName(call.store(), payslip) + " (" + payslip.employeeId + ")",
                "Period:    " + date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
                "Pay date:  " + date,
                "",
                line("Gross salary", payslip.gross),
                line("PAYE", -payslip.paye),
                line("UIF", -payslip.uif),
                "-".repeat(36),
                line("Net pay", payslip.net()))));
    }

    private static String line(String label, double amount) {
        return String.format(Locale.ROOT, "%-20s R %,13.2f", label, amount);
    }

    private static String fileName(StubStore.Payslip payslip) {
        return "Payslip_" + payslip.employeeId + "_" + payslip.date.substring(0, 7) + ".pdf";
    }

    private static String employeeName(StubStore store, StubStore.Payslip payslip) {
        StubStore.Person person = store.person(payslip.employeeId);
        return person == null ? null : person.firstName + " " + person.lastName;
    }
}
