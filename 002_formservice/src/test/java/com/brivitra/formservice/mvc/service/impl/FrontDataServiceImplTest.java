/*
 * Builds a page layout for a fresh template, then checks how it is read back, queried for its
 * fields and deleted. layout() fills the fields t and fields that fieldId, pages and the
 * assertions read, so each test calls it first. Groups belong to a page and nest by pid. Fields
 * are placed into a page or group by that container's code.
 */
package com.brivitra.formservice.mvc.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.formservice.ApiTest;

import org.junit.Test;

/**
 * Page layout of a template, and the form fields looked up through it.
 */
public class FrontDataServiceImplTest extends ApiTest {

    /**
     * Set by layout(); JUnit 4 makes a new instance per test, so nothing carries over between
     * tests.
     */
    private long t;

    private JSONArray fields;

    /**
     * Template t with fields 0, 1 and 2 and the pages P (type 1) and Q (type 2). P holds field 0,
     * its group G field 1, and G's child group H field 2. Codes carry t, since pages find their
     * fields by code alone.
     */
    private void layout() throws Exception {
        t = template();
        // Field codes lack t; placement uses the container codes, which do carry it.
        fields = post("/form/field/entry-fields", "{'fields':[{'templateId':" + t + ",'code':'f0'},{'templateId':" + t
            + ",'code':'f1'},{'templateId':" + t + ",'code':'f2'}]}");
        JSONArray pages = post("/front/data/create-page", "{'items':[{'templateId':" + t + ",'code':'P" + t
            + "','name':'P','pageType':1},{'templateId':" + t + ",'code':'Q" + t + "','name':'Q','pageType':2}]}");
        long p = pages.getJSONObject(0).getLong("id");
        JSONArray g = post("/front/data/create-group", "{'items':[{'templateId':" + t + ",'pageId':" + p + ",'pid':0,'code':'G" + t + "'}]}");
        // H's pid is G's returned id, making H a child group of G on the same page.
        post("/front/data/create-group", "{'items':[{'templateId':" + t + ",'pageId':" + p + ",'pid':"
            + g.getJSONObject(0).getLong("id") + ",'code':'H" + t + "'}]}");
        // Each placement names its container by code: P a page, G and H groups.
        assertEquals(true, post("/front/data/create-field", "{'items':[{'templateId':" + t + ",'code':'P" + t + "','fieldId':"
            + fieldId(0) + "},{'templateId':" + t + ",'code':'G" + t + "','fieldId':" + fieldId(1) + "},{'templateId':" + t
            + ",'code':'H" + t + "','fieldId':" + fieldId(2) + "}]}"));
    }

    private long fieldId(int i) {
        return fields.getJSONObject(i).getLong("id");
    }

    private JSONArray pages(String templateType) throws Exception {
        // templateType is spliced in as raw JSON, so "null" sends JSON null and "2" a number.
        return this.<JSONObject>post("/front/data/get-pages", "{'templateId':" + t + ",'templateType':" + templateType + "}")
            .getJSONArray("pages");
    }

    private long placed(JSONObject container) {
        // The fieldId of the first field placed in a page or group.
        return container.getJSONArray("fields").getJSONObject(0).getLong("fieldId");
    }

    @Test
    public void createsAndReadsTheLayout() throws Exception {
        layout();
        // With templateType null only P comes back; asking for 2 gives Q.
        JSONArray pages = pages("null");
        assertEquals(1, pages.size());
        JSONObject p = pages.getJSONObject(0);
        assertEquals("P" + t, p.getString("code"));
        assertEquals(fieldId(0), placed(p));
        JSONObject g = p.getJSONArray("groups").getJSONObject(0);
        assertEquals(fieldId(1), placed(g));
        JSONObject h = g.getJSONArray("groups").getJSONObject(0);
        assertEquals("H" + t, h.getString("code"));
        assertEquals(fieldId(2), placed(h));
        // The innermost group has no groups key at all rather than an empty list.
        assertNull(h.get("groups"));

        assertEquals("Q" + t, pages("2").getJSONObject(0).getString("code"));
    }

    @Test
    public void findsTheFieldsOfAContainerAndOfAPage() throws Exception {
        layout();
        String condition = "{'templateId':" + t + ",'containerCode':'%s" + t + "'}";
        // Only G's own field 1 comes back, not field 2 of its child H; by page code all three
        // fields in the nested groups are found, while a group code given there finds nothing.
        assertEquals(fields.subList(1, 2), post("/form/field/find-page-fields", String.format(condition, "G")));
        assertEquals(fields, post("/form/field/find-page-fields-by-pagecode", String.format(condition, "P")));
        assertEquals(0, this.<JSONArray>post("/form/field/find-page-fields-by-pagecode", String.format(condition, "G")).size());
    }

    @Test
    public void deletesTheLayout() throws Exception {
        layout();
        // Deleting by template id removes the pages and the field placements too.
        assertEquals(true, delete("/front/data/delete-pageInfo/" + t, null));
        assertEquals(0, pages("null").size());
        assertEquals(0, this.<JSONArray>post("/form/field/find-page-fields", "{'templateId':" + t + ",'containerCode':'G" + t + "'}").size());
    }
}
