// Stand-in for the unserved okhttp3 LogInterceptor library: only the members this app calls.
package com.parkingwang.okhttp3.LogInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs one line for each request and one for its response. */
public class LogInterceptor implements Interceptor {
  public interface Logger {
    void log(String message);
  }

  private final Logger logger;

  public LogInterceptor(Logger logger) {
    this.logger = logger;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    logger.log("--> " + request.method() + " " + request.url());
    long start = System.nanoTime();
    Response response = chain.proceed(request);
    long millis = (System.nanoTime() - start) / 1_000_000;
    logger.log("<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + millis + "ms)");
    return response;
  }
}
