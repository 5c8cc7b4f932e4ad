/*
 * Drives the form data endpoints end to end. Each test builds a new template with fields through
 * form(), enters values, and then asserts what the read, merge, file, check and lookup endpoints
 * answer. The helpers share state: t holds the current template and field maps custom codes to
 * field ids. form() must therefore run before values(), rules() or stored(), and newForm() reuses
 * t. Codes, file keys and looked-up values carry t as a suffix, so rows left in the database by
 * earlier runs cannot match.
 */
package com.brivitra.formservice.mvc.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.formservice.ApiTest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Forms, their values, files and checks, and the value lookups at the root.
 */
public class FormDataServiceImplTest extends ApiTest {

    /**
     * Id of the template that the latest form() made; newForm(), rules() and several assertions
     * read it.
     */
    private long t;

    /**
     * Maps custom code to field id for the current template. JUnit 4 makes a new test instance for
     * each test method, so each test starts with an empty map.
     */
    private final Map<String, Long> field = new HashMap<>();

    /**
     * Gives a new template fields of these custom codes, each as "customCode" or
     * "customCode|visible expression"; the field file is a FILE field. Returns a form of it.
     */
    private long form(String... specs) throws Exception {
        // Each call makes its own template, so tests never share fields.
        t = template();
        // Every entry is appended with a leading comma and substring(1) drops the first one, so at
        // least one spec is needed.
        StringBuilder fields = new StringBuilder();
        for (String spec : specs) {
            // Splits at every |, so a visible expression that holds | itself, such as ||, would be
            // cut off after its first part.
            String[] s = spec.split("\\|");
            // With t=42, spec a gives code a42, custom code a and name A. Type is 3 only for the
            // field named file and 0 otherwise, and visible is sent only when the spec has one.
            fields.append(",{'templateId':" + t + ",'code':'" + s[0] + t + "','customCode':'" + s[0] + "','name':'"
                + s[0].toUpperCase() + "','type':" + ("file".equals(s[0]) ? 3 : 0)
                + (s.length > 1 ? ",'visible':'" + s[1] + "'" : "") + "}");
        }
        // The endpoint answers with the created fields and their ids; keeping them by custom code
        // lets later helpers turn codes into ids.
        for (Object f : this.<JSONArray>post("/form/field/entry-fields", "{'fields':[" + fields.substring(1) + "]}")) {
            field.put(((JSONObject) f).getString("customCode"), ((JSONObject) f).getLong("id"));
        }
        return newForm();
    }

    private long newForm() throws Exception {
        // Makes another form of the current template, so a test can hold several forms with one
        // field set.
        return this.<JSONObject>post("/form/data/create-form", "{'templateId':" + t + "}").getLong("id");
    }

    /** The list of values of form f, each given as "customCode=value". */
    private String values(long f, String... values) {
        StringBuilder list = new StringBuilder();
        for (String v : values) {
            // The limit of 2 keeps all text after the first =, so cnt=x,y gives the value x,y and
            // req= gives an empty value.
            String[] p = v.split("=", 2);
            // A custom code that is not in field puts fieldId null into the JSON.
            list.append(",{'formId':" + f + ",'fieldId':" + field.get(p[0]) + ",'value':'" + p[1] + "'}");
        }
        // With no values this gives [], which one test sends on purpose.
        return "[" + (list.length() > 0 ? list.substring(1) : "") + "]";
    }

    private void enter(long f, String... values) throws Exception {
        // The endpoint answers true on success; any other answer fails the test.
        assertEquals(true, post("/form/data/entry-field-values", "{'formFieldValues':" + values(f, values) + "}"));
    }

    /** The raw values of form f, by custom code. */
    private String stored(long f) throws Exception {
        // TreeMap orders the values by custom code, so the result compares as a fixed string such
        // as {a=1, b=2}.
        Map<String, String> byCode = new TreeMap<>();
        for (Object v : this.<JSONArray>get("/find-field-values/" + f)) {
            long fieldId = ((JSONObject) v).getLong("fieldId");
            // Finds the value's custom code by scanning the map; a value whose field is not in the
            // map is left out.
            field.forEach((code, id) -> {
                if (id == fieldId) {
                    byCode.put(code, ((JSONObject) v).getString("value"));
                }
            });
        }
        return byCode.toString();
    }

