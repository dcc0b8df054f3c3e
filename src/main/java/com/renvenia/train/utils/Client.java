/*
 * Wraps an HTTP client so that every request sent through operate shares one cookie store, held in
 * localContext. Automatic redirects are turned off, so a caller sees redirect responses itself,
 * and operateWithRedirect follows them by recursion. Before each new request, operate consumes the
 * previously held response, so at most one response is kept open. GET and POST create Request
 * objects bound to this client. main runs a login check against a local server.
 */
package com.renvenia.train.utils;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class Client {
	
	/**
	 * A new store is made in initContext, so each Client gets its own cookies, whichever
	 * constructor is used.
	 */
	CookieStore cookieStore;
	
	/**
	 * Consumed by operate before the next request and by shutDown before the connection manager
	 * closes.
	 */
	private Response lastResponse;
	
	
	
	public static void main(String[] args) throws Exception {
		testLocalLogin();
	}
	
	
	private static void testLocalLogin() throws Exception {
		Request req = new Client().GET("http://localhost:8080/xin2core/local/login?username=test_user&password=PASSWORD_PLACEHOLDER");
		Response resp = req.execute();
		// The client does not follow redirects, so the redirect status itself reaches this check.
		if(resp.isRedirectResponse()) {
			System.out.println("Expected!!!");
			System.out.println("redirect to : " + resp.getRedirectPath());
		}
	}


	private static Response testSparklrLogin(Client client) throws Exception {
		Request request = new Request("http://localhost:8080/sparklr2", Request.METHOD_GET);
		// This response is consumed automatically when the login request goes through operate.
		Response response = client.operate(request);
		
		Request loginRequest = new Request("http://localhost:8080/sparklr2/login.do", Request.METHOD_POST);
		loginRequest.addParameter("j_username", "marissa");
		loginRequest.addParameter("j_password", "koala");
		response = client.operate(loginRequest);
		
		// Follows a single redirect by hand; a further redirect would be returned as is.
		if(response.isRedirectResponse()) {
			String redirectPath = response.getRedirectPath();
			Request redirectRequest = new Request(redirectPath, Request.METHOD_GET);
			response = client.operate(redirectRequest);
		} else {
			System.out.println("------is not redirect response!");
		}
		return response;
	}
	
	
	public Request POST(String url) {
		Request request = new Request(url, Request.METHOD_POST);
		request.setClient(this);
		return request;
	}
	public Request GET(String url) {
		Request request = new Request(url, Request.METHOD_GET);
		request.setClient(this);
		return request;
	}
	
	public Response operate(Request request) throws Exception {
		// Releases the previous response before a new request is issued, so only the newest
		// response is held.
		consumeLastResponse();
		HttpUriRequest httpRequest = request.getHttpRequest();
		// Cookies the server sets are stored in cookieStore through localContext and are sent on
		// later requests from this client.
		HttpResponse httpResponse = client.execute(httpRequest, localContext);
		Response response = new Response(httpResponse);
		printCookies();
		// The response is linked to its request so that operateWithRedirect can record where a
		// redirect began.
		response.setRequest(request);
		this.lastResponse = response;
		return response;
	}
	
	private void printCookies() {
		List<Cookie> cookies = cookieStore.getCookies();
        for(int i=0; i<cookies.size(); i++) {
        	System.out.println("Local cookie: " + cookies.get(i));
        }
	}


	public Response operateWithRedirect(Request request) throws Exception {
		Response response = operate(request);
		// Traced for a chain A to B to C: the call for C returns C's response, then each level
		// sets beforeRedirectRequest as it unwinds, so the outermost level sets it last, to A's
		// request.
		if(response.isRedirectResponse()) {
			String redirect = response.getRedirectPath();
			System.out.println("---is redirect response! redirect to: " + redirect);
			Request beforeRedirectRequest = response.getRequest();
			Request redirectRequest = new Request(redirect);
			response = operateWithRedirect(redirectRequest);
			response.setBeforeRedirectRequest(beforeRedirectRequest);
		} else {
			System.out.println("---is NOT redirect response!");
		}
		return response;
	}
	
	
	private void consumeLastResponse() {
		if(lastResponse!=null) {
			lastResponse.consume();	
			lastResponse = null;
		}
	}
	
	HttpContext localContext;
	
	public Client() {
		initClient();
	}
	
	private void initClient() {
		initContext();
		// 设置默认的 client
		client = new DefaultHttpClient();
		// 不自动处理重定向
		client.getParams().setParameter(ClientPNames.HANDLE_REDIRECTS, false);
		// Connect and socket-read timeouts are each 20 * 1000 = 20000 ms.
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 20 * 1000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 20 * 1000);
	}
	
	public void shutDown() {
		if(this.lastResponse != null) {
			this.lastResponse.consume();
		}
		// Shuts down the connection manager, after which this client cannot send further requests.
		client.getConnectionManager().shutdown();
	}
	
	private HttpClient client;
	
	/**
	 * The given client is used as is, so the redirect and timeout settings from initClient are not
	 * applied; only a fresh cookie context is created.
	 */
	public Client(HttpClient client) {
		this.client = client;
		initContext();
	}

	private void initContext() {
		cookieStore = new BasicCookieStore();
		localContext = new BasicHttpContext();
		localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
	}
}
