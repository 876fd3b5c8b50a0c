/*
 * Declares a single-method contract for reading a value from an Android JsonReader.
 */
package app.adapters;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parse(JsonReader jsonReader) throws IOException;
}
