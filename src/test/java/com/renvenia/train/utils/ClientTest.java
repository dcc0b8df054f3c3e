package com.renvenia.train.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.http.impl.client.HttpClients;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class ClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;

    /** /login sets a cookie, /hop/N redirects N times, anything else echoes the request. */
    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = ex.getRequestMethod() + " " + ex.getRequestURI() + "\ncookie=" + ex.getRequestHeaders().getFirst("Cookie")
                    + "\nx-test=" + ex.getRequestHeaders().getFirst("X-Test") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            if (path.equals("/login")) {
                ex.getResponseHeaders().add("Set-Cookie", "id=42; Path=/");
            } else if (path.startsWith("/hop/")) {
                int hops = Integer.parseInt(path.substring(5));
                body = hops == 0 ? "arrived" : "moved";
                if (hops > 0) {
                    status = 302;
                    ex.getResponseHeaders().add("Location", base + "/hop/" + (hops - 1));
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String content(Request request) throws Exception {
        return request.execute().getResponseContent().toString();
    }

    @Test
    public void requestsCarryParametersFilesAndHeaders() throws Exception {
        Client client = new Client();
        assertTrue(content(client.GET(base + "/echo").addParameter("a", "1 2")).startsWith("GET /echo?a=1+2\r\n"));
        assertTrue(content(client.GET(base + "/echo?x=0").addParameter("a", "1")).startsWith("GET /echo?x=0&a=1\r\n"));
        String form = content(client.POST(base + "/echo").addParameter("a", "b").addHeader("X-Test", "hi"));
        assertTrue(form, form.startsWith("POST /echo\r\n") && form.contains("x-test=hi") && form.endsWith("a=b"));

        File file = new File(folder.getRoot(), "up.txt");
        FileUtil.saveContent("file-content", file);
        String multipart = content(client.POST(base + "/echo").addFile("f", file).addParameter("p", "值"));
        assertTrue(multipart, multipart.contains("name=\"f\"; filename=\"up.txt\"") && multipart.contains("file-content")
                && multipart.contains("name=\"p\"\r\n") && multipart.contains("\r\n值\r\n"));
    }

    @Test
    public void sessionCookiesGoBackAlsoOnCallersHttpClient() throws Exception {
        for (Client client : new Client[] {new Client(), new Client(HttpClients.createDefault())}) {
            client.GET(base + "/login").execute();
            assertTrue(content(client.GET(base + "/echo")).contains("cookie=id=42"));
        }
    }

    @Test
    public void redirectsAreReadAndFollowed() throws Exception {
        Client client = new Client();
        Response moved = client.GET(base + "/hop/1").execute();
        assertTrue(moved.isRedirectResponse());
        assertEquals(base + "/hop/0", moved.getRedirectPath());

        Request first = client.GET(base + "/hop/2");
        Response last = first.executeWithRedirect();
        assertEquals("arrived", last.getResponseContent().toString());
        assertSame(first, last.getBeforeRedirectRequest());
    }

    @Test
    public void downloadFileSavesTheBody() throws Exception {
        File file = new File(folder.getRoot(), "body.txt");
        new Client().GET(base + "/hop/0").execute().downloadFile(file);
        assertEquals("arrived", FileUtil.readContent(file).toString());
    }
}
