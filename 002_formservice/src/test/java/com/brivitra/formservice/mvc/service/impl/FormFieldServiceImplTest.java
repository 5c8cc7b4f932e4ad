/*
 * Tests the form field HTTP endpoints, each test on a fresh template from template() so its rows
 * do not mix with other tests. Fields, options (items) and validation rules are posted through the
 * ApiTest helpers. They are then read back by id, code, custom code, parent, external parent and
 * value, and finally updated or deleted. addFields and addOptions build the fixtures, and the
 * tests rely on the order of their returned arrays.
 */
package com.brivitra.formservice.mvc.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.formservice.ApiTest;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Codes and values carry the template's id, since some lookups search every template.
 */
public class FormFieldServiceImplTest extends ApiTest {

    /** Adds the fields name and age to template t. */
    private JSONArray addFields(long t) throws Exception {
        // Both fields go in one request and the tests take the reply in request order, index 0
        // being name and 1 age; for t = 5 the codes are n5 and a5, the custom codes name5 and
        // age5.
        return post("/form/field/entry-fields", "{'fields':["
            + "{'templateId':" + t + ",'code':'n" + t + "','customCode':'name" + t + "','name':'Name','type':0},"
            + "{'templateId':" + t + ",'code':'a" + t + "','customCode':'age" + t + "','name':'Age','type':0}]}");
    }

    /** Adds the options of field f of template t: x, and its child y that also links outside to 7. */
    private JSONArray addOptions(long t, long f) throws Exception {
        JSONArray x = post("/form/field/entry-items", "{'items':[{'templateId':" + t + ",'fieldId':" + f
            + ",'pid':0,'code':'x" + t + "','customCode':'cx" + t + "','value':'vx" + t + "','displayValue':'X'}]}");
        // y's pid is the id returned for x, so x must be stored first; y has no customCode, which
        // is why tests find it by code.
        JSONArray y = post("/form/field/entry-items", "{'items':[{'templateId':" + t + ",'fieldId':" + f
            + ",'pid':" + x.getJSONObject(0).getLong("id") + ",'externalPid':7,'code':'y" + t + "','value':'vy" + t + "'}]}");
        // The result is always x then y, which the index and subList checks depend on.
        x.addAll(y);
        return x;
    }

    @Test
    public void addsAndListsFields() throws Exception {
        long t = template();
        JSONArray added = addFields(t);
        assertNotNull(added.getJSONObject(0).getLong("id"));
        // Equality with the add reply means the list holds exactly these two fields, in insertion
        // order, with every property.
        assertEquals(added, get("/form/field/find-fields/" + t));
    }

    @Test
    public void looksUpOneField() throws Exception {
        long t = template();
        JSONObject age = addFields(t).getJSONObject(1);
        // Without templateId the custom code is searched over all templates; templateId 0 matches
        // none and yields null.
        assertEquals(age, post("/form/field/get-field/customCode", "{'customCode':'age" + t + "'}"));
        assertEquals(age, post("/form/field/get-field/customCode", "{'customCode':'age" + t + "','templateId':" + t + "}"));
        assertNull(post("/form/field/get-field/customCode", "{'customCode':'age" + t + "','templateId':0}"));
        assertEquals(age, get("/form/field/get-field/code/a" + t));
        assertNull(get("/form/field/get-field/code/none"));
    }

    @Test
    public void updatesAndDeletesFields() throws Exception {
        long t = template();
        JSONArray fields = addFields(t);
        fields.getJSONObject(0).put("name", "Full name");
        backdate("fm_field", fields.getJSONObject(0).getLong("id"));
        assertEquals(fields, post("/form/field/update-fields", "{'fields':" + fields + "}"));
        assertEquals(fields, get("/form/field/find-fields/" + t));
        assertTrue(backdated("fm_field", fields.getJSONObject(0).getLong("id")));

        // Deletion takes custom codes, not ids, so only the name field goes.
        assertEquals(true, delete("/form/field/delete-fields", "['name" + t + "']"));
        JSONArray left = get("/form/field/find-fields/" + t);
        assertEquals(1, left.size());
        assertEquals("age" + t, left.getJSONObject(0).getString("customCode"));
    }

    @Test
    public void addsAndLooksUpOptions() throws Exception {
        long t = template();
        // Field id 1 is arbitrary; options are stored without checking that the field exists.
        JSONArray options = addOptions(t, 1);
        JSONObject x = options.getJSONObject(0);
        assertNotNull(x.getLong("id"));
        assertEquals(x, get("/form/field/get-fielditem/cx" + t));
        assertEquals(options.get(1), get("/form/field/get-fielditemcode/y" + t));
        assertNull(get("/form/field/get-fielditem/none"));
        // send with a null body returns the raw text: the option's code for a known value, and an
        // empty string, not null, for an unknown one.
        assertEquals("x" + t, send(MockMvcRequestBuilders.get("/form/field/search_item_code_by_value/vx" + t), null));
        assertEquals("", send(MockMvcRequestBuilders.get("/form/field/search_item_code_by_value/none"), null));
    }

    @Test
    public void listsOptions() throws Exception {
        long t = template();
        long f = addFields(t).getJSONObject(0).getLong("id");
        JSONArray options = addOptions(t, f);
        assertEquals(options, get("/form/field/find-fielditem/fieldId/" + f));
        JSONArray children = get("/form/field/find-fielditem/pid/" + options.getJSONObject(0).getLong("id"));
        assertEquals(options.subList(1, 2), children);
        // externalPid 7 is shared by every test run, so only containment is checked.
        assertTrue(this.<JSONArray>get("/form/field/find-fielditem/externalPid/7").contains(options.get(1)));
        // An empty codeList applies no code filter; naming x's code narrows the result to x.
        assertEquals(options, post("/form/field/find-fielditem/list", "{'fieldIdList':[" + f + "],'codeList':[]}"));
        assertEquals(options.subList(0, 1), post("/form/field/find-fielditem/list", "{'fieldIdList':[" + f + "],'codeList':['x" + t + "']}"));
    }

    @Test
    public void deletesTemplateOptions() throws Exception {
        long t = template();
        addOptions(t, 1);
        // All options of template t are removed by its id.
        assertEquals(true, delete("/form/field/delete-items/" + t, null));
        assertNull(get("/form/field/get-fielditem/cx" + t));
    }

    @Test
    public void addsFindsAndDeletesRules() throws Exception {
        long t = template();
        long f = addFields(t).getJSONObject(0).getLong("id");
        // The value '1,5' is stored and returned as plain text; the reply is true, not the stored
        // rules.
        assertEquals(true, post("/form/field/entry-rules", "{'items':[{'templateId':" + t + ",'fieldId':" + f
            + ",'type':0,'errorMessage':'required','sort':1},{'templateId':" + t + ",'fieldId':" + f
            + ",'type':2,'value':'1,5','errorMessage':'too long','sort':2}]}"));
        // Rules are found by the field's code; the one with sort 2 comes back second.
        JSONArray rules = get("/form/field/find-rules/n" + t);
        assertEquals(2, rules.size());
        assertEquals("too long", rules.getJSONObject(1).getString("errorMessage"));
        assertEquals("1,5", rules.getJSONObject(1).getString("value"));

        // Rules are removed by template id, leaving none for the field.
        assertEquals(true, delete("/form/field/delete-valids/" + t, null));
        assertEquals(0, this.<JSONArray>get("/form/field/find-rules/n" + t).size());
    }
}
