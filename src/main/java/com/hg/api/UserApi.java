/*
 * Wraps the user endpoints: login and register each send a phone number and an SMS code as a JSON
 * body by POST, and updateUser sends a User model by PUT. As in the shop helpers, each operation
 * has a callback version using requestAsync and a blocking twin using requestSync that builds the
 * same body. Null arguments are left out of the body instead of being sent as JSON null.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.model.User;
import com.hg.api.response.UserLoginResponse;
import com.hg.api.response.UserRegisterResponse;
import com.hg.api.response.UserUpdateResponse;
import com.hg.apilib.ApiInvoker;

/**
 * Suppresses unused-member warnings, since these static helpers are called only from outside this
 * class.
 */
@SuppressWarnings("unused")
public class UserApi extends ApiBase {

    /** 用于通过手机号码及验证码的方式来登录用户 */
    public static void loginUser (String phone, String smsVerifyCode, final ApiInvoker.ResponseCallback<UserLoginResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/users/login";
        // The body holds only the members whose arguments are not null, so with both arguments
        // null the POST sends {}.
        JsonObject bodyBuilder = new JsonObject();
        if(phone != null) {
            bodyBuilder.add("phone", ApiInvoker.getGson().toJsonTree(phone));
        }
        if(smsVerifyCode != null) {
            bodyBuilder.add("sms_verify_code", ApiInvoker.getGson().toJsonTree(smsVerifyCode));
        }
        String body = bodyBuilder.toString();

        // The final flag is false for login and register, while updateUser passes true.
        ApiInvoker.<UserLoginResponse>requestAsync(ApiInvoker.HttpMethod.POST, path, null, null, body, callback, UserLoginResponse.class, false);
    }
    /**
     * Blocking twin of loginUser; builds the same two-member body.
     */
    public static UserLoginResponse loginUser(String phone, String smsVerifyCode) {
        // create path and map variables
        String path = baseUrl + "/users/login";

        JsonObject bodyBuilder = new JsonObject();
        if(phone != null) {
            bodyBuilder.add("phone", ApiInvoker.getGson().toJsonTree(phone));
        }
        if(smsVerifyCode != null) {
            bodyBuilder.add("sms_verify_code", ApiInvoker.getGson().toJsonTree(smsVerifyCode));
        }
        String body = bodyBuilder.toString();

        return ApiInvoker.<UserLoginResponse>requestSync(ApiInvoker.HttpMethod.POST, path, null, null, body, UserLoginResponse.class, false);
    }

    /** 用于通过手机号码及验证码的方式来注册用户 */
    public static void registerUser (String phone, String smsVerifyCode, final ApiInvoker.ResponseCallback<UserRegisterResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/users/register";       
        // Same body shape as login, with phone and sms_verify_code as JSON strings, sent to the
        // register path instead.
        JsonObject bodyBuilder = new JsonObject();
        if(phone != null) {
            bodyBuilder.add("phone", ApiInvoker.getGson().toJsonTree(phone));
        }
        if(smsVerifyCode != null) {
            bodyBuilder.add("sms_verify_code", ApiInvoker.getGson().toJsonTree(smsVerifyCode));
        }
        String body = bodyBuilder.toString();

        //注册user
        ApiInvoker.<UserRegisterResponse>requestAsync(ApiInvoker.HttpMethod.POST, path, null, null, body, callback, UserRegisterResponse.class, false);
    }
    /**
     * Blocking form of registerUser with the same optional members.
     */
    public static UserRegisterResponse registerUser(String phone, String smsVerifyCode) {
        // create path and map variables
        String path = baseUrl + "/users/register";       
        JsonObject bodyBuilder = new JsonObject();
        if(phone != null) {
            bodyBuilder.add("phone", ApiInvoker.getGson().toJsonTree(phone));
        }
        if(smsVerifyCode != null) {
            bodyBuilder.add("sms_verify_code", ApiInvoker.getGson().toJsonTree(smsVerifyCode));
        }
        String body = bodyBuilder.toString();

        //注册user
        return ApiInvoker.<UserRegisterResponse>requestSync(ApiInvoker.HttpMethod.POST, path, null, null, body, UserRegisterResponse.class, false);
    }

    /** 用于用户对登录后的基本信息进行修改 */
    public static void updateUser(User user, final ApiInvoker.ResponseCallback<UserUpdateResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/users/";

        // The whole User model is nested under the single key user, serialized by ApiInvoker's
        // Gson; a null user gives the body {}.
        JsonObject bodyBuilder = new JsonObject();
        if(user != null) {
            bodyBuilder.add("user", ApiInvoker.getGson().toJsonTree(user));
        }
        String body = bodyBuilder.toString();
        // PUT to /users/ with no id in the path and a true final flag.
        ApiInvoker.<UserUpdateResponse>requestAsync(ApiInvoker.HttpMethod.PUT, path, null, null, body, callback, UserUpdateResponse.class, true);

    }

    /**
     * Blocking form of updateUser; returns the parsed UserUpdateResponse.
     */
    public static UserUpdateResponse updateUser(User user) {
        // create path and map variables
        String path = baseUrl + "/users/";

        JsonObject bodyBuilder = new JsonObject();
        if(user != null) {
            bodyBuilder.add("user", ApiInvoker.getGson().toJsonTree(user));
        }
        String body = bodyBuilder.toString();
        return ApiInvoker.<UserUpdateResponse>requestSync(ApiInvoker.HttpMethod.PUT, path, null, null, body, UserUpdateResponse.class, true);

    }

}
