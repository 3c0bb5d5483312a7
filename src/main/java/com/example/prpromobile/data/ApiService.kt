/*
 * Declares the Retrofit contract for the mobile backend. Each suspend function maps to one HTTP
 * call, and its path is resolved against the base URL the Retrofit instance is built with. Every
 * call returns the raw Response, so callers check status codes and error bodies themselves. Most
 * endpoints are scoped by a companyId query parameter, but the leave action, document toggle and
 * HR performance calls send none. Login is the only path that AuthInterceptor leaves without the
 * stored bearer token.
 */
package com.example.prpromobile.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ApiService {
    /**
     * Sits outside api/ but is still an ordinary call through the same client, so a stored token
     * is attached to it like any other non-login request.
     */
    @GET("version.json")
    suspend fun checkUpdate(): Response<VersionResponse>

    /**
     * AuthInterceptor matches this path to skip both the Authorization header and request-body
     * logging, so renaming it changes that behaviour.
     */
    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @GET("api/mobile/profile")
    suspend fun getUserProfile(@Query("companyId") companyId: String? = null): Response<UserProfileData>

    /**
     * A Unit response discards any body, so success can only be read from the status code.
     */
    @PUT("api/mobile/profile")
    suspend fun updateUserProfile(@Body request: UpdateUserProfileRequest): Response<Unit>

    @GET("api/mobile/employees")
    suspend fun getEmployees(@Query("companyId") companyId: String): Response<List<EmployeeSelectionItem>>

    /**
     * The payload goes in the JSON body while companyId stays in the query string, the same split
     * used by every POST here that takes both.
     */
    @POST("api/mobile/hr/upload-scan")
    suspend fun uploadScan(
        @Query("companyId") companyId: String,
        @Body request: ScanUploadRequest
    ): Response<Unit>

    @GET("api/mobile/inventory/items")
    suspend fun getStockItems(@Query("companyId") companyId: String): Response<List<StockItem>>

    @POST("api/mobile/inventory/stocktake")
    suspend fun submitStockTake(
        @Query("companyId") companyId: String,
        @Body request: StockTakeSubmission
    ): Response<Unit>

    /**
     * When date is null, no date parameter is sent.
     */
    @GET("api/mobile/timesheets")
    suspend fun getTimesheets(
        @Query("companyId") companyId: String,
        @Query("date") date: String? = null
    ): Response<List<TimesheetResponse>>

    @GET("api/mobile/leave/types")
    suspend fun getLeaveTypes(@Query("companyId") companyId: String): Response<List<LeaveType>>

    /**
     * The Kotlin parameter employeeId goes out under the name targetEmployeeId and is omitted when
     * null; the history call below does the same.
     */
    @GET("api/mobile/leave/balances")
    suspend fun getLeaveBalances(
        @Query("companyId") companyId: String,
        @Query("targetEmployeeId") employeeId: String? = null
    ): Response<List<LeaveBalance>>

    @GET("api/mobile/leave/history")
    suspend fun getLeaveHistory(
        @Query("companyId") companyId: String,
        @Query("targetEmployeeId") employeeId: String? = null
    ): Response<List<LeaveHistoryItem>>

    /**
     * Separate from applyLeave: this posts a LeaveRequest to /request, while applyLeave posts an
     * ApplyLeaveRequest carrying a day count to /apply.
     */
    @POST("api/mobile/leave/request")
    suspend fun submitLeaveRequest(
        @Query("companyId") companyId: String,
        @Body request: LeaveRequest
    ): Response<Unit>

    @POST("api/mobile/leave/apply")
    suspend fun applyLeave(
        @Query("companyId") companyId: String,
        @Body request: ApplyLeaveRequest
    ): Response<Unit>

    /**
     * No companyId query parameter is sent with this call.
     */
    @POST("api/mobile/leave/action")
    suspend fun actionLeave(@Body request: LeaveActionRequest): Response<Unit>

    /**
     * companyId is a path segment here rather than a query parameter, and Retrofit URL-encodes it
     * into the path.
     */
    @GET("api/mobile/company/logo/{companyId}")
    suspend fun getCompanyLogo(@Path("companyId") companyId: String): Response<CompanyLogoResponse>

    @GET("api/mobile/payslips")
    suspend fun getPayslips(@Query("companyId") companyId: String): Response<List<PayslipResponse>>

    @GET("api/mobile/payslips/{payslipId}")
    @Streaming
    suspend fun downloadPayslip(
        @Path("payslipId") payslipId: String,
        @Query("companyId") companyId: String
    ): Response<ResponseBody>

    /**
     * year and month are independent optional filters, and each one left null is dropped from the
     * query.
     */
    @GET("api/mobile/payroll-records")
    suspend fun getPayrollRecords(
        @Query("companyId") companyId: String,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null
    ): Response<List<PayrollRecordResponse>>

    @GET("api/mobile/other-income")
    suspend fun getOtherIncome(@Query("companyId") companyId: String): Response<List<AdHocItemResponse>>

    /**
     * Income, deductions and breakages all post the same AdHocItemRequest body, so only the path
     * tells the server which kind of item to create.
     */
    @POST("api/mobile/other-income")
    suspend fun createOtherIncome(
        @Query("companyId") companyId: String,
        @Body request: AdHocItemRequest
    ): Response<Unit>

    @GET("api/mobile/other-deductions")
    suspend fun getOtherDeductions(@Query("companyId") companyId: String): Response<List<AdHocItemResponse>>

    @POST("api/mobile/other-deductions")
    suspend fun createOtherDeduction(
        @Query("companyId") companyId: String,
        @Body request: AdHocItemRequest
    ): Response<Unit>

    /**
     * Lists the selectable breakage items, as opposed to the recorded breakages returned by
     * getBreakages.
     */
    @GET("api/mobile/breakages/items")
    suspend fun getBreakageItems(@Query("companyId") companyId: String): Response<List<BreakageItemResponse>>

    @GET("api/mobile/breakages")
    suspend fun getBreakages(@Query("companyId") companyId: String): Response<List<BreakageResponse>>

    @POST("api/mobile/breakages")
    suspend fun createBreakage(
        @Query("companyId") companyId: String,
        @Body request: AdHocItemRequest
    ): Response<Unit>

    @GET("api/mobile/incidents")
    suspend fun getIncidents(@Query("companyId") companyId: String): Response<List<IncidentResponse>>

    @POST("api/mobile/incidents")
    suspend fun createIncident(
        @Query("companyId") companyId: String,
        @Body request: IncidentRequest
    ): Response<Unit>

    /**
     * Reuses the IncidentRequest body from createIncident; the path id selects which incident is
     * changed.
     */
    @PUT("api/mobile/incidents/{incidentId}")
    suspend fun updateIncident(
        @Path("incidentId") incidentId: String,
        @Query("companyId") companyId: String,
        @Body request: IncidentRequest
    ): Response<Unit>

    /**
     * Returns a single IncidentChatData object rather than a list.
     */
    @GET("api/mobile/incidents/{incidentId}/chat")
    suspend fun getIncidentChat(
        @Path("incidentId") incidentId: String,
        @Query("companyId") companyId: String
    ): Response<IncidentChatData>

    @POST("api/mobile/incidents/{incidentId}/chat")
    suspend fun postIncidentMessage(
        @Path("incidentId") incidentId: String,
        @Query("companyId") companyId: String,
        @Body request: ChatMessageRequest
    ): Response<Unit>

    // --- Document Management ---
    @GET("api/mobile/documents")
    suspend fun getDocuments(@Query("companyId") companyId: String): Response<List<DocumentResponse>>

    /**
     * Hands back the raw ResponseBody, so the caller decides how to save the bytes and must close
     * it.
     */
    @GET("api/mobile/documents/{documentId}")
    suspend fun downloadDocument(@Path("documentId") documentId: String, @Query("companyId") companyId: String): Response<ResponseBody>

    /**
     * The body alone carries the request, with no companyId query parameter.
     */
    @POST("api/mobile/documents/toggle-access")
    suspend fun toggleDocumentAccess(@Body request: ToggleAccessRequest): Response<Unit>

    // --- HRM / Performance ---
    @GET("api/mobile/hr/reviews")
    suspend fun getMyReviews(): Response<List<PerformanceReviewResponse>>

    /**
     * reviewId is an Int, unlike the String ids used elsewhere, and the acknowledgement reuses
     * ChatMessageRequest as its body.
     */
    @POST("api/mobile/hr/reviews/{reviewId}/acknowledge")
    suspend fun acknowledgeReview(
        @Path("reviewId") reviewId: Int,
        @Body request: ChatMessageRequest
    ): Response<Unit>

    /**
     * This call and the other HR lists below send neither a companyId nor an employee id.
     */
    @GET("api/mobile/hr/training")
    suspend fun getMyTraining(): Response<List<EmployeeTrainingResponse>>

    @GET("api/mobile/hr/pips")
    suspend fun getMyPIPs(): Response<List<PerformanceImprovementPlan>>

    @GET("api/mobile/hr/incentives")
    suspend fun getMyIncentives(): Response<List<EmployeeIncentiveResponse>>

    @GET("api/mobile/hr/certifications")
    suspend fun getMyCertifications(): Response<List<EmployeeCertificationResponse>>

}
