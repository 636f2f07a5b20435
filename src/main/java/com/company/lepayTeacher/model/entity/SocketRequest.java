/*
 * Wraps an event name and a SocketResult payload in one object. The two-argument constructor sets
 * both at once, while the empty one leaves both null for the setters to fill.
 */
package com.company.lepayTeacher.model.entity;

public class SocketRequest {

    public SocketRequest(){}
    public SocketRequest(String event,SocketResult results){
        this.event=event;
        this.results=results;
    }
    private String event;
    private SocketResult results;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public SocketResult getResults() {
        return results;
    }

    public void setResults(SocketResult results) {
        this.results = results;
    }

}
