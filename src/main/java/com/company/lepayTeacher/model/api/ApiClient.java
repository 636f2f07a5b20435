/*
 * Exposes one shared ApiService, set from RetrofitClients.authService when the class initializes.
 */
package com.company.lepayTeacher.model.api;

public final class ApiClient {

    public static ApiService apiService = RetrofitClients.authService;
}
