// Stand-in for the app's API server: employee documents (ApiService.getDocuments, downloadDocument,
// toggleDocumentAccess) and scanned uploads (ApiService.uploadScan), served as PDFs.
package com.example.prpromobile.stub;

import com.google.gson.annotations.SerializedName;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.imageio.ImageIO;

final class DocumentRoutes {
    private DocumentRoutes() {
    }

    /** ToggleAccessRequest as the app writes it. */
    private static final class Toggle {
        @SerializedName("DocumentId") String documentId;
        @SerializedName("GiveAccess") boolean giveAccess;
    }

    /** ScanUploadRequest as the app writes it. */
    private static final class Scan {
        @SerializedName("DocumentType") String documentType;
        @SerializedName("AssociationType") String associationType;
        @SerializedName("EmployeeId") String employeeId;
        @SerializedName("ImagesBase64") List<String> imagesBase64;
    }

    static void register(Router router) {
        router.add("GET", "/api/mobile/documents", DocumentRoutes::list);
        router.add("POST", "/api/mobile/documents/toggle-access", DocumentRoutes::toggle);
        router.add("GET", "/api/mobile/documents/{documentId}", DocumentRoutes::download);
        router.add("POST", "/api/mobile/hr/upload-scan", DocumentRoutes::uploadScan);
    }

    /** An Employee's documents with access given in the companyId query, a User's company's; null after a refusal. */
    private static List<StubStore.Document> visible(Call call) throws IOException {
        StubStore.Person person = call.member();
        if (person == null) return null;
        String companyId = call.query("companyId");
        return call.store().documents(companyId, "Employee".equals(person.type) ? person.id : null);
    }

    private static void list(Call call) throws IOException {
        List<StubStore.Document> documents = visible(call);
        if (documents == null) return;
        List<Object> reply = new ArrayList<>();
        for (StubStore.Document d : documents) {
            StubStore.Person employee = call.store().person(d.employeeId);
            reply.add(Call.json("DocumentId", d.id, "FileName", d.fileName, "DocumentType", d.documentType,
                    "UploadDate", d.uploadDate,
                    "EmployeeName", employee == null ? null : employee.firstName + " " + employee.lastName,
                    "GiveEmployeeAccess", d.giveEmployeeAccess));
        }
        call.reply(reply);
    }

    private static void download(Call call) throws IOException {
        List<StubStore.Document> documents = visible(call);
        if (documents == null) return;
        StubStore.Document document = documents.stream()
                .filter(d -> d.id.equals(call.param("documentId"))).findFirst().orElse(null);
        if (document == null) {
            call.reply(404, Call.json("Message", "Document not found"));
            return;
        }
        call.replyBytes("application/pdf", document.pages != null ? Pdf.images(document.pages) : Pdf.text(document.text));
    }

    private static void toggle(Call call) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        if (!"User".equals(person.type)) {
            call.reply(403, Call.json("Message", "Only a User can change document access"));
            return;
        }
        Toggle toggle = call.body(Toggle.class);
        synchronized (call.store()) {
            StubStore.Document document = toggle.documentId == null ? null : call.store().document(toggle.documentId);
            if (document == null || document.employeeId == null || !person.rights.containsKey(document.companyId)) {
                call.reply(404, Call.json("Message", "Document not found"));
                return;
            }
            document.giveEmployeeAccess = toggle.giveAccess;
        }
        call.reply(Call.json());
    }

    private static void uploadScan(Call call) throws IOException {
        StubStore.Person person = call.person();
        if (person == null) return;
        String companyId = call.query("companyId");
        if (!"User".equals(person.type) || !person.rights.containsKey(companyId)) {
            call.reply(403, Call.json("Message", "No scanner access to company " + companyId));
            return;
        }
        Scan scan = call.body(Scan.class);
        boolean forEmployee = "Employee".equals(scan.associationType);
        String problem = null;
        if (scan.documentType == null || scan.documentType.isBlank()) problem = "DocumentType is required";
        else if (!forEmployee && !"Company".equals(scan.associationType)) problem = "AssociationType must be Company or Employee";
        else if (forEmployee && call.store().employeesOf(companyId).stream().noneMatch(e -> e.id.equals(scan.employeeId))) {
            problem = "Unknown employee " + scan.employeeId;
        } else if (scan.imagesBase64 == null || scan.imagesBase64.isEmpty()) problem = "No pages";
        List<Pdf.Jpeg> pages = new ArrayList<>();
        for (int i = 0; problem == null && i < scan.imagesBase64.size(); i++) {
            pages.add(jpeg(scan.imagesBase64.get(i)));
            if (pages.get(i) == null) problem = "Page " + (i + 1) + " is not a JPEG image";
        }
        if (problem != null) {
            call.reply(400, Call.json("Message", problem));
            return;
        }
        StubStore.Document document = new StubStore.Document();
        document.companyId = companyId;
        document.employeeId = forEmployee ? scan.employeeId : null;
        document.fileName = scan.documentType + " " + LocalDate.now() + ".pdf";
        document.documentType = scan.documentType;
        document.uploadDate = LocalDateTime.now().withNano(0).toString();
        document.pages = pages;
        call.store().addDocument(document);
        call.reply(Call.json());
    }

    /** The decoded page, or null when it is not Base64 of a readable JPEG. */
    private static Pdf.Jpeg jpeg(String base64) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        BufferedImage image = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8
                ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
        return image == null ? null : new Pdf.Jpeg(bytes, image.getWidth(), image.getHeight(), image.getColorModel().getNumComponents());
    }
}
