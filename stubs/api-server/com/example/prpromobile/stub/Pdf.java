// Stand-in for the app's API server: writes the PDF 1.4 files it serves (payslips, documents and
// scans), objects and cross-reference table by hand.
package com.example.prpromobile.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {
    /** A4 in points. */
    private static final int WIDTH = 595;
    private static final int HEIGHT = 842;
    private static final int MARGIN = 56;

    /** A JPEG page: its bytes, pixel size and colour components (1 grey, 3 RGB). */
    record Jpeg(byte[] bytes, int width, int height, int components) {
    }

    private final List<byte[]> objects = new ArrayList<>();

    private Pdf() {
        objects.add(null); // 1: catalog, written last
        objects.add(null); // 2: page tree, written last
    }

    /** One page of Courier text, one line per entry, from the top left. */
    static byte[] text(List<String> lines) {
        Pdf pdf = new Pdf();
        int font = pdf.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 16 TL " + MARGIN + " " + (HEIGHT - MARGIN) + " Td\n");
        for (String line : lines) {
            content.append('(').append(escape(line)).append(") Tj T*\n");
        }
        content.append("ET");
        int page = pdf.page("/Font << /F1 " + font + " 0 R >>", content.toString().getBytes(StandardCharsets.US_ASCII));
        return pdf.finish(List.of(page));
    }

    /** One page per JPEG, each scaled to fit the page inside the margins. */
    static byte[] images(List<Jpeg> jpegs) {
        Pdf pdf = new Pdf();
        List<Integer> pages = new ArrayList<>();
        for (Jpeg jpeg : jpegs) {
            int image = pdf.add(("<< /Type /XObject /Subtype /Image /Width " + jpeg.width() + " /Height " + jpeg.height()
                    + " /ColorSpace " + (jpeg.components() == 1 ? "/DeviceGray" : "/DeviceRGB")
                    + " /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.bytes().length + " >>\nstream\n"), jpeg.bytes(), "\nendstream");
            double scale = Math.min((WIDTH - 2.0 * MARGIN) / jpeg.width(), (HEIGHT - 2.0 * MARGIN) / jpeg.height());
            double w = jpeg.width() * scale;
            double h = jpeg.height() * scale;
            String draw = String.format(java.util.Locale.ROOT, "q %.2f 0 0 %.2f %.2f %.2f cm /Im1 Do Q",
                    w, h, (WIDTH - w) / 2, (HEIGHT - h) / 2);
            pages.add(pdf.page("/XObject << /Im1 " + image + " 0 R >>", draw.getBytes(StandardCharsets.US_ASCII)));
        }
        return pdf.finish(pages);
    }

    private int page(String resources, byte[] content) {
        int stream = add(("<< /Length " + content.length + " >>\nstream\n"), content, "\nendstream");
        return add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT + "] /Resources << "
                + resources + " >> /Contents " + stream + " 0 R >>");
    }

    private int add(String body) {
        objects.add(body.getBytes(StandardCharsets.US_ASCII));
        return objects.size();
    }

    private int add(String head, byte[] data, String tail) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(head.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(tail.getBytes(StandardCharsets.US_ASCII));
        objects.add(out.toByteArray());
        return objects.size();
    }

    private byte[] finish(List<Integer> pages) {
        StringBuilder kids = new StringBuilder();
        for (int page : pages) kids.append(page).append(" 0 R ");
        objects.set(0, "<< /Type /Catalog /Pages 2 0 R >>".getBytes(StandardCharsets.US_ASCII));
        objects.set(1, ("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>")
                .getBytes(StandardCharsets.US_ASCII));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.writeBytes(((i + 1) + " 0 obj\n").getBytes(StandardCharsets.US_ASCII));
            out.writeBytes(objects.get(i));
            out.writeBytes("\nendobj\n".getBytes(StandardCharsets.US_ASCII));
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.writeBytes(table.toString().getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    /** PDF string literal escapes; other characters outside ASCII become '?'. */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') out.append('\\').append(c);
            else out.append(c < 32 || c > 126 ? '?' : c);
        }
        return out.toString();
    }
}
