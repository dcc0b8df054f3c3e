/*
 * Describes one GET or POST call as a URL plus form parameters, optional upload files and headers.
 * getHttpRequest turns it into an Apache HttpClient request. execute and executeWithRedirect hand
 * the request to the Client stored by the package-private setClient, so that client must be set
 * before either call.
 */
package com.renvenia.train.utils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public class Request {
    /**
     * Only these two codes are accepted; any other value makes getHttpRequest throw.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private int method = METHOD_GET;
    private String url;
    private String encoding = "UTF-8";
    /**
     * Stays null until addParameter or setParams is called, and null means neither a body nor a
     * query string is added.
     */
    private List<NameValuePair> params = null;
    /**
     * Files are used only for POST; a GET request ignores them.
     */
    private Map<String, File> files;
    private Client client;
    private Map<String, String> headers = null;

    /**
     * 创建一个get请求
     */
    public Request() {
    }

    /**
     * 创建一个指定方法的请求
     * @param method 请求方法（GET/POST/..）
     */
    public Request(int method) {
        this.method = method;
    }

    /**
     * 创建一个get请求，指定url
     * @param url
     */
    public Request(String url) {
        this.url = url;
    }

    /**
     * 创建一个指定方法和url的请求
     * @param url
     * @param method 请求方法
     */
    public Request(String url, int method) {
        this.url = url;
        this.method = method;
    }

    /**
     * 执行请求
     * @return 请求得到的响应
     * @throws Exception
     */
    public Response execute() throws Exception {
        return client.operate(this);
    }

    /**
     * 执行请求，支持重定向内部处理
     * @return 请求得到的响应
     * @throws Exception
     */
    public Response executeWithRedirect() throws Exception {
        return client.operateWithRedirect(this);
    }

    /**
     * A POST with at least one file becomes multipart: each file is a part, then each parameter is
     * a string part in the chosen encoding. Otherwise a non-null parameter list is form-encoded.
     * For GET that encoded text is read back and appended to the URL: url "/a?x=1" with y=2 gives
     * "/a?x=1&y=2", and url "/a" gives "/a?y=2". A "?" at position 0 counts as absent, and an
     * empty but non-null list still appends a bare "?" or "&".
     */
    public HttpUriRequest getHttpRequest() throws Exception {
        HttpEntity entity = null;
        if (method == METHOD_POST && files != null && files.size() > 0){
            MultipartEntity me = new MultipartEntity();
            for (String name: files.keySet()){
                File file = files.get(name);
                FileBody fb = new FileBody(file);
                me.addPart(name, fb);
            }
            if (params != null && params.size() > 0)
                for (NameValuePair nvp :params) {
                    StringBody sb = new StringBody(nvp.getValue(), Charset.forName(encoding));
                    me.addPart(nvp.getName(), sb);
                }
            entity = me;
        } else if (params != null)
            entity = new UrlEncodedFormEntity(params, encoding);

        HttpUriRequest request = null;
        if (method == METHOD_GET) {
            String thisUrl;
            if (entity != null) {
                StringBuffer sb = FileUtil.readContent(entity.getContent());
                if (url.indexOf("?") > 0) {
                    sb.insert(0, "&");
                } else {
                    sb.insert(0, "?");
                }
                sb.insert(0, url);
                thisUrl = sb.toString();
            } else {
                thisUrl = url;
            }
            request = new HttpGet(thisUrl);
        } else if (method == METHOD_POST) {
            HttpPost post = new HttpPost(url);
            if (entity != null)
                post.setEntity(entity);
            request = post;
        } else {
            throw new Exception("Unsupported method! method=" + method);
        }
        // Headers are rebuilt on every call, so the defaults are always present alongside any set
        // by the caller.
        initHeaders();
        addHeaders(request);
        return request;
    }

    /**
     * Uses addHeader, which appends to the HTTP request instead of replacing headers of the same
     * name.
     */
    private void addHeaders(HttpUriRequest req) {
        if (headers != null && headers.size() > 0) {
            String value;
            for (String key : headers.keySet()) {
                value = headers.get(key);
                req.addHeader(key, value);
            }
        }
    }

    /**
     * The field is replaced by a fresh map of three defaults with the earlier entries laid over
     * it. Calling it again gives the same map, because the earlier entries already include the
     * defaults.
     */
    private void initHeaders() {
        // 调用者自己设置的请求头优先于默认值
        Map<String, String> own = headers;
        headers = null;
        addHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2.6) Gecko/20100625 Firefox/3.6.6 Greatwqs");
        addHeader("Accept-Language", "zh-cn,zh;q=0.5");
        addHeader("Accept-Charset", "ISO-8859-1,utf-8,gb2312,gbk;q=0.7,*;q=0.7");
        if (own != null)
            headers.putAll(own);
    }

    /**
     * 新增一个参数
     * @param name 参数名称
     * @param value 参数值
     * @return 当前请求实例
     */
    public Request addParameter(String name, String value) {
        // Duplicate names are allowed and kept in insertion order.
        BasicNameValuePair pair = new BasicNameValuePair(name, value);
        if (params == null)
            params = new ArrayList<NameValuePair>();
        params.add(pair);
        return this;
    }

    public int getMethod() {
        return method;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Client getClient() {
        return client;
    }

    /**
     * Package-private, so only code in this package can attach a client.
     */
    void setClient(Client client) {
        this.client = client;
    }

    /**
     * A second value for the same name replaces the first, and HashMap iteration leaves header
     * order unspecified.
     */
    public Request addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put(name, value);
        return this;
    }

    /**
     * Adding another file under the same name replaces the previous one.
     */
    public Request addFile(String name, File file) {
        if (files == null) {
            files = new HashMap<String, File>();
        }
        files.put(name, file);
        return this;
    }

}