    /**
     * Gives field customCode rules, each "type,value,errorMessage", in sort order; they are
     * inserted the other way round, so that only sort puts them in order.
     */
    private void rules(String customCode, String... rules) throws Exception {
        StringBuilder items = new StringBuilder();
        // Walks the rules backwards while sort gets index i, so the first rule given gets sort 0
        // but is posted last.
        for (int i = rules.length - 1; i >= 0; i--) {
            // The limit of 2 splits off only the type: 2,1,3,len gives 2 and 1,3,len.
            String[] r = rules[i].split(",", 2);
            // Splits at the last comma, so the value may hold commas: 1,3,len gives value 1,3 and
            // message len, and ,req gives an empty value and message req.
            String[] v = r[1].split(",(?=[^,]*$)");
            items.append(",{'templateId':" + t + ",'fieldId':" + field.get(customCode) + ",'type':" + r[0]
                + ",'value':'" + v[0] + "','errorMessage':'" + v[1] + "','sort':" + i + "}");
        }
        post("/form/field/entry-rules", "{'items':[" + items.substring(1) + "]}");
    }

    private Set<String> errors(JSONObject result) {
        // TreeSet sorts the messages and drops duplicates, so assertions can compare a string such
        // as [a, b].
        Set<String> messages = new TreeSet<>();
        for (Object e : result.getJSONArray("errors")) {
            messages.add(((JSONObject) e).getString("errMsg"));
        }
        return messages;
    }

    @Test
    public void createsAFormAndListsItsTemplatesFields() throws Exception {
        long f = form("a", "b");
        JSONArray fields = get("/form/data/find-fields/" + f);
        assertEquals(2, fields.size());
        // The form lists exactly the fields of its template, in the same order.
        assertEquals(get("/form/field/find-fields/" + t), fields);
    }

    @Test
    public void entersReplacesAndReadsRawValues() throws Exception {
        long f = form("a", "b");
        enter(f, "a=1", "b=2");
        assertEquals("{a=1, b=2}", stored(f));
        // Sending only a=3 also removes b: the call replaces the form's whole value set with the
        // given list.
        assertEquals(true, post("/form/data/del-entry-field-values", "{'formFieldValues':" + values(f, "a=3") + "}"));
        assertEquals("{a=3}", stored(f));
        // An empty list names no form, and the stored values stay as they were.
        assertEquals(true, post("/form/data/del-entry-field-values", "{'formFieldValues':[]}"));
        assertEquals("{a=3}", stored(f));
    }

    @Test
    public void mergesValues() throws Exception {
        long f = form("a", "b", "c", "d");
        enter(f, "a=1", "b=2", "c=3");
        // c is named in fieldIds and removed, a is overwritten, b is kept and d is added.
        post("/form/data/merge-entry-field-values", "{'formId':" + f + ",'fieldIds':[" + field.get("c")
            + "],'formFieldValues':" + values(f, "a=9", "d=4") + "}");
        assertEquals("{a=9, b=2, d=4}", stored(f));
    }

    @Test
    public void savesOrUpdatesValues() throws Exception {
        long f = form("a", "b");
        enter(f, "a=1");
        // a exists and is updated, b is new and is inserted.
        assertEquals(true, post("/form/field/update-field-values", "{'formFieldValues':" + values(f, "a=5", "b=6") + "}"));
        assertEquals("{a=5, b=6}", stored(f));
    }

