// Stand-in for ansen http's HttpConfig (com.ansen.http.entity), which no registry serves: settings for HTTPCaller.
package com.ansen.http.entity;

public class HttpConfig {

    private boolean agent = true;
    private boolean debug;
    private String tagName = "HTTPCaller";

    /** Whether requests may go through the system's proxy; false goes direct. */
    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    /** Whether each request and its outcome are logged. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The log tag. */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTagName() {
        return tagName;
    }
}
