// Stands in for OkLog3's OkLogInterceptor: the logging of every call is handed on to okhttp's
// HttpLoggingInterceptor.
package com.github.simonpercic.oklog3;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkLogInterceptor {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Interceptor build() {
            return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        }
    }
}
