// Stand-in for the app's API server: sign-in (ApiService.login) for Employees (code + PIN within a
// company) and Users (e-mail + password).
package com.example.prpromobile.stub;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Map;

final class AuthRoutes {
    private AuthRoutes() {
    }

    /** LoginRequest as the app writes it; EmployeeCode holds the e-mail for a User. */
    private static final class LoginBody {
        @SerializedName("EmployeeCode") String employeeCode;
        @SerializedName("MobilePwd") String password;
        @SerializedName("CompanyID") String companyId;
        @SerializedName("UserType") String userType;
    }

    static void register(Router router) {
        router.add("POST", "/api/auth/login", AuthRoutes::login);
    }

    private static void login(Call call) throws IOException {
        LoginBody body = call.body(LoginBody.class);
        if (body.employeeCode == null || body.employeeCode.isBlank() || body.password == null || body.password.isBlank()) {
            call.reply(400, Call.json("Message", "EmployeeCode and MobilePwd are required."));
            return;
        }
        StubStore store = call.store();
        boolean employee = "Employee".equals(body.userType);
        Map<String, Object> reply;
        synchronized (store) {
            StubStore.Person person = employee ? store.employee(body.companyId, body.employeeCode) : store.user(body.employeeCode);
            if (person == null || !person.password.equals(body.password)) {
                reply = Call.json("Success", false,
                        "Message", employee ? "Invalid employee code or PIN." : "Invalid e-mail or password.");
            } else {
                // An Employee works in the company signed into; a User gets every company and picks one.
                String companyId = employee ? body.companyId : null;
                reply = Call.json(
                        "Success", true,
                        "Token", store.openSession(person),
                        "UserProfile", ProfileRoutes.profile(person, companyId),
                        "AvailableCompanies", store.companiesOf(person).stream()
                                .filter(c -> companyId == null || companyId.isEmpty() || c.id.equals(companyId))
                                .map(c -> Call.json("companyId", c.id, "companyName", c.name))
                                .toList());
            }
        }
        call.reply(reply);
    }
}
