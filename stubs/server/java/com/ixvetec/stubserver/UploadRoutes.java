// Stand-in backend for the app (not part of the app): file uploads. uploadFile keeps the "file" part of
// a multipart form in memory and answers its id; getFile?id= returns the same bytes.
package com.ixvetec.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class UploadRoutes {
    /** Stored files by id, each as the reply that serves it. */
    private final Map<String, StubServer.Reply> files = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    static void register(StubServer server) {
        UploadRoutes routes = new UploadRoutes();
        server.route("POST public/upload/uploadFile", call -> routes.upload(server, call));
        server.route("GET public/upload/getFile", routes::file);
    }

    private StubServer.Reply upload(StubServer server, StubServer.Call call) {
        StubServer.Reply file = filePart(call);
        if (file == null) return server.error(500, "没有上传文件");
        String id = String.valueOf(nextId.getAndIncrement());
        files.put(id, file);
        return server.ok(Map.of("id", id));
    }

    private StubServer.Reply file(StubServer.Call call) {
        StubServer.Reply file = files.get(String.valueOf(call.param("id")));
        return file != null ? file : new StubServer.Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The part named "file" of a multipart form, with its content type, or null. */
    private static StubServer.Reply filePart(StubServer.Call call) {
        int at = call.type == null ? -1 : call.type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] body = call.raw;
        byte[] delimiter = ("\r\n--" + call.type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start >= 0) {
            int headStart = start + delimiter.length;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int end = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || end < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("; name=\"file\"")) {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                return new StubServer.Reply(200, type, Arrays.copyOfRange(body, headEnd + 4, end));
            }
            start = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) j++;
            if (j == part.length) return i;
        }
        return -1;
    }
}