    @Test
    public void readsFormDataWithFilesInPlaceOfTheirKeys() throws Exception {
        long f = form("a", "file");
        // Keys carry t so that they stay unique across runs.
        assertEquals(true, post("/form/data/entry-files", "{'items':[{'key':'k" + t + "','url':'u1'},{'key':'m" + t + "','url':'u2'}]}"));
        String files = "[{\"key\":\"k" + t + "\",\"url\":\"u1\"},{\"key\":\"m" + t + "\",\"url\":\"u2\"}]";
        // The answer is compared as raw text, so file order and key order inside each object must
        // match exactly.
        assertEquals(files, send(MockMvcRequestBuilders.get("/form/data/file-data-json-str/k" + t + ",m" + t), null));

        // The FILE field's value lists its file keys separated by a comma.
        enter(f, "a=x", "file=k" + t + ",m" + t);
        JSONArray data = get("/form/data/find-field-datas/" + f);
        // The plain field comes back with its field data and raw value; the assertion expects a as
        // the first element.
        assertEquals(JSON.parse("{'fieldId':" + field.get("a") + ",'code':'a" + t + "','customCode':'a','name':'A','type':0,'value':'x'}"),
            data.get(0));
        // The FILE field's value comes back as the JSON list of its files instead of the keys.
        assertEquals(files, data.getJSONObject(1).getString("value"));
    }

    @Test
    public void checksEachRuleTypeKeepingTheFirstFailurePerField() throws Exception {
        long f = form("req", "reg", "len", "rng", "cnt");
        rules("req", "0,,req");
        rules("reg", "1,[0-9]+,reg");
        // Only len has two rules. The errors below hold len but not len not digits, so each field
        // reports only the message of its first failing rule by sort.
        rules("len", "2,1,3,len", "1,[0-9]+,len not digits");
        rules("rng", "3,1,10,rng");
        rules("cnt", "4,2,cnt");
        enter(f, "req=", "reg=abc", "len=abcd", "rng=11", "cnt=x");
        JSONObject result = get("/form/data/check/" + f);
        assertEquals(false, result.getBoolean("result"));
        // All five fields fail, each with one message.
        assertEquals("[cnt, len, reg, req, rng]", errors(result).toString());
        // Replaces every stored value with rng=ten alone.
        post("/form/data/del-entry-field-values", "{'formFieldValues':" + values(f, "rng=ten") + "}");
        // Checking only rng reports rng alone, although the other fields now hold no value.
        assertEquals("[rng]", errors(post("/form/data/check/fields", "{'formId':" + f + ",'fields':['rng']}")).toString());
        // Takes the req failure from the first result to check the field data that comes with it.
        JSONObject req = (JSONObject) result.getJSONArray("errors").stream()
            .filter(e -> "req".equals(((JSONObject) e).getString("errMsg"))).findFirst().get();
        // code is the suffixed code that form() gave, and name is the upper-cased custom code.
        assertEquals("req" + t, req.getString("code"));
        assertEquals("REQ", req.getString("name"));

        // These values pass every rule above; for example cnt=x,y passes where cnt=x failed.
        post("/form/data/del-entry-field-values", "{'formFieldValues':" + values(f, "req=y", "reg=12", "len=123", "rng=10", "cnt=x,y") + "}");
        assertEquals(true, this.<JSONObject>get("/form/data/check/" + f).getBoolean("result"));
    }

    @Test
    public void leavesAHiddenFieldUnchecked() throws Exception {
        // b is visible only when a is 1 and one character long, and d only when e has content. In
        // c, \\' turns into \" after send's replacement, so the expression compares city with the
        // quoted text New York.
        long f = form("a", "b|${a} == 1 && ${a.length} == 1", "city", "c|${city} == \\'New York\\'", "d|${e.length} > 0", "e");
        rules("b", "0,,b");
        rules("c", "0,,c");
        rules("d", "0,,d");
        // a=2 and city=Boston hide b and c. e never gets a value, so d is hidden too, and none of
        // their empty values is checked.
        enter(f, "a=2", "b=", "city=Boston", "c=", "d=");
        assertEquals(true, this.<JSONObject>get("/form/data/check/" + f).getBoolean("result"));
        post("/form/data/del-entry-field-values", "{'formFieldValues':" + values(f, "a=1", "b=", "city=New York", "c=", "d=") + "}");
        // b and c are now visible and fail on empty values; d stays hidden because e is still
        // empty.
        assertEquals("[b, c]", errors(get("/form/data/check/" + f)).toString());
    }

