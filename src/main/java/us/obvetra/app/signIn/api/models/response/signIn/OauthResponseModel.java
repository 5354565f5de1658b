/*
 * Holds access and refresh tokens, which Gson maps from snake_case JSON keys; an empty instance
 * serializes to {}.
 */
package us.obvetra.app.signIn.api.models.response.signIn;

import com.google.gson.annotations.SerializedName;

public class OauthResponseModel {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
}
