/*
 * Request body for registration. It holds email, password, register type and verification code as
 * plain Strings with getters and setters and no checks. It implements Serializable, so a partly
 * filled instance can travel in an Intent or Bundle extra before verify_code is set.
 */
package com.valralio.lib.network.request;

import java.io.Serializable;

/**
 * 注册：验证码页面填入 verify_code 后提交
 */
public class RegisterRequest implements Serializable {
    private String email;
    private String password;
    private String register_type;//注册方式：email
    private String verify_code;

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

    public String getRegister_type() {
        return register_type;
    }

    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
