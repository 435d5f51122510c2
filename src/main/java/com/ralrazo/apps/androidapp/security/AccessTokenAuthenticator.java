package com.ralrazo.apps.androidapp.security;

import androidx.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 from the shared OkHttp client: the access token is refreshed through
 * /rest/refresh_token and the request is sent once more with the new token. Requests sent
 * without an Authorization header (the refresh call itself) are not retried.
 */
public class AccessTokenAuthenticator implements Authenticator {
    private static final String AUTHORIZATION_HEADER = "Authorization";
    private final AccessTokenRepository accessTokenRepository;

    public AccessTokenAuthenticator(AccessTokenRepository accessTokenRepository) {
        this.accessTokenRepository = accessTokenRepository;
    }

    /**
     * Returns the request to retry, or null to hand the 401 to the caller: when the request
     * carried no token, when it was already retried, or when the refresh gave no token.
     */
    @Nullable
    @Override
    public Request authenticate(@Nullable Route route, Response response) {
        String sentHeader = response.request().header(AUTHORIZATION_HEADER);
        if (sentHeader == null || response.priorResponse() != null) {
            return null;
        }
        synchronized (this) {
            // Another request may have refreshed the token while this one waited.
            String storedToken = accessTokenRepository.getAccessToken();
            String token = storedToken != null && !sentHeader.equals("Bearer " + storedToken)
                    ? storedToken
                    : accessTokenRepository.refreshAccessToken();
            if (token == null || token.isEmpty()) {
                return null;
            }
            return response.request().newBuilder()
                    .header(AUTHORIZATION_HEADER, "Bearer " + token)
                    .build();
        }
    }
}
