/*
 * Plain request body for logging in. It holds the login type, email and password as Strings, each
 * null until set, and nothing here validates them.
 */
package com.valralio.lib.network.request;

/**
 * 登录
 */
public class LoginRequest {
    private String login_type;//登录方式：email
    private String email;
    private String password;

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
