/*
 * Logs a user in to a remote OAuth2 server by driving its HTTP endpoints in a fixed order, and
 * returns a bridge URL that carries a one-time key. login calls localLogin, which sends the
 * credentials to /local/login and expects a redirect to /oauth/authorize.
 * toAuthorizeAndGetAccessToken then asks for an authorization code, posting an approval if no code
 * comes back at once, and trades the code at /oauth/token for a JSON token body. login takes
 * access_token from that body, posts it to /oauth2web/prepare for a key and builds the bridge URL.
 * One Client instance is passed through every step, so all requests run on the same client.
 */
package com.renvenia.train.utils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class LocalLoginUtil {

    public static String login(String username, String password) throws Exception {
        String client_id = "YOUR_CLIENT_ID";
        String client_secret = "YOUR_CLIENT_SECRET";
        String host = System.getProperty("login.host", "http://203.0.113.10");    //远程服务器的地址，可用系统属性 login.host 设置

        Client client = new Client();
        // The result is the raw body of the /oauth/token response, which must be JSON holding an
        // "access_token" field.
        String localtoken = localLogin(client, host,
                username, password, client_id, client_secret);
        System.out.println("获取到了AccessTokenJson对象！");

        JSONObject jsonObject = new JSONObject(localtoken);
        String token = jsonObject.getString("access_token");

        Request request;
        Response response;

        String url;
        // The token travels as the AccessToken query parameter with no body, and the reply must be
        // JSON with a "key" field.
        request = client.POST(host + "/oauth2web/prepare?AccessToken=" + token);
        response = request.execute();

        String json = response.getResponseContent().toString();
        System.out.println(json);

        jsonObject = new JSONObject(json);
        String key = jsonObject.getString("key");
        url = "/p/vmserver/index.html";//随便选择一个即可

        // The key and the relative redirect path are appended without URL encoding.
        String html = host + "/oauth2web/bridge?key=" + key + "&redirect_uri=" + url;

        System.out.println(html);
        return html;
    }

    /**
     * Uses "/local/getuser.do" as redirect_uri, and the same value is sent again in the token
     * exchange.
     */
    public static String localLogin(Client client, String host, String user,
                                     String password, String client_id, String client_secret) throws Exception {
        return localLogin(client, host, user, password, client_id, client_secret,
                "/local/getuser.do");
    }

    public static String localLogin(Client client, String host, String user,
                                     String password, String client_id, String client_secret, String redirect_uri)
            throws Exception {
        String url;
        Request request;
        Response response;
        String tmp;
        String path;
        String location;

        // Username and password are URL-encoded while client_id is appended as given.
        url = host + "/local/login?username=" + encode(user) + "&password=" + encode(password)
                + "&client_id=" + client_id + "&forward=true";
        // 日志中不输出密码
        System.out.println(host + "/local/login?username=" + encode(user) + "&password=***"
                + "&client_id=" + client_id + "&forward=true");
        request = client.GET(url);
        response = request.execute();

        if(response.isRedirectResponse()) {
            path = response.getRedirectPath();
            location = path.substring(host.length());
            if (location.startsWith("/oauth/authorize") == false) {
                throw new Exception("localLogin Error!" + location);
            }
            System.out.println("Expected!!! I want url：" + location);
            // The redirect target is not followed as is; a fresh authorize request is built from
            // the given parameters.
            return toAuthorizeAndGetAccessToken(host, client, client_id,
                    client_secret, redirect_uri);
        } else {
            // A non-redirect answer means the login failed, and its body is printed before
            // throwing.
            System.out.println("No!!!!!");
            tmp = response.getResponseContent().toString();
            System.out.println(tmp);
            throw new Exception("Error occured while obtaining access_token!");
        }
    }

    // 对查询参数进行URL编码，null保持原样
    private static String encode(String value) throws Exception {
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }

    /**
     * Gets an authorization code through either of two paths and exchanges it for a token. The
     * response that carries the code is always a redirect whose Location contains "code=". The
     * method returns the token endpoint's body unparsed.
     */
    private static String toAuthorizeAndGetAccessToken(String host,
                                                       Client client, String client_id, String client_secret,
                                                       String redirect_uri) throws Exception {
        Request request;
        Response response;
        String tmp;
        String path;
        String code;
        String access_token;

        System.out.println("toAuthorizeAndGetAccessToken===" + host
                + "/oauth/authorize?client_id=" + client_id + "&redirect_uri="
                + redirect_uri + "&response_type=code&scope=read+write&state=STATE");

        // In the query string, "read+write" means the scope "read write". The state is always the
        // fixed string STATE, and redirect_uri is not encoded.
        request = client
                .GET(host
                        + "/oauth/authorize?client_id="
                        + client_id
                        + "&redirect_uri="
                        + redirect_uri
                        + "&response_type=code&scope=read+write&state=STATE");
        response = request.execute();

        // A redirect that already holds "code=" means no approval page was shown, so the confirm
        // POST is skipped.
        if (response.isRedirectResponse()) {
            path = response.getRedirectPath();
            System.out.println("redirect to : " + path);
            if (path.indexOf("code=") < 0) {
                throw new Exception("toAuthorizeAndGetAccessToken Error!");
            }
            System.out.println("Yes!!!!!");
            System.out
                    .println("thank God!! I needn't to confirm authorization any more!");
        } else {
            System.out.println("New Commer!!!");
            tmp = response.getResponseContent().toString();
            System.out.println(tmp);

            // The approval is a bare POST to the same endpoint with user_oauth_approval=true and
            // no client or redirect parameters.
            request = client.POST(host + "/oauth/authorize");
            request.addParameter("user_oauth_approval", "true");
            response = request.execute();

            if (!response.isRedirectResponse()) {
                System.out.println("No!!!!!Confirm Failed!!!!!!");
                throw new Exception("Confirm Failed!!");
            }
            path = response.getRedirectPath();
            System.out.println("redirect to : " + path);
            if (path.indexOf("code=") < 0) {
                throw new Exception("toAuthorizeAndGetAccessToken Error!");
            }
            System.out.println("Yes!!!!!Confirmed!");

        }
        // response is now whichever redirect carried the code. Splitting on "?" must give exactly
        // two parts: "/local/getuser.do?code=Ab1&state=STATE" becomes "/local/getuser.do" and
        // "code=Ab1&state=STATE", which then splits on "&" into name=value pairs.
        tmp = response.getRedirectPath();
        String[] tmps = tmp.split("\\?");
        if (tmps.length != 2) {
            throw new Exception("Error occured while obtaining access_token!");
        }
        tmp = tmps[1];
        tmps = tmp.split("&");
        for (String s : tmps) {
            // The first pair whose text starts with "code" wins. Its value is used as it stands,
            // without URL decoding.
            if (s.startsWith("code")) {
                // 5 == "code=".length()
                code = s.substring(5);
                System.out.println("===>code=" + code);
                // 以下模拟授权
                request = client.POST(host + "/oauth/token");
                request.addParameter("grant_type", "authorization_code");
                request.addParameter("redirect_uri", redirect_uri);
                request.addParameter("code", code);
                request.addParameter("client_id", client_id);
                request.addParameter("client_secret", client_secret);
                response = request.execute();
                System.out.println("getting access_token!!!");

                access_token = response.getResponseContent().toString();
                System.out.println();
                System.out.println("finished!");
                return access_token;
            }
        }
        // Reached when the query string has no pair starting with "code".
        throw new Exception("Error occured while obtaining access_token!");
    }

}
