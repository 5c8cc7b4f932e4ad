/*
 * Adds access logging around each method in the service impl packages. When a servlet request is
 * bound to the thread, it builds AccessLogData from that request, puts a request number into the
 * MDC under requestNO and logs the start. A finally block then logs the end and clears the MDC,
 * whether the method returns or throws.
 */
package com.brivitra.formservice.base.log;

import com.brivitra.commons.log.AccessLogData;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class AccessLog {

    private static final Logger log = LoggerFactory.getLogger("ACCESS");

    @Around("execution(* com.brivitra.formservice.mvc.service.impl..*.*(..))")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        ServletRequestAttributes sra = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        AccessLogData accessLogData = null;
        if (sra != null) {
            HttpServletRequest request = sra.getRequest();
            accessLogData = new AccessLogData(request, null);
            // A non-blank request-no header from the caller is kept; a missing or blank one falls
            // back to the number AccessLogData produced.
            String requestNo = request.getHeader("request-no");
            if (StringUtils.isBlank(requestNo)) {
                requestNo = accessLogData.getRequestNO();
            }
            MDC.put("requestNO", requestNo);
            accessLogData.execBegin(log);
        }

        Object result = null;
        try {
            result = pjp.proceed();
        } catch (Exception e) {
            throw e;
        } finally {
            // If the call threw, result is still null, so the end entry carries no result.
            if (accessLogData != null) accessLogData.execEnd(result, log);
            MDC.clear();
        }
        return result;
    }
}
