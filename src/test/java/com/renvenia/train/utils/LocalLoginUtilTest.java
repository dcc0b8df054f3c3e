package com.renvenia.train.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import stubs.SignInServer;

public class LocalLoginUtilTest {
    private SignInServer server;

    @Before
    public void setUp() throws Exception {
        server = SignInServer.start(0);
    }

    @After
    public void tearDown() {
        System.clearProperty("login.host");
        server.stop();
    }

    private static String printed(ThrowingRunnable run) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    private String localLogin(String secret) throws Exception {
        return LocalLoginUtil.localLogin(new Client(), server.base(), "sample_user", "PASSWORD_PLACEHOLDER",
                "YOUR_CLIENT_ID", secret);
    }

    @Test
    public void localLoginApprovesOnceThenRedirectsAtOnce() throws Throwable {
        String[] tokens = new String[2];
        assertTrue(printed(() -> tokens[0] = localLogin("YOUR_CLIENT_SECRET")).contains("Yes!!!!!Confirmed!"));
        assertTrue(printed(() -> tokens[1] = localLogin("YOUR_CLIENT_SECRET")).contains("I needn't to confirm"));
        assertTrue(new JSONObject(tokens[0]).has("access_token"));
        assertTrue(new JSONObject(tokens[1]).has("access_token"));
    }

    @Test
    public void localLoginWithWrongSecretGetsNoToken() throws Exception {
        assertFalse(new JSONObject(localLogin("wrong")).has("access_token"));
    }

    @Test
    public void loginAnswersBridgeUrlWithIssuedKey() throws Exception {
        System.setProperty("login.host", server.base());
        String url = LocalLoginUtil.login("test_user", "PASSWORD_PLACEHOLDER");
        assertTrue(url, url.matches(server.base()
                + "/oauth2web/bridge\\?key=[0-9a-f]{32}&redirect_uri=/p/vmserver/index.html"));
    }

    @Test
    public void clientMainIsRedirectedBySignIn() throws Throwable {
        SignInServer fixedPort = SignInServer.start(8080);
        try {
            String out = printed(() -> Client.main(new String[0]));
            assertTrue(out, out.contains("Expected!!!\nredirect to : http://localhost:8080/xin2core/oauth/authorize"));
        } finally {
            fixedPort.stop();
        }
    }
}
