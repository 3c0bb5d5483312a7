// Stand-in for the app's API server: the signed-in person's profile (ApiService.getUserProfile and
// updateUserProfile).
package com.example.prpromobile.stub;

import java.io.IOException;
import java.util.Map;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    /** UpdateUserProfileRequest as the app writes it; null fields leave the person unchanged. */
    private static final class Update {
        String firstName;
        String lastName;
        String phoneNumber;
        String emailAddress;
        String newPassword;
        String profilePictureBase64;
        String fcmToken;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/profile", ProfileRoutes::get);
        router.add("PUT", "/api/mobile/profile", ProfileRoutes::update);
    }

    /** UserProfileData's shape, with the person's rights in companyId (the first company when empty). */
    static Map<String, Object> profile(StubStore.Person person, String companyId) {
        return Call.json(
                "UserId", person.id,
                "DisplayName", person.firstName + " " + person.lastName,
                "FirstName", person.firstName,
                "LastName", person.lastName,
                "EmailAddress", person.email,
                "PhoneNumber", person.phone,
                "ProfilePictureBase64", person.picture,
                "AccessRights", person.rightsIn(companyId));
    }

    private static void get(Call call) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        Map<String, Object> reply;
        synchronized (call.store()) {
            reply = profile(person, call.query("companyId"));
        }
        call.reply(reply);
    }

    private static void update(Call call) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        Update update = call.body(Update.class);
        synchronized (call.store()) {
            if (update.firstName != null) person.firstName = update.firstName;
            if (update.lastName != null) person.lastName = update.lastName;
            if (update.phoneNumber != null) person.phone = update.phoneNumber;
            if (update.emailAddress != null) person.email = update.emailAddress;
            if (update.newPassword != null) person.password = update.newPassword;
            if (update.profilePictureBase64 != null) person.picture = update.profilePictureBase64;
            if (update.fcmToken != null) person.fcmToken = update.fcmToken.isEmpty() ? null : update.fcmToken;
        }
        call.reply(Map.of());
    }
}