    @Test
    public void checksAroundDeletedFieldsAndRulesWithoutSort() throws Exception {
        long f = form("a", "gone");
        rules("a", "0,,a");
        // Gives a a second rule that has no sort.
        post("/form/field/entry-rules", "{'items':[{'templateId':" + t + ",'fieldId':" + field.get("a") + ",'type':1,'value':'x','errorMessage':'not x'}]}");
        rules("gone", "0,,gone");
        enter(f, "a=", "gone=");
        // Deletes the field by the custom code that form() gave it.
        delete("/form/field/delete-fields", "['gone']");
        // Only a is reported: the deleted field's rule and value are skipped, and a's rule without
        // sort adds no second message.
        assertEquals("[a]", errors(get("/form/data/check/" + f)).toString());
        assertEquals("[a]", errors(post("/form/data/check/fields", "{'formId':" + f + ",'fields':['a']}")).toString());
    }

    @Test
    public void checksSomeFieldsOrContentBeforeItIsStored() throws Exception {
        long f = form("a", "b");
        rules("a", "2,1,3,a");
        rules("b", "2,1,3,b");
        enter(f, "a=abcd", "b=abcd");
        // Only the listed field is checked, although a fails the same rule.
        assertEquals("[b]", errors(post("/form/data/check/fields", "{'formId':" + f + ",'fields':['b']}")).toString());

        // Checks values before any form holds them: jsonContent is keyed by custom code, and \\'
        // becomes \" after send's replacement, which gives the content {"a":"abcd"}.
        String content = "{'templateId':" + t + ",'jsonContent':'{\\'a\\':\\'%s\\'}'}";
        assertEquals("[a]", errors(post("/form/data/check/field-content", String.format(content, "abcd"))).toString());
        // ab passes, and b, which the content leaves out, is not reported although it has a rule.
        assertEquals(true, this.<JSONObject>post("/form/data/check/field-content", String.format(content, "ab")).getBoolean("result"));
    }

    @Test
    public void findsFormsThatShareAValue() throws Exception {
        long f = form("bank", "lic", "cert");
        long g = newForm();
        // Both forms hold the same bank and lic values, and cert stays empty.
        enter(f, "bank=B" + t, "lic=L" + t);
        enter(g, "bank=B" + t, "lic=L" + t);
        String condition = "{'formId':%d,'accountBankNoFieldId':" + field.get("bank") + ",'businessLicenseNoFieldId':"
            + field.get("lic") + ",'principalCertNoFieldId':" + field.get("cert") + "}";
        JSONObject found = post("/find-form_id", String.format(condition, f));
        // Each list holds every form that shares the value with f, f included.
        assertEquals(JSON.parse("[" + f + "," + g + "]"), found.get("bankNoFormIdList"));
        assertEquals(JSON.parse("[" + f + "," + g + "]"), found.get("businessLicenseNoFormIdList"));
        // cert has no value, so its list is absent from the answer.
        assertNull(found.get("principalCertNoFormIdList"));

        // A form with no values makes the service answer 500.
        assertEquals(500, statusOfPost("/find-form_id", String.format(condition, newForm())));
    }

    @Test
    public void readsValuesByFieldCodeWithOptionsShownByTheirDisplayValue() throws Exception {
        long f = form("g", "h");
        // Only g gets an option: value F, shown as Female.
        post("/form/field/entry-items", "{'items':[{'templateId':" + t + ",'fieldId':" + field.get("g") + ",'value':'F','displayValue':'Female'}]}");
        enter(f, "g=F", "h=F");
        JSONArray values = post("/get-field-value", "{'fieldHashCode':['g" + t + "','h" + t + "'],'formIds':[" + f + "]}");
        // g's F is replaced by its display value. h keeps F because the option belongs to g's
        // field only.
        assertEquals(JSON.parse("[{'formId':" + f + ",'fieldId':" + field.get("g") + ",'code':'g" + t + "','value':'Female'},"
            + "{'formId':" + f + ",'fieldId':" + field.get("h") + ",'code':'h" + t + "','value':'F'}]"), values);

        // An empty list of codes makes the service answer 500.
        assertEquals(500, statusOfPost("/get-field-value", "{'fieldHashCode':[],'formIds':[" + f + "]}"));
    }
}
