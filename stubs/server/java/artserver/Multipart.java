/*
 * A stand-in for the app's server, written for tests and local runs (not the real server).
 * Binary-safe multipart/form-data parser: boundary from the Content-Type, parts split on the raw bytes.
 */
package artserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern PARAM = Pattern.compile("([\\w*-]+)\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");

    static final class Part {
        final String filename, contentType;
        final byte[] data;

        /** headers: lower-case names. */
        Part(Map<String, String> headers, byte[] data) {
            this.data = data;
            this.filename = params(headers.getOrDefault("content-disposition", "")).get("filename");
            this.contentType = headers.get("content-type");
        }

        /** A file part has a file name. */
        boolean isFile() { return filename != null; }
    }

    private Multipart() {}

    static boolean isMultipart(String contentType) {
        return contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/");
    }

    /** Header parameters such as boundary=..., name="...", filename="...". */
    static Map<String, String> params(String header) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = PARAM.matcher(header);
        while (m.find()) out.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2) != null ? m.group(2) : m.group(3));
        return out;
    }

    static List<Part> parse(byte[] body, String contentType) {
        String boundary = params(contentType).get("boundary");
        if (boundary == null || boundary.isEmpty()) throw new IllegalArgumentException("multipart without boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;   // closing delimiter
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) break;
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line : new String(body, pos, headEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                int c = line.indexOf(':');
                if (c > 0) headers.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT), line.substring(c + 1).trim());
            }
            int dataStart = headEnd + 4;
            int end = indexOf(body, next, dataStart);
            if (end < 0) break;
            byte[] data = new byte[end - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            parts.add(new Part(headers, data));
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
