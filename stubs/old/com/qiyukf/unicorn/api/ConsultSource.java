package com.qiyukf.unicorn.api;

/** Stand-in for Qiyu's ConsultSource: the page a customer-service chat starts from. */
public class ConsultSource {
    public final String uri, title, custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
