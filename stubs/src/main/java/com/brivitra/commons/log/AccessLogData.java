package com.brivitra.commons.log;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;

/**
 * Stand-in for the maker's shared access-log helper, which no registry serves. It numbers one
 * request and writes its begin and end lines, the end line with the elapsed time and the result.
 */
public class AccessLogData {

    private final String method;
    private final String uri;
    private final String requestNO = UUID.randomUUID().toString().replace("-", "");
    private long beginTime;

    /**
     * The only caller passes null as args, so they are not logged.
     */
    public AccessLogData(HttpServletRequest request, Object args) {
        this.method = request.getMethod();
        this.uri = request.getRequestURI();
    }

    public String getRequestNO() {
        return requestNO;
    }

    public void execBegin(Logger logger) {
        beginTime = System.currentTimeMillis();
        logger.info("begin {} {}", method, uri);
    }

    public void execEnd(Object result, Logger logger) {
        logger.info("end {} {} {}ms result={}", method, uri, System.currentTimeMillis() - beginTime, result);
    }
}
