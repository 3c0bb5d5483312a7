// Stand-in for the app's API server: company logos (ApiService.getCompanyLogo) and a company's
// employee list (ApiService.getEmployees).
package com.example.prpromobile.stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class CompanyRoutes {
    private static final int LOGO_SIZE = 64;

    private CompanyRoutes() {
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/company/logo/{companyId}", CompanyRoutes::logo);
        router.add("GET", "/api/mobile/employees", CompanyRoutes::employees);
    }

    private static void logo(Call call) throws IOException {
        StubStore.Company company = call.store().company(call.param("companyId"));
        if (company == null) {
            call.reply(Call.json("Success", false, "Message", "Company not found"));
            return;
        }
        call.reply(Call.json("Success", true, "Message", "", "LogoBase64", logoPng(call.store().indexOf(company))));
    }

    /** A solid circle on a transparent square, its hue set by the company's position. */
    private static String logoPng(int index) throws IOException {
        BufferedImage image = new BufferedImage(LOGO_SIZE, LOGO_SIZE, BufferedImage.TYPE_INT_ARGB);
        int rgb = Color.HSBtoRGB((index * 0.618034f) % 1f, 0.65f, 0.85f);
        double radius = LOGO_SIZE / 2.0;
        for (int y = 0; y < LOGO_SIZE; y++) {
            for (int x = 0; x < LOGO_SIZE; x++) {
                double dx = x + 0.5 - radius;
                double dy = y + 0.5 - radius;
                if (dx * dx + dy * dy <= radius * radius) image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void employees(Call call) throws IOException {
        if (call.member() == null) return;
        String companyId = call.query("companyId");
        List<Map<String, Object>> reply;
        synchronized (call.store()) {
            reply = call.store().employeesOf(companyId).stream()
                    .map(e -> Call.json("employeeId", e.id, "employeeName", e.firstName + " " + e.lastName))
                    .toList();
        }
        call.reply(reply);
    }
}
