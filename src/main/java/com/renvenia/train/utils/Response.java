/*
 * Wraps an Apache HttpResponse and adds redirect detection, body reading and file download. A
 * response counts as a redirect when it has a Location header, and that check is computed once and
 * cached. Body reading and download hand the entity stream to FileUtil.
 */
package com.renvenia.train.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class Response {
    private HttpResponse httpResponse;
    /**
     * Both request links are set only by package code through the package-private setters.
     */
    private Request beforeRedirectRequest;
    private Request request;

    /**
     * null means the Location check has not run yet.
     */
    private Boolean isRedirect;
    private String redirect;

    public Response() {
    }

    public Response(HttpResponse httpResponse) {
        this.httpResponse = httpResponse;
    }

    /**
     * Any response with a Location header counts as a redirect, whatever its status code, and only
     * the first such header is kept. Later calls return the cached answer without reading the
     * headers again.
     */
    public boolean isRedirectResponse() {
        if (isRedirect != null) {
            return isRedirect;
        } else {
            redirect = null;
            Header[] headers = httpResponse.getHeaders("Location");

            if (headers != null && headers.length > 0) {
                redirect = headers[0].getValue();
                isRedirect = true;
            } else {
                isRedirect = false;
            }
            return isRedirect;
        }
    }

    /**
     * Returns null when there is no Location header.
     */
    public String getRedirectPath() {
        return isRedirectResponse() ? redirect : null;
    }

    public void downloadFile(File file) throws IllegalStateException,
            IOException {
        HttpEntity entity = httpResponse.getEntity();
        InputStream is = entity.getContent();
        FileUtil.downloadFile(is, file);
    }

    /**
     * Each call opens the entity content again and reads all of it through FileUtil.
     */
    public StringBuffer getResponseContent() throws IllegalStateException,
            IOException {
        HttpEntity entity = httpResponse.getEntity();
        InputStream is = entity.getContent();
        return FileUtil.readContent(is);
    }

    /**
     * Releases the entity's content and prints an IOException instead of throwing it.
     */
    void consume() {
        try {
            httpResponse.getEntity().consumeContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Request getBeforeRedirectRequest() {
        return beforeRedirectRequest;
    }

    void setBeforeRedirectRequest(Request request) {
        this.beforeRedirectRequest = request;
    }

    void setRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
