// Stand-in for the ad-mediation SDK's HTTP request (its source is not in the build); no request is sent here.
package com.velvovik.internal.services;

public class HttpRequest {
    public String url;
    public String method = "POST";
    public Object body;

    public void url(String url) {
        this.url = url;
    }

    public void method(String method, Object body) {
        this.method = method;
        this.body = body;
    }
}
