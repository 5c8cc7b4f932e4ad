package com.brivitra.formservice;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Starts the whole service once, on a real port and against MariaDB's form_service_test, and
 * calls its endpoints with JSON bodies written with ' for ".
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
    properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/form_service_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected TestRestTemplate http;

    @Autowired
    private JdbcTemplate jdbc;

    /** The answer's body as it came; the answer must be 200. */
    protected String send(MockHttpServletRequestBuilder request, String json) throws Exception {
        if (json != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"'));
        }
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    @SuppressWarnings("unchecked")
    protected <T> T post(String url, String json) throws Exception {
        return (T) JSON.parse(send(MockMvcRequestBuilders.post(url), json));
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(String url) throws Exception {
        return (T) JSON.parse(send(MockMvcRequestBuilders.get(url), null));
    }

    @SuppressWarnings("unchecked")
    protected <T> T delete(String url, String json) throws Exception {
        return (T) JSON.parse(send(MockMvcRequestBuilders.delete(url), json));
    }

    /** The status with which the running service answers a POST of the JSON body. */
    protected int statusOfPost(String url, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return http.postForEntity(url, new HttpEntity<>(json.replace('\'', '"'), headers), String.class).getStatusCodeValue();
    }

    /** Sets the creation time of row id of the table to 2020-01-01. */
    protected void backdate(String table, long id) {
        jdbc.update("update " + table + " set create_time = '2020-01-01' where id = ?", id);
    }

    /** Whether row id of the table still has the creation time that backdate gave it. */
    protected boolean backdated(String table, long id) {
        return jdbc.queryForObject("select count(*) from " + table + " where id = ? and create_time = '2020-01-01'", Integer.class, id) == 1;
    }

    /** A new template of its own for one test. */
    protected long template() throws Exception {
        return this.<JSONObject>post("/form/template/create", "{'name':'T'}").getLong("id");
    }
}
