/*
 * Server stand-in (test class path only): one request as the stand-in's handlers read it: the
 * query, the form or multipart fields, the headers and the JSON body, merged into one lookup.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final RecordedRequest raw;
    public final byte[] body;
    public long fileBytes;

    Req(RecordedRequest r) {
        raw = r;
        method = r.getMethod();
        HttpUrl url = r.getRequestUrl();
        String p = url.encodedPath();
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        for (String name : url.queryParameterNames()) {
            List<String> values = url.queryParameterValues(name);
            params.put(name, values.isEmpty() ? "" : values.get(0));
        }
        body = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type");
        try {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.put(k, v);
                }
            } else if (type != null && type.startsWith("multipart/")) {
                String boundary = MediaType.get(type).parameter("boundary");
                try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
                    MultipartReader.Part part;
                    while ((part = reader.nextPart()) != null) {
                        String disposition = part.headers().get("Content-Disposition");
                        String name = disposition == null ? null : attribute(disposition, "name");
                        boolean file = disposition != null && disposition.contains("filename=");
                        Buffer content = new Buffer();
                        part.body().readAll(content);
                        if (file) {
                            fileBytes += content.size();
                            params.put(name == null ? "file" : name, "(" + content.size() + " bytes)");
                        } else if (name != null) {
                            params.put(name, content.readUtf8());
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable request body", e);
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    public String str(String key) {
        String v = params.get(key);
        if (v == null) {
            v = pathParams.get(key);
        }
        return v;
    }

    public String str(String key, String fallback) {
        String v = str(key);
        return v == null ? fallback : v;
    }

    public int num(String key, int fallback) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean flag(String key) {
        String v = str(key, "");
        return v.equals("true") || v.equals("1");
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    public JsonElement json() {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    /** The session token, sent either as auth_key or in the Authorization header. */
    public String token() {
        String t = str("auth_key");
        return t == null || t.isEmpty() ? header("Authorization") : t;
    }
}
