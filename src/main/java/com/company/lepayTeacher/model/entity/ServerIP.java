/*
 * Holds an id and four address strings: an API base and a resource base, each in a regular and a
 * Test variant. The class only stores them and leaves the choice of which pair to use to its
 * callers.
 */
package com.company.lepayTeacher.model.entity;

public class ServerIP {
   private int id;
   private String apiBaseUrlTest;
   private String apiBaseUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApiBaseUrlTest() {
        return apiBaseUrlTest;
    }

    public void setApiBaseUrlTest(String apiBaseUrlTest) {
        this.apiBaseUrlTest = apiBaseUrlTest;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public void setApiBaseUrl(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public String getApiResourceUrlTest() {
        return apiResourceUrlTest;
    }

    public void setApiResourceUrlTest(String apiResourceUrlTest) {
        this.apiResourceUrlTest = apiResourceUrlTest;
    }

    public String getApiResourceUrl() {
        return apiResourceUrl;
    }

    public void setApiResourceUrl(String apiResourceUrl) {
        this.apiResourceUrl = apiResourceUrl;
    }

    /**
     * Declared after the accessors that use it, which Java allows. It stays null until its setter
     * runs.
     */
    private String apiResourceUrlTest;
   private String apiResourceUrl;
}
