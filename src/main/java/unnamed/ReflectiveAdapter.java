/*
 * Gson-style type adapter that maps a JSON object to an instance through a table of bound fields.
 * write emits each bound field in list order. read creates an instance, fills only the fields
 * whose names appear in the JSON, then passes the instance through postProcess. Subclasses supply
 * instance creation, per-field reading and that final step.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveAdapter extends TypeAdapter2 {
    public final FieldBindings bindings;

    public ReflectiveAdapter(FieldBindings bindings) {
        this.bindings = bindings;
    }

    public abstract Object createInstance();

    public abstract Object postProcess(Object value);

    /**
     * Reads the value for one matched field into instance; it is called once per recognized name,
     * in JSON order.
     */
    public abstract void readField(
            Object instance, JsonReader in, BoundField field)
            throws MalformedJsonException, IllegalAccessException,
            MalformedURLException, UnknownHostException;

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as JSON null, not as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        try {
            for (BoundField boundField : (List<BoundField>) bindings.boundFieldList) {
                boundField.write(out, value);
            }
        } catch (IllegalAccessException e) {
            // On IllegalAccessException the error is logged and write returns without calling
            // endObject.
            ErrorLogger.log("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
            return;
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        // Peek code 9 is the token that nextNull consumes, so a JSON null returns null without
        // calling createInstance.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }

        Object instance = createInstance();
        Map fieldsByName = bindings.boundFieldMap;

        try {
            in.beginObject();

            while (in.hasNext()) {
                String name = in.nextName();
                BoundField field = (BoundField) fieldsByName.get(name);

                // A name with no bound field has its whole value skipped, so unknown keys are
                // ignored.
                if (field == null) {
                    in.skipValue();
                } else {
                    readField(instance, in, field);
                }
            }
        } catch (IllegalStateException e) {
            // Reader state errors, such as a value that is not an object, are rethrown as
            // JsonSyntaxException.
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            ErrorLogger.log("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
            return null;
        }

        in.endObject();
        // postProcess runs only after the closing brace is consumed, and its return value is the
        // result of read.
        return postProcess(instance);
    }

}
