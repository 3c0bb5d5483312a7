// Stand-in for the app's API server: the signed-in person's HR records (ApiService.getMyReviews,
// acknowledgeReview, getMyTraining, getMyPIPs, getMyIncentives, getMyCertifications).
package com.example.prpromobile.stub;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class HrRoutes {
    private HrRoutes() {
    }

    /** ChatMessageRequest as the app writes it. */
    private static final class Comment {
        String message;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/hr/reviews", call -> list(call, hr -> hr.reviews));
        router.add("POST", "/api/mobile/hr/reviews/{reviewId}/acknowledge", HrRoutes::acknowledge);
        router.add("GET", "/api/mobile/hr/training", call -> list(call, hr -> hr.training));
        router.add("GET", "/api/mobile/hr/pips", call -> list(call, hr -> hr.pips));
        router.add("GET", "/api/mobile/hr/incentives", call -> list(call, hr -> hr.incentives));
        router.add("GET", "/api/mobile/hr/certifications", call -> list(call, hr -> hr.certifications));
    }

    private static void list(Call call, Function<StubStore.Hr, List<?>> records) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        List<?> reply;
        synchronized (call.store()) {
            reply = List.copyOf(records.apply(call.store().hr(person.id)));
        }
        call.reply(reply);
    }

    /** The employee's comment is stored with the review, which is then Completed. */
    private static void acknowledge(Call call) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        Comment comment = call.body(Comment.class);
        String id = call.param("reviewId");
        int status;
        String message;
        synchronized (call.store()) {
            StubStore.Review review = call.store().hr(person.id).reviews.stream()
                    .filter(r -> String.valueOf(r.reviewId).equals(id)).findFirst().orElse(null);
            if (review == null) {
                status = 404;
                message = "Review not found";
            } else if ("Completed".equals(review.reviewStatus)) {
                status = 409;
                message = "Review already completed";
            } else {
                review.employeeComments = comment.message;
                review.reviewStatus = "Completed";
                status = 200;
                message = null;
            }
        }
        call.reply(status, message == null ? Map.of() : Call.json("Message", message));
    }
}
