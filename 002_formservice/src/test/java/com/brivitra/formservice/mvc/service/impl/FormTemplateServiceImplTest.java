/*
 * Checks the template endpoints and the access log. The application name must equal
 * FormService.SERVICE_NAME, and an unknown template id answers over real HTTP. A created template
 * can be queried and renamed. Every request writes begin and end log lines tagged with a request
 * number, which OutputCapture collects from console output so the tests can match it.
 */
package com.brivitra.formservice.mvc.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.formservice.ApiTest;
import com.brivitra.formservice.api.FormService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class FormTemplateServiceImplTest extends ApiTest {

    @Rule
    public OutputCapture output = new OutputCapture();

    @Value("${spring.application.name}")
    private String applicationName;

    @Test
    public void startsAsFormServiceAndAnswersHttp() {
        // an id that no template has gives a template with every field null
        assertEquals(FormService.SERVICE_NAME, applicationName);
        // The exact string shows both keys are written even when null.
        assertEquals("{\"id\":null,\"name\":null}", http.getForObject("/form/template/query/0", String.class));
    }

    @Test
    public void createsQueriesAndUpdatesATemplate() throws Exception {
        JSONObject created = post("/form/template/create", "{'name':'Loan'}");
        long id = created.getLong("id");
        assertEquals("Loan", created.getString("name"));
        assertEquals("Loan", this.<JSONObject>get("/form/template/query/" + id).getString("name"));

        backdate("fm_template", id);
        post("/form/template/update", "{'id':" + id + ",'name':'Loan 2'}");
        assertEquals("Loan 2", this.<JSONObject>get("/form/template/query/" + id).getString("name"));
        // The row was backdated before the update, and backdated() must still hold after it.
        assertTrue(backdated("fm_template", id));
    }

    @Test
    public void accessLogShowsTheCallersRequestNumberOrItsOwn() throws Exception {
        // With a request-no header, both log lines carry the caller's number.
        send(MockMvcRequestBuilders.get("/form/template/query/0").header("request-no", "rq-42"), null);
        // (?s) lets .* span newlines, so the end line, with its elapsed milliseconds, may come
        // anywhere after the begin line.
        assertTrue(output.toString().matches("(?s).*\\[rq-42\\] ACCESS +: begin GET /form/template/query/0.*"
            + "\\[rq-42\\] ACCESS +: end GET /form/template/query/0 \\d+ms result=.*"));

        send(MockMvcRequestBuilders.get("/form/template/query/1"), null);
        // Without the header a generated number is used; \w+ captures it from the begin line.
        Matcher begin = Pattern.compile("\\[(\\w+)\\] ACCESS +: begin GET /form/template/query/1").matcher(output.toString());
        assertTrue(begin.find());
        assertTrue(output.toString().contains("[" + begin.group(1) + "] ACCESS"));
    }
}
